/*
 * Collects card details for registration. Eight text fields are filled in order: each watcher
 * moves focus on once its field reaches a fixed length and sets a matching completion flag. When
 * the last field changes and all flags are set, the two agreement icons become tappable. Ticking
 * both enables the registration button, which opens a notice dialog. Confirming it sends the field
 * texts, the stored ids and the fixed settings to mPresenter.registerCard, while declining opens
 * PaymentThroughActivity.
 */
package com.bradarex.albamowner.presentation.paymentcard

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.databinding.PaymentCardBinding
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.paymentcard.paymentthrough.PaymentThroughActivity
import app.payment.CardRegistrationView
import app.payment.PaymentCardPresenter
import app.payment.PaymentCardView

class PaymentCardActivity : BaseActivity(), PaymentCardView {
    override lateinit var mPresenter: CardRegistrationView

    /**
     * Evaluated on first access, and only the confirm button of the notice dialog reads it. It is
     * null when the preference is absent, and toInt throws NumberFormatException if the stored
     * text is not a whole number.
     */
    private val storeId by lazy {
        AppPreferences.getStoreId(this)?.toInt()
    }

    /**
     * Read lazily like storeId. A null result stops registerCard from being called.
     */
    private val userId by lazy {
        AppPreferences.getUserId(this)?.toInt()
    }

    private lateinit var mEtCardNum1: EditText
    private lateinit var mEtCardNum2: EditText
    private lateinit var mEtCardNum3: EditText
    private lateinit var mEtCardNum4: EditText
    private lateinit var mEtExpirationPeriodMonth: EditText
    private lateinit var mEtExpirationPeriodYear: EditText
    private lateinit var mEtCardPassword: EditText
    private lateinit var mEtBirthNumber: EditText

    private lateinit var mIvCheckItem: ImageView
    private lateinit var mIvCheckItem2: ImageView

    private lateinit var mTvAgreeText: TextView
    private lateinit var mTvAgreeText2: TextView

    private lateinit var mBtnRegistration: Button

    /**
     * Read lazily and passed to registerCard unchanged.
     */
    private val serviceType by lazy {
        AppPreferences.getServiceType(this)
    }

    /**
     * Set to true when the matching agreement icon is tapped. Only true is ever assigned, so a
     * second tap keeps the tick.
     */
    private var mCheckItem = false
    private var mCheckItem2 = false

    /**
     * One completion flag per text field. Each is set the first time its field reaches the
     * required length, and only true is ever assigned here.
     */
    private var mCardNum1 = false
    private var mCardNum2 = false
    private var mCardNum3 = false
    private var mCardNum4 = false
    private var mExpirationPeriodMonth = false
    private var mExpirationPeriodYear = false
    private var mCardPassword = false
    private var mBirthNumber = false
    /**
     * Not reassigned in this class, so registerCard receives false.
     */
    private var mInstantPayment = false

    /**
     * Not reassigned in this class, so registerCard receives 3.
     */
    private var mProductType = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PaymentCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter gets this activity as both its context and its view, so it can report back
        // through showDialog.
        mPresenter = PaymentCardPresenter(this, this)

        mBtnRegistration = binding.btnRegistration

        // The fields are cached before any listener is attached, because every watcher below reads
        // and moves focus between them.
        mEtCardNum1 = binding.etCardNum1
        mEtCardNum2 = binding.etCardNum2
        mEtCardNum3 = binding.etCardNum3
        mEtCardNum4 = binding.etCardNum4
        mEtExpirationPeriodMonth = binding.etExpirationPeriodMonth
        mEtExpirationPeriodYear = binding.etExpirationPeriodYear
        mEtCardPassword = binding.etCardPassword
        mEtBirthNumber = binding.etBirthNumber

        mIvCheckItem = binding.ivCheckItem
        mIvCheckItem2 = binding.ivCheckItem2

        mTvAgreeText = binding.tvAgreeText
        mTvAgreeText2 = binding.tvAgreeText2

        // Each agreement text opens its terms page in an external viewer through ACTION_VIEW.
        mTvAgreeText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-owner.example/privacy/")))
        }

        mTvAgreeText2.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-owner.example/paymentterms/")))
        }

        // Each field moves focus to the next one once it is filled
        mEtCardNum1.addTextChangedListener(object : TextWatcher {
            // onTextChanged runs after the edit, so length() already counts the new character.
            // Typing the fourth digit of "1234" moves focus to the second group.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mEtCardNum1.length() == 4) {
                    mEtCardNum2.requestFocus()
                    mCardNum1 = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mEtCardNum2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mEtCardNum2.length() == 4) {
                    mEtCardNum3.requestFocus()
                    mCardNum2 = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtCardNum3.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mEtCardNum3.length() == 4) {
                    mEtCardNum4.requestFocus()
                    mCardNum3 = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtCardNum4.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mEtCardNum4.length() == 4) {
                    mEtExpirationPeriodMonth.requestFocus()
                    mCardNum4 = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtExpirationPeriodMonth.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The month field advances after two characters, for example "07".
                if (mEtExpirationPeriodMonth.length() == 2) {
                    mEtExpirationPeriodYear.requestFocus()
                    mExpirationPeriodMonth = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtExpirationPeriodYear.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The year field expects four characters before focus moves to the card password.
                if (mEtExpirationPeriodYear.length() == 4) {
                    mEtCardPassword.requestFocus()
                    mExpirationPeriodYear = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtCardPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The password field advances after two characters.
                if (mEtCardPassword.length() == 2) {
                    mEtBirthNumber.requestFocus()
                    mCardPassword = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtBirthNumber.addTextChangedListener(object : TextWatcher {
            // Only this watcher checks the all-fields condition. If the birth number is finished
            // before an earlier field, the icons stay inactive until the birth field is edited
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is the last field, so the soft keyboard is hidden and focus is cleared
                // instead of moving on.
                if (mEtBirthNumber.length() == 6) {
                    val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mEtBirthNumber.windowToken, 0)
                    mEtBirthNumber.clearFocus()
                    mBirthNumber = true
                }

                // The agreement checks only react once every card field is complete
                if (mCardNum1 && mCardNum2 && mCardNum3 && mCardNum4 && mExpirationPeriodMonth && mExpirationPeriodYear && mCardPassword && mBirthNumber) {
                    // The listeners are set again on every later change to this field, and each
                    // one replaces the previous identical listener.
                    mIvCheckItem.setOnClickListener {
                        // The icon is tinted and the agreement text darkened to show the tick.
                        mIvCheckItem.setColorFilter(Color.parseColor("#3397FF"), PorterDuff.Mode.SRC_IN)
                        mTvAgreeText.setTextColor(Color.parseColor("#171e26"))
                        mCheckItem = true
                        mBtnRegistration.let {
                            // The button is enabled only when both ticks are set. Tapping one icon
                            // leaves it disabled until the other is tapped, in either order.
                            it.isEnabled = mCheckItem && mCheckItem2
                            // The click handler can be set by either icon. It matters only once
                            // the button is enabled.
                            it.setOnClickListener {
                                showPaymentNoticePopup()
                            }
                        }
                    }
                    mIvCheckItem2.setOnClickListener {
                        mIvCheckItem2.setColorFilter(Color.parseColor("#3397FF"), PorterDuff.Mode.SRC_IN)
                        mTvAgreeText2.setTextColor(Color.parseColor("#171e26"))
                        mCheckItem2 = true
                        mBtnRegistration.let {
                            // Uses the same rule as the first icon, so whichever tick comes second
                            // enables the button.
                            it.isEnabled = mCheckItem && mCheckItem2
                            it.setOnClickListener {
                                showPaymentNoticePopup()
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        // No dialog is built while the activity is finishing, because its window may already be
        // gone.
        if (!isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(title)
            alertDialog.setMessage(content)
            // The callback runs only from the positive button. A null callback just closes the
            // dialog.
            alertDialog.setPositiveButton(R.string.ok) { dialog, _ ->
                callback?.invoke()
            }
            // The dialog cannot be cancelled, so the user has to press OK to dismiss it.
            alertDialog.setCancelable(false)
            alertDialog.create()
            alertDialog.show()
        }
    }

    /**
     * Shown when the enabled registration button is tapped. The card is sent only when the user
     * confirms.
     */
    override fun showPaymentNoticePopup() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("알림")
        alertDialog.setMessage("입력하신 카드의 정보가 유효한지 확인하기 위해 1004원이 임시 결제됩니다. 확인 후 바로 취소처리되니 안심하세요.")

        alertDialog.setPositiveButton("확인") { dialog, _ ->
            if (intent.extras == null) {
                finish()
            }
            // The intent extras are forwarded unchanged as the last argument of registerCard.
            val bundle = intent.extras
            
            val sId = storeId
            val uId = userId
            // Registration runs only when both ids were stored and parsed. Otherwise the dialog
            // closes and nothing is sent.
            if (sId != null && uId != null) {
                // The field texts are passed raw, in on-screen order: four card groups, month,
                // year, password, then birth number.
                mPresenter.registerCard(
                    mEtCardNum1.text.toString(),
                    mEtCardNum2.text.toString(),
                    mEtCardNum3.text.toString(),
                    mEtCardNum4.text.toString(),
                    mEtExpirationPeriodMonth.text.toString(),
                    mEtExpirationPeriodYear.text.toString(),
                    mEtCardPassword.text.toString(),
                    mEtBirthNumber.text.toString(),
                    mInstantPayment,
                    sId,
                    uId,
                    serviceType,
                    mProductType,
                    bundle
                )
            }
        }

        alertDialog.setNegativeButton("취소") { dialog, which ->
            var intent = Intent(this, PaymentThroughActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        // The dialog cannot be cancelled, so the user has to choose confirm or cancel.
        alertDialog.setCancelable(false)
        alertDialog.create()
        alertDialog.show()
    }
}
