/*
 * Handles the find-account reply. It first hides the progress bar when the view is a BaseActivity.
 * On a 2xx response with return_code 200, it serializes the found users to JSON and opens
 * SelectAccountActivity with the detected account type, the raw input and that JSON. Any other
 * reply goes to ApiCallback's default handling, which also receives the endpoint path.
 */
package ui.findaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.FindAccountApi
import app.base.BaseActivity
import app.network.data.ApiCallback
import com.google.gson.Gson
import com.bradarex.albamowner.ext.toJsonWithType
import com.bradarex.albamowner.network.tellavex.data.response.ResponseFindAccountData
import com.bradarex.albamowner.presentation.selectaccount.SelectAccountActivity
import retrofit2.Call
import retrofit2.Response

/**
 * The presenter supplies the view and Context used for the progress bar and navigation; view and
 * context are also passed to the base callback.
 */
class FindAccountCallback(
    endpoint: String,
    private val presenter: FindAccountPresenterImpl,
    private val emailOrPhone: String,
    view: FindAccountView,
    context: Context
) : ApiCallback<ResponseFindAccountData>(view, context, endpoint) {

    override fun onResponse(call: Call<ResponseFindAccountData>, response: Response<ResponseFindAccountData>) {

        // Hiding the bar before branching clears the spinner shown by findAccount on both the
        // success and the error paths.
        if (presenter.mFindAccountView is BaseActivity) {
            (presenter.mFindAccountView as BaseActivity).hideProgressBar()
        }

        // A null body makes the safe call yield null, which fails the == 200 test and goes to the
        // else branch.
        if (response.isSuccessful && response.body()?.returnCode == 200) {
            val res = checkNotNull(response.body())
            val accountType = FindAccountApi.detectAccountType(emailOrPhone)
            val users = res.users

            val gson = Gson()
            // The list is serialized with its element type so it can travel as a single string
            // extra.
            val usersJson = gson.toJsonWithType(users as ArrayList<ResponseFindAccountData.User>)

            val bundle = Bundle()
            bundle.putInt("type", accountType)
            // The account extra carries the input exactly as the user typed it.
            bundle.putString("account", emailOrPhone)
            bundle.putString("users", usersJson)
            val intent = Intent(presenter.mContext, SelectAccountActivity::class.java)
            intent.putExtras(bundle)
            presenter.mContext.startActivity(intent)
        } else {
            super.onResponse(call, response)
        }
    }
}
