/*
 * Shows the email and phone number passed in the intent extras as a tappable list, and opens
 * CertificationForForgotActivity for the tapped entry. onCreate fills accountItems before it
 * builds the adapter. The click listener reads userId, which onCreate also sets from the extras.
 */
package com.bradarex.albamowner.presentation.selectpasswordreset

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.ActivitySelectPasswordResetBinding
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.certificationforforgot.CertificationForForgotActivity

class SelectPasswordResetActivity : BaseActivity(){
    /**
     * Filled once in onCreate and handed to the adapter as the same list object, so email comes
     * first and phone second in row order.
     */
    private val accountItems: ArrayList<SelectPasswordResetData> = ArrayList()
    private var userId = 0

    private val itemClickListener = object : SelectPasswordResetAdapter.OnItemClickListener {
        // Sends the row's account text, its numeric type (2 for email, 1 for phone) and userId
        // under the keys account, accountType and userId.
        override fun onItemClick(item: SelectPasswordResetData, position: Int) {
            val account = item.account
            val accountType = item.accountRealType

            val bundle = Bundle()
            bundle.putString("account", account)
            bundle.putInt("accountType", accountType)
            bundle.putInt("userId", userId)

            val intent = Intent(this@SelectPasswordResetActivity, CertificationForForgotActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySelectPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 전달 받은 데이터
        val intent = intent
        val extras = intent.extras

        // Without extras there is nothing to list, so the screen closes at once.
        if(extras == null){ finish(); return }

        userId = extras.getInt("userId",0)
        val email = extras?.getString("email")
        val phone = extras?.getString("phone")

        // Null and empty strings both count as absent, so if both are missing the list stays
        // empty.
        if(!TextUtils.isEmpty(email)){
            accountItems.add(SelectPasswordResetData(getString(R.string.email), email!!, 2))
        }

        if(!TextUtils.isEmpty(phone)){
            accountItems.add(SelectPasswordResetData(getString(R.string.phone), phone!!, 1))
        }

        binding.recyclerView.adapter = SelectPasswordResetAdapter(accountItems, itemClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    data class SelectPasswordResetData(
        val accountType: String,
        val account: String,
        val accountRealType: Int,
    )
}
