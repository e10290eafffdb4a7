/*
 * Shows an intro screen with a partly bolded description and a start button that opens the
 * walkthrough activity for a result. The launcher registered as a field is the only way into the
 * walkthrough, so its callback decides whether this screen closes with success or stays open.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.databinding.StoreHrSettingBinding
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.walkthrough.StoreHrSettingWalkThroughActivity

class StoreHrSettingActivity : BaseActivity() {

    // The walkthrough answers RESULT_OK once every question is gone through; the setup then ends here too.
    private val walkThrough = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StoreHrSettingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // The two span ranges are character offsets into this exact string (start inclusive, end
        // exclusive), so any edit to the text moves what gets bolded and the offsets must be
        // recounted with it.
        val spannable = SpannableString("고객님 사업장의 인사제도를 세팅합니다.\n\n다온랩스는 업무프로세스를 단순히 전산에 옮긴,\nERP 프로그램과 다릅니다. \n\n상세 세팅을 잘 해두면, \n고객님이 중간에 손대지 않아도 자동으로 \n관리되는 소프트웨어를 지향합니다. \n\n자 그럼, 시작해볼까요?").apply {
            setSpan(StyleSpan(Typeface.BOLD), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 67, 119, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvStoreHrSettingDescription.text = spannable

        binding.btnStartStoreHrSetting.setOnClickListener {
            // Launching through the registered launcher rather than startActivity is what makes
            // the result callback above run when the walkthrough ends.
            walkThrough.launch(Intent(this, StoreHrSettingWalkThroughActivity::class.java))
        }
    }

}
