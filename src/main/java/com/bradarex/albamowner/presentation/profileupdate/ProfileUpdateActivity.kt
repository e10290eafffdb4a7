/*
 * Lets the user enter a phone number and send it to the presenter, which answers through
 * showDialog. A text watcher checks the field after each edit and enables the update button only
 * when the text starts with a phone-number pattern. The click handler passes the text as typed to
 * ProfileUpdatePresenter. The presenter is given this activity as both its context and its view.
 */
package com.bradarex.albamowner.presentation.profileupdate

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.databinding.ProfileUpdateBinding
import app.profile.ProfileUpdateListener
import app.profile.ProfileUpdatePresenter
import app.profile.ProfileUpdateView

class ProfileUpdateActivity : BaseActivity(), ProfileUpdateView {


    //region ProfileUpdateView impl
    override lateinit var mPresenter: ProfileUpdateListener
    //endregion


    //region views
    private lateinit var mPhoneNumberEditText: EditText
    private lateinit var mProfileUpdateButton: Button
    //endregion

    //region Life Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ProfileUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPhoneNumberEditText = binding.phoneField
        mProfileUpdateButton = binding.updateButton

        //init presenter
        mPresenter = ProfileUpdatePresenter(this, this)


        // The button state is recomputed after every edit. Until the first edit it keeps whatever
        // enabled state the layout gives it.
        mPhoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The patterns are anchored only at the start and tested with containsMatchIn, so
                // they match a prefix. "010-1234-5678" passes the dashed form and "01012345678"
                // the undashed one. "010-12-5678" fails both. Any text that starts with 10 digits
                // also passes, whatever follows.
                val dashedReg = Regex("^[0-9]{3}+-[0-9]{3,4}+-[0-9]{4}")
                val undashedReg = Regex("^[0-9]{10,11}")

                if (dashedReg.containsMatchIn(s.toString()) || undashedReg.containsMatchIn(s.toString())) {
                    mProfileUpdateButton.isEnabled = true
                } else {
                    mProfileUpdateButton.isEnabled = false
                }
            }

        })

        mProfileUpdateButton.setOnClickListener(this::onUpdateClick)
    }


    private fun onUpdateClick(v: View?) {
        val phoneNumber = mPhoneNumberEditText.text.toString()
        // The number goes to the presenter unchanged, dashes included, so both accepted formats
        // reach it.
        mPresenter.updateProfile(phoneNumber)
    }


    private fun onDialogOkClick(callback: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        callback?.invoke()
    }


    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built while the activity is finishing, so a late presenter reply does not
        // attach a dialog to a closing window. The dialog cannot be cancelled, so the callback
        // runs only through OK.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setMessage(content)
                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> this.onDialogOkClick(callback, dialog, which) }
                    .setCancelable(false)
                    .create()
                    .show()
        }
    }

}
