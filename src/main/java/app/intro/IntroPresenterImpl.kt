/*
 * Runs Google sign-in from the intro screen and hands the resulting account to LoginNavigator.
 * googleLogin first tries a silent sign-in. If that yields an account, access is revoked and the
 * client signed out, and then the interactive picker is launched. If it yields no account, the
 * picker is launched directly. The picker result comes back through an activity-result launcher
 * registered when the presenter is built, and only an OK result leads to the login call.
 */
package app.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.LoginNavigator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import logging.Logger
import app.base.BaseActivity
import app.signin.GoogleSignInHelper

class IntroPresenterImpl(private val mContext: Context, private val mIntroView: IntroView) : IntroPresenter {

  /**
   * AndroidX allows registering a launcher only before the activity reaches STARTED, so the
   * presenter must be created early, such as in onCreate; the cast also requires the view to be a
   * BaseActivity.
   */
  private val googleSignInActivityResultLauncher: ActivityResultLauncher<Intent> =
    (mIntroView as BaseActivity).registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      onSignInResult(result)
    }

  private fun onSignInResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
      val authResult = GoogleSignInHelper.handleSignInResult(task)
      authResult?.let { authInfo ->
        Logger.log("userInfoIdToken: [redacted]")
        // A missing email or token becomes an empty string rather than stopping the login call.
        val userId = authInfo.environment.email ?: ""
        val idToken = authInfo.baseUrl ?: ""
        LoginNavigator.login(mIntroView, mContext, userId, idToken, "google", "intro_google", null, authInfo)
      }
    }
  }

  private fun revokeAccess(client: GoogleSignInClient) {
    // The complete listener fires on failure as well, so sign-out follows either way; the failure
    // listener only adds a log line.
    client.revokeAccess().addOnCompleteListener { task ->
      onRevokeSuccess(client, task)
    }.addOnFailureListener {

      onRevokeFailure(it)
    }
  }

  private fun onRevokeSuccess(client: GoogleSignInClient, task: Task<Void>) {
    signOut(client)
  }

  private fun onRevokeFailure(e: Exception) {
    Logger.log("revokeAccessFail: $e")
  }

  private fun startSignInIntent(client: GoogleSignInClient) {
    val signInIntent = client.signInIntent
    googleSignInActivityResultLauncher.launch(signInIntent)
  }

  private fun handleSilentSignInResult(task: Task<GoogleSignInAccount>, client: GoogleSignInClient) {
    val authInfo = GoogleSignInHelper.handleSignInResult(task)
    if (authInfo != null) {
      revokeAccess(client)
    } else {
      startSignInIntent(client)
    }
  }

  private fun signOut(client: GoogleSignInClient) {
    client.signOut().addOnCompleteListener { task ->
      onSignOutSuccess(client, task)
    }.addOnFailureListener { exception ->
      onSignOutFailure(exception)
    }
  }

  private fun onSignOutSuccess(client: GoogleSignInClient, task: Task<Void>) {
    startSignInIntent(client)
  }

  private fun onSignOutFailure(exception: Exception) {
    Logger.log("signOutFail: $exception")
  }

  private fun trySilentSignIn(client: GoogleSignInClient) {
    val silentSignInTask = client.silentSignIn()
    // A silent sign-in can return an already finished task, which is handled at once instead of
    // waiting for a listener.
    if (silentSignInTask.isComplete) {
      handleSilentSignInResult(silentSignInTask, client)
    } else {
      silentSignInTask.addOnCompleteListener { task ->
        onSilentSignInComplete(client, task)
      }
    }
  }

  private fun onSilentSignInComplete(client: GoogleSignInClient, task: Task<GoogleSignInAccount>) {
    handleSilentSignInResult(task, client)
  }

  override fun checkDevMode() {
    val isDevMode = false
    mIntroView.isDevMode(isDevMode)
  }

  override fun googleLogin() {
    if (GoogleSignInHelper.checkPlayServices(mContext, mIntroView as BaseActivity)) {
      val googleClient = GoogleSignInHelper.getClient2(mContext)
      trySilentSignIn(googleClient)
    }
  }

}
