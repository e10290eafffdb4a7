/*
 * Reads a JSON array of users from the launching intent, shows it through AccountAdapter in a
 * vertical list, and opens SelectPasswordResetActivity for the tapped account. Without any extras
 * the activity finishes at once. When extras are present, the "users" extra must be present too.
 * Null phone and email fields are replaced with empty strings before the list reaches the adapter.
 */
package com.bradarex.albamowner.presentation.selectaccount

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.SelectAccountBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradarex.albamowner.network.tellavex.data.response.ResponseFindAccountData
import com.bradarex.albamowner.presentation.selectpasswordreset.SelectPasswordResetActivity

class SelectAccountActivity : BaseActivity() {
    /**
     * Passes the chosen account's userId, email and phone on as extras. A null contact field is
     * sent as "".
     */
    private val accountClickListener = object : AccountAdapter.OnAccountClickListener {
        override fun onItemClick(item: ResponseFindAccountData.User, position: Int) {
            val bundle = Bundle().apply {
                putInt("userId", item.userId)
                putString("email", item.email ?: "")
                putString("phone", item.phone ?: "")
            }
            val intent = Intent(
                this@SelectAccountActivity,
                SelectPasswordResetActivity::class.java
            ).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    /**
     * A named TypeToken subclass keeps the generic ArrayList<User> type available at runtime, so
     * Gson builds User objects rather than plain maps.
     */
    class AccountTypeToken : TypeToken<ArrayList<ResponseFindAccountData.User>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binder = SelectAccountBinding.inflate(layoutInflater)
        setContentView(binder.root)

        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }

        extras.getInt("type")

        extras.getString("account")

        val usersJson = extras.getString("users")

        val gson = Gson()
        /**
         * usersJson!! throws a NullPointerException when the extra is missing.
         */
        val userList = gson.fromJson<ArrayList<ResponseFindAccountData.User>>(usersJson!!, AccountTypeToken().type)

        /**
         * After this step a user with neither contact field shows two blank contact lines in the
         * adapter, because both fields compare equal as "".
         */
        userList.forEach {
            it.phone = it.phone ?: ""
            it.email = it.email ?: ""
        }

        val accountAdapter = AccountAdapter(userList, accountClickListener)
        binder.rvSelectAccount.adapter = accountAdapter
        binder.rvSelectAccount.layoutManager = LinearLayoutManager(this)
    }
}
