/*
 * Builds the payment-option screen: it reads the cardInfo flag from the launching intent, styles
 * the benefit texts with spans and fills the spinner with two payment options.
 * PaymentSpinnerListener then takes over the registration button. It reads cardInfo back through
 * this activity and forwards the intent extras to the next screen.
 */
package com.bradarex.albamowner.presentation.paymentcard.paymentthrough

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.databinding.PaymentThroughBinding
import com.bradarex.albamowner.R

class PaymentThroughActivity : BaseActivity() {
    /**
     * Written only in onCreate and read by PaymentSpinnerListener when the registration button
     * opens the next screen.
     */
    var cardInfo = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding : PaymentThroughBinding = PaymentThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras == null) {
            finish()
        }

        val cardInfoExtras = intent.extras

        if (cardInfoExtras != null) {
            // getBoolean yields false when the key is absent, so a missing flag routes to card
            // entry.
            cardInfo = cardInfoExtras.getBoolean("cardInfo")
        }

        // Order matters: the listener compares the selection against the first entry's text, and
        // any other entry leads to the reset dialog.
        val spinnerList = listOf("1,000원/건(팩스발송 완료시)", "급여서비스 이용문의하기")

        val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter(
            this, R.layout.custom_spinner_item,
            R.id.tv_price_info,spinnerList
        )

        val commonContract = SpannableStringBuilder("뉴플로이 급여서비스 고객 한정")
        // Bold covers characters 0 to 13, which is everything before the final space and word. If
        // the text changes, recheck the indices, since an end past the text length makes setSpan
        // throw.
        commonContract.setSpan(StyleSpan(Typeface.BOLD), 0, 13,
            SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvUpsellingTitle.text = commonContract

        val firstBenefit = SpannableStringBuilder("#1 출퇴근기록 서비스 무료")
        // Each benefit line colors only its last two characters: 13 to 15 of this 15-character
        // string, then 9 to 11 of 11 and 11 to 13 of 13 in the two below.
        firstBenefit.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this, R.color.text_blue_style_selector)), 13, 15,
            SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFirstBenefitsBox.text = firstBenefit

        val secondBenefit = SpannableStringBuilder("#2 급여명세서 무료")
        secondBenefit.setSpan(
            ForegroundColorSpan(
            ContextCompat.getColor(
                this, R.color.text_blue_style_selector)), 9, 11,
            SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSecondBenefitsBox.text = secondBenefit

        val thirdBenefit = SpannableStringBuilder("#3 전자근로계약서 무료")
        thirdBenefit.setSpan(
            ForegroundColorSpan(
            ContextCompat.getColor(
                this, R.color.text_blue_style_selector)), 11, 13,
            SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvThirdBenefitsBox.text = thirdBenefit

        binding.spinner.adapter = spinnerArrayAdapter
        // The listener gets the same extras bundle and forwards it unchanged to the signature or
        // card screen.
        binding.spinner.onItemSelectedListener = PaymentSpinnerListener(binding, this, cardInfoExtras)
    }
}
