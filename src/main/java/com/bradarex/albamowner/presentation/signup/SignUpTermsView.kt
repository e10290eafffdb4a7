/*
 * Builds a sign-up terms panel from the view_sign_up_form_1 layout: an essential group of four
 * sub-terms and a selective group of two sub-terms. Each group has an all-agree button, a group
 * button and an expandable detail section. All clickable children share one listener, which
 * dispatches by view id into handleEvent; that method flips sub-term states and then calls
 * refreshCheckStates. Clicks never set the group and all-agree flags directly; refreshCheckStates
 * recomputes them from the sub-terms and redraws icons, backgrounds and visibility. The host
 * learns whether all essential terms are agreed through ButtonVisibleCallback, and reads the two
 * selective choices through the getters.
 */
package com.bradarex.albamowner.presentation.signup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bradarex.albamowner.R

class SignUpTermsView: LinearLayout {

    /**
     * A secondary constructor's body runs after every property initializer, so termClickListener
     * and visibleCallback already hold their values when inflateViews registers listeners and
     * calls refreshCheckStates.
     */
    constructor(context: Context): super(context) {
        inflateViews(context, null)
    }


    /**
     * cb_Essential_all        - 필수 약관 전체 동의 버튼
     * cb_Essential_main_1      - 필수 약관 개별 버튼
     * iv_Essential_main_1_arrow_down - 약관 펼치기 버튼
     * ll_check_essential_all   - 필수 약관 전체 동의 버튼 레이아웃
     * ll_check_essential_main_1 - 필수 약관 개별 버튼 레이아웃
     * cb_Essential_main_1_sub_1 - 필수 약관 개별 약관 1
     * cb_Essential_main_1_sub_2 - 필수 약관 개별 약관 2
     * cb_Essential_main_1_sub_3 - 필수 약관 개별 약관 3
     * cb_Essential_main_1_sub_4 - 필수 약관 개별 약관 4
     */
    private lateinit var allEssentialCheckBox: Button
    /**
     * This is the essential group row, bound as a LinearLayout; tapping it sets all four essential
     * sub-terms together, like the all-agree button.
     */
    private lateinit var essentialMain1CheckBox: LinearLayout
    private lateinit var essentialMain1Sub1: SignUpTermCheckBox
    private lateinit var essentialMain1Sub2: SignUpTermCheckBox
    private lateinit var essentialMain1Sub3: SignUpTermCheckBox
    private lateinit var essentialMain1Sub4: SignUpTermCheckBox

    /**
     * cb_Selective_all        - 선택 약관 전체 동의 버튼
     * cb_Selective_main_1      - 선택 약관 개별 버튼
     * iv_Selective_main_1_arrow_down - 약관 펼치기 버튼
     * ll_check_selective_all   - 선택 약관 전체 동의 버튼 레이아웃
     * ll_check_selective_main_1 - 선택 약관 개별 버튼 레이아웃
     * cb_Selective_main_1_sub_1 - 선택 약관 개별 약관 1
     * cb_Selective_main_1_sub_2 - 선택 약관 개별 약관 2
     */
    private lateinit var allSelectiveCheckBox: Button
    private lateinit var selectiveMain1CheckBox: LinearLayout
    private lateinit var selectiveMain1Sub1: SignUpTermCheckBox
    private lateinit var selectiveMain1Sub2: SignUpTermCheckBox

    private lateinit var essentialMain1TextView: TextView
    private lateinit var selectiveMain1TextView: TextView

    private lateinit var arrowBtnEssentialMain1: ImageView
    private lateinit var arrowBtnSelectiveMain1: ImageView

    private lateinit var essentialLayoutAll: LinearLayout
    private lateinit var essentialLayoutMain1: LinearLayout

    private lateinit var selectiveLayoutAll: LinearLayout
    private lateinit var selectiveLayoutMain1: LinearLayout
    private lateinit var termsScrollView :ScrollView

    /**
     * These are derived flags, rewritten on each refreshCheckStates call from the sub-term states;
     * handleEvent reads them to decide whether a group tap clears or fills the group.
     */
    private var essentialAllChecked = false
    private var essentialMain1Checked = false
    private var selectiveAllChecked = false
    private var selectiveMain1Checked = false
    /**
     * These expansion flags start collapsed and change only on arrow taps; the arrow toggle reads
     * them rather than the section's visibility, so the two must change together.
     */
    private var essentialExpanded = false
    private var selectiveExpanded = false

    /**
     * Dispatches on the clicked view's id. A group or all-agree tap sets the sub-terms from the
     * flag as it stood before the tap, so a partly checked group gets filled. Example: subs 1-3
     * checked and 4 unchecked means essentialAllChecked is false, so all four become true; the
     * refresh then sets the flag true, and the next tap clears all four. Other ids fall to the
     * empty else branch.
     */
    private val handleEvent: (Context, View) -> Unit = { context, it ->
        when(it.id) {
            R.id.cb_essential_all             -> {
                if (essentialAllChecked) {
                    essentialMain1Sub1.isChecked = false
                    essentialMain1Sub2.isChecked = false
                    essentialMain1Sub3.isChecked = false
                    essentialMain1Sub4.isChecked = false
                } else {
                    essentialMain1Sub1.isChecked = true
                    essentialMain1Sub2.isChecked = true
                    essentialMain1Sub3.isChecked = true
                    essentialMain1Sub4.isChecked = true
                }
                refreshCheckStates()
            }

            // After any refresh, essentialMain1Checked and essentialAllChecked hold the same
            // value, so this branch acts exactly like the essential all-agree branch.
            R.id.cb_essential_main_1          -> {
                if (essentialMain1Checked) {
                    essentialMain1Sub1.isChecked = false
                    essentialMain1Sub2.isChecked = false
                    essentialMain1Sub3.isChecked = false
                    essentialMain1Sub4.isChecked = false
                } else {
                    essentialMain1Sub1.isChecked = true
                    essentialMain1Sub2.isChecked = true
                    essentialMain1Sub3.isChecked = true
                    essentialMain1Sub4.isChecked = true
                }
                refreshCheckStates()
            }

            // A sub-term tap inverts only that sub-term, and the refresh derives the flags from
            // it. For example, unchecking one of four checked sub-terms turns both essential flags
            // false.
            R.id.cb_essential_main_1_sub_1    -> {
                essentialMain1Sub1.isChecked = essentialMain1Sub1.isChecked.not()
                refreshCheckStates()
            }

            R.id.cb_essential_main_1_sub_2    -> {
                essentialMain1Sub2.isChecked = essentialMain1Sub2.isChecked.not()
                refreshCheckStates()
            }

            R.id.cb_essential_main_1_sub_3   -> {
                essentialMain1Sub3.isChecked = essentialMain1Sub3.isChecked.not()
                refreshCheckStates()
            }

            R.id.cb_essential_main_1_sub_4   -> {
                essentialMain1Sub4.isChecked = essentialMain1Sub4.isChecked.not()
                refreshCheckStates()
            }

            // Expanding shows essentialLayoutMain1 (bound from ll_check_essential_main_1) and
            // turns the arrow to 180 degrees over 200 ms; collapsing hides it and turns the arrow
            // back to 0.
            R.id.iv_essential_main_1_arrow_down -> {
                // rotation
                if (essentialExpanded.not()) {
                    essentialLayoutMain1.visibility = View.VISIBLE
                    arrowBtnEssentialMain1.animate()
                        .setDuration(200)
                        .rotation(180f)
                    essentialExpanded = true
                } else {
                    essentialLayoutMain1.visibility = View.GONE
                    arrowBtnEssentialMain1.animate()
                        .setDuration(200)
                        .rotation(0f)
                    essentialExpanded = false
                }
            }

            // The selective group follows the same fill-or-clear rule as the essential group, over
            // its two sub-terms.
            R.id.cb_selective_all             -> {
                // 전체선택 체크박스가 표시 상태일때
                if (selectiveAllChecked) {
                    selectiveMain1Sub1.isChecked = false
                    selectiveMain1Sub2.isChecked = false
                } else {
                    selectiveMain1Sub1.isChecked = true
                    selectiveMain1Sub2.isChecked = true
                }
                refreshCheckStates()
            }

            R.id.cb_selective_main_1          -> {
                // 펼쳐진 약관의 전체 선택 체크박스가 표시 상태일때
                if (selectiveMain1Checked) {
                    selectiveMain1Sub1.isChecked = false
                    selectiveMain1Sub2.isChecked = false
                } else {
                    selectiveMain1Sub1.isChecked = true
                    selectiveMain1Sub2.isChecked = true
                }
                refreshCheckStates()
            }

            R.id.cb_selective_main_1_sub_1    -> {
                // cb_Selective_main_1_sub_1 클릭 시
                selectiveMain1Sub1.isChecked = selectiveMain1Sub1.isChecked.not()
                refreshCheckStates()
            }

            R.id.cb_selective_main_1_sub_2    -> {
                // cb_Selective_main_1_sub_2 클릭 시
                selectiveMain1Sub2.isChecked = selectiveMain1Sub2.isChecked.not()
                refreshCheckStates()
            }

            R.id.iv_selective_main_1_arrow_down -> {
                // iv_Selective_main_1_arrow_down 클릭 시
                if (selectiveExpanded.not()) {
                    // Expand
                    selectiveLayoutMain1.visibility = View.VISIBLE
                    arrowBtnSelectiveMain1.animate()
                        .setDuration(200)
                        .rotation(180f)
                    selectiveExpanded = true
                    // After expanding, the jump to the bottom is delayed 150 ms and then posted
                    // again to the ScrollView's own queue. This gives the newly visible section
                    // time to join the layout before fullScroll moves to the end.
                    Handler(Looper.getMainLooper()).postDelayed({
                        termsScrollView.post{
                            termsScrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        }
                    }, 150)
                } else {
                    // UnExpand
                    selectiveLayoutMain1.visibility = View.GONE
                    arrowBtnSelectiveMain1.animate()
                        .setDuration(200)
                        .rotation(0f)
                    selectiveExpanded = false
                }
            }
            else -> {}
        }
    }

    /**
     * Inflates the layout with no parent and adds it as a child of this view. It then binds every
     * field by id inside root.run, so each findViewById searches the inflated tree.
     */
    private fun inflateViews(context: Context, attrs: AttributeSet?) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.view_sign_up_form_1, null, false)
        addView(root)
        root.run {
            allEssentialCheckBox = findViewById(R.id.cb_essential_all)

            essentialMain1CheckBox = findViewById(R.id.cb_essential_main_1)
            essentialMain1Sub1 = findViewById(R.id.cb_essential_main_1_sub_1)
            essentialMain1Sub2 = findViewById(R.id.cb_essential_main_1_sub_2)
            essentialMain1Sub3 = findViewById(R.id.cb_essential_main_1_sub_3)
            essentialMain1Sub4 = findViewById(R.id.cb_essential_main_1_sub_4)

            allSelectiveCheckBox = findViewById(R.id.cb_selective_all)

            selectiveMain1CheckBox = findViewById(R.id.cb_selective_main_1)
            selectiveMain1Sub1 = findViewById(R.id.cb_selective_main_1_sub_1)
            selectiveMain1Sub2 = findViewById(R.id.cb_selective_main_1_sub_2)

            // The scroll view must be bound before any click can arrive, because the selective
            // arrow branch scrolls it.
            termsScrollView = findViewById(R.id.sv_terms)

            // 이벤트 핸들러 설정
            allEssentialCheckBox.setOnClickListener(termClickListener)
            essentialMain1CheckBox.setOnClickListener(termClickListener)
            essentialMain1Sub1.setOnClickListener(termClickListener)
            essentialMain1Sub2.setOnClickListener(termClickListener)
            essentialMain1Sub3.setOnClickListener(termClickListener)
            essentialMain1Sub4.setOnClickListener(termClickListener)
            allSelectiveCheckBox.setOnClickListener(termClickListener)
            selectiveMain1CheckBox.setOnClickListener(termClickListener)
            selectiveMain1Sub1.setOnClickListener(termClickListener)
            selectiveMain1Sub2.setOnClickListener(termClickListener)

            // The arrows use the same shared listener as the check buttons; handleEvent tells them
            // apart by id.
            arrowBtnEssentialMain1 = findViewById(R.id.iv_essential_main_1_arrow_down)
            arrowBtnSelectiveMain1 = findViewById(R.id.iv_selective_main_1_arrow_down)

            arrowBtnEssentialMain1.setOnClickListener(termClickListener)
            arrowBtnSelectiveMain1.setOnClickListener(termClickListener)

            essentialMain1TextView = findViewById(R.id.tv_essential_main_1)
            selectiveMain1TextView = findViewById(R.id.tv_selective_main_1)

            essentialLayoutAll     = findViewById(R.id.ll_check_essential_all    )
            essentialLayoutMain1   = findViewById(R.id.ll_check_essential_main_1 )
            selectiveLayoutAll     = findViewById(R.id.ll_check_selective_all    )
            selectiveLayoutMain1   = findViewById(R.id.ll_check_selective_main_1 )

            // The first refresh draws every icon and layout from the sub-terms' starting states.
            // visibleCallback is still null here, so no callback fires until the host registers
            // one and a later refresh runs.
            refreshCheckStates()
        }
    }

    /**
     * Forwards the view's own context and the clicked view to handleEvent.
     */
    private val termClickListener: OnClickListener = OnClickListener { handleEvent(context, it) }

    /**
     * Recomputes the group and all-agree flags from the sub-terms, then redraws. It must run after
     * every sub-term change, because handleEvent's next group tap depends on these flags. A fully
     * checked group hides its all-agree layout and uses the checked icon and background; otherwise
     * the layout is shown with the unchecked drawables.
     */
    private fun refreshCheckStates() {
        // 필수 약관

        // 필수 약관 1 에 대해서
        essentialMain1Checked = essentialMain1Sub1.isChecked && essentialMain1Sub2.isChecked && essentialMain1Sub3.isChecked && essentialMain1Sub4.isChecked
        // 필수 약관 1 이 전부 체크되어 있다면 전체 약관 체크를 활성화
        essentialAllChecked = essentialMain1Checked

        // 개별 체크상태에 따른 표시
        if (essentialMain1Checked)
            essentialMain1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        else
            essentialMain1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)

        // 전체 체크상태에 따른 표시 및 콜백 호출
        if (essentialAllChecked) {
            essentialLayoutAll.visibility = View.GONE
            allEssentialCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            allEssentialCheckBox.setBackgroundResource(R.drawable.rectangle_button_checked)
        }
        else {
            essentialLayoutAll.visibility = View.VISIBLE
            allEssentialCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            allEssentialCheckBox.setBackgroundResource(R.drawable.rectangle_button_unchecked)
        }
        // Fires on every refresh, including refreshes caused by selective taps, and always passes
        // a one-element array holding only the essential all-agree state.
        visibleCallback?.onButtonVisibilityChanged(arrayOf<Boolean>(essentialAllChecked))


        // 선택 약관
        // 선택 약관 1 에 대해서
        selectiveMain1Checked = selectiveMain1Sub1.isChecked && selectiveMain1Sub2.isChecked
        // The selective flags only drive the drawing below and never reach the callback; the host
        // reads the selective choices through the getters.
        selectiveAllChecked = selectiveMain1Checked

        if (selectiveMain1Checked)
            selectiveMain1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
        else
            selectiveMain1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)

        if (selectiveAllChecked) {
            selectiveLayoutAll.visibility = View.GONE
            allSelectiveCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0)
            allSelectiveCheckBox.setBackgroundResource(R.drawable.rectangle_button_checked)
        }
        else {
            selectiveLayoutAll.visibility = View.VISIBLE
            allSelectiveCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0)
            allSelectiveCheckBox.setBackgroundResource(R.drawable.rectangle_button_unchecked)
        }
    }

    /**
     * Advertising consent maps to selective sub-term 2 and marketing consent to sub-term 1. Both
     * getters read the sub-term state directly, not the derived flags.
     */
    fun getAdvertiseUseCheckBox() = selectiveMain1Sub2.isChecked
    fun getMarketingUseCheckBox() = selectiveMain1Sub1.isChecked

    /**
     * Replaces any earlier callback. The new one is not called at once, only on the next refresh,
     * which means the next term tap.
     */
    fun setButtonVisibleCallback(callback: ButtonVisibleCallback) {
        this.visibleCallback = callback
    }

    private var visibleCallback: ButtonVisibleCallback? = null
    /**
     * Receives the essential all-agree state as the first and only array element, on each refresh
     * after registration.
     */
    interface ButtonVisibleCallback {
        fun onButtonVisibilityChanged(values: Array<Boolean>)
    }
}
