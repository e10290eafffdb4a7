/*
 * Shows a fixed list of four permission explanations and reports RESULT_OK to the caller once the
 * user confirms. createLayouts inflates one item layout per permission and fills in its icon
 * glyph, title and description. onCreate appends these items to the root layout in array order.
 * The confirm button is the only path that sets a result and closes the screen.
 */
package com.bradarex.albamowner.presentation.permissionnotice

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.databinding.PermissionItemBinding
import app.databinding.PermissionNoticeBinding

/**
 * 권한 설명 화면
 */
class PermissionNoticeActivity : BaseActivity() {


    //region Properties
    private val layouts: Array<LinearLayout?> by lazy { createLayouts() }
    //endregion


    //region Life Cycle Events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = PermissionNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootLayout.apply {
            layouts.forEach {
                // The !! cannot fail here because createLayouts fills every one of the four slots
                // before returning.
                addView(it!!)
            }
        }

        binding.includedBinding.apply {
            button.setOnClickListener { onConfirmClick(it) }
        }
    }
    //endregion
    private fun createLayouts(): Array<LinearLayout?> =
        arrayOfNulls<LinearLayout>(4).apply {
            this[0] = PermissionItemBinding.inflate(layoutInflater)
                .apply {
                    // Character.toChars turns the code point into one or two chars, and String
                    // joins them into the text shown as the item's icon.
                    icon.text = String(Character.toChars(0xf198))
                    title.text = getString(R.string.location_info)
                    description.text = getString(R.string.wifi_for_clock_in_out)
                }.root
            this[1] = PermissionItemBinding.inflate(layoutInflater)
                .apply {
                    icon.text = String(Character.toChars(0xf120))
                    title.text = getString(R.string.bluetooth)
                    description.text = getString(R.string.bluetooth_for_clock_in_out)
                }.root
            this[2] = PermissionItemBinding.inflate(layoutInflater)
                .apply {
                    icon.text = String(Character.toChars(0xf128))
                    title.text = getString(R.string.camera)
                    description.text = getString(R.string.upload_profile_photos)
                }.root

            this[3] = PermissionItemBinding.inflate(layoutInflater)
                .apply {
                    icon.text = String(Character.toChars(0xf17e))
                    title.text = getString(R.string.storage_space)
                    description.text = getString(R.string.upload_profile_photos_and_download_excel)
                }.root
        }


    //region Private Methods
    private fun onConfirmClick(v: View?) {
        finishWithResult()
    }

    private fun finishWithResult() {
        // Only this path sets RESULT_OK. Leaving by back keeps Android's default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
