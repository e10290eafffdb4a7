/*
 * Checks the input format and starts the account lookup. findAccount shows the progress bar when
 * the view is a BaseActivity, builds the body through FindAccountApi, and enqueues a
 * FindAccountCallback that hides the bar and routes the result.
 */
package ui.findaccount

import android.content.Context
import android.util.Patterns
import api.FindAccountApi
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import network.ServiceProvider

class FindAccountPresenterImpl(val mContext: Context, val mFindAccountView: FindAccountView)
    : FindAccountPresenter {
    private val findAccountApi by lazy { createFindAccountApi() }
    private fun createFindAccountApi(): FindAccountApi {
        return ServiceProvider().getFindAccountApi()
    }

    /**
     * True when the whole input matches either Android's email pattern or its phone pattern,
     * because matches() tests the entire string.
     */
    override fun isPhoneOrEmailFormat(inputVal: String): Boolean {
        return (Patterns.EMAIL_ADDRESS.matcher(inputVal).matches() || Patterns.PHONE.matcher(inputVal).matches())
    }

    override fun findAccount(emailOrPhone: String) {
        if (mFindAccountView is BaseActivity) {
            mFindAccountView.showProgressBar()
        }

        val body = FindAccountApi.buildFindAccountBody(emailOrPhone)
        findAccountApi.findAccount(body).run {
            val url = ApiEndpoint.FIND_ACCOUNT.path
            enqueue(FindAccountCallback(url,this@FindAccountPresenterImpl, emailOrPhone, mFindAccountView, mContext))
        }
    }
}
