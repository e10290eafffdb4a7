/*
 * Backs the onboarding screen. On construction it writes true through AppPreferences when the
 * first-onboarding flag reads false. logAnalytics then logs a join_start event with scene
 * "feature" and tells the view to finish onboarding. The FirebaseAnalytics instance comes from the
 * application object and is fetched lazily on first use.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import app.insurance.reason.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradarex.albamowner.MainApplication

class OnBoardingPresenter(
    private val mContext: Context,
    private val mOnBoardingView: OnBoardingView
) : OnBoardingLogger {

    private val mFirebaseAnalytics by lazy {
        createFirebaseAnalytics()
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        return mFirebaseAnalytics
    }

    init {
        if (!AppPreferences.getBoolean(mContext, "is_first_on_boarding")) {
            AppPreferences.putBoolean(mContext, true)
        }
    }

    override fun logAnalytics(index: Int) {
        val firebaseAnalytics = getFirebaseAnalytics()

        val bundle = Bundle()
        bundle.putString("scene", "feature")

        firebaseAnalytics.logEvent("join_start", bundle)

        mOnBoardingView.finishOnBoarding()
    }

    private fun createFirebaseAnalytics() : FirebaseAnalytics {
        // The cast requires the application to be MainApplication; any other application class
        // throws ClassCastException.
        val application = mContext.applicationContext as MainApplication

        return application.firebaseAnalytics
    }
}
