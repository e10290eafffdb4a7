/*
 * Builds the fourth walkthrough question screen, a two-answer choice, with the same layout flow as
 * the other questions. Construction inflates the form into this scroll view, applies bold and
 * underline spans to the heading, and connects a RecyclerView to SettingOptionAdapter.
 * Question4SelectionListener gets the RecyclerView through the companion getter and sets the
 * checked look on the tapped row and the unchecked look on the rest.
 */
package store.hr.walkthrough

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class StoreHrQuestion4View : ScrollView {

  private lateinit var mSettingDescriptionRecyclerView: RecyclerView

  constructor(context: Context) : super(context)

  init {
    initView(context = context, attrs = null)
  }

  /**
   * Inflated without a parent, so only default layout params apply when it is added as the scroll
   * view's single child.
   */
  private fun initView(context: Context, attrs: AttributeSet?) =
    LayoutInflater.from(context).inflate(R.layout.layout_store_hr_setting_walk_through_form_4, null, false).also { rootView ->
      addView(rootView)

      rootView.findViewById<TextView>(R.id.tv_questions).run {
        text = SpannableString("질문 #4. 위와 같은 경우, 고객님의 사업장에선\n초과근무 발생시 무조건 인정 하시나요?").apply {
          // These indices count characters in the string above; 0 to 5 bolds "질문 #4", and the
          // underline range has to be recomputed if the wording changes.
          setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(UnderlineSpan(), 28, 43, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
      }

      mSettingDescriptionRecyclerView = rootView.findViewById(R.id.rv_setting_description)
      mSettingDescriptionRecyclerView.run {
        val options = listOf(
          "아니오 (사전승인 없는 근무 인정안함)", "네 (발생한 만큼 모두 인정함)"
        )

        val optionAdapter = SettingOptionAdapter(
          mContext = context, mDescriptionTextList = options
        ).also {
          // Giving the adapter its listener before the RecyclerView uses it ensures every row's
          // holder carries it.
          it.setOnItemClickListener(Question4SelectionListener(adapter = it, questionView = this@StoreHrQuestion4View))
        }

        adapter = optionAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      }
    }

  class Question4SelectionListener(
    private val adapter: SettingOptionAdapter,
    private val questionView: StoreHrQuestion4View
  ) : SettingOptionAdapter.OptionSelectionListener {

    /**
     * A null holder, from a row not laid out, is skipped by the safe cast, and bind later shows
     * that row unchecked.
     */
    override fun onItemClick(item: String, position: Int) {
      // Check only the tapped option and uncheck every other visible one
      (0..adapter.itemCount).forEach {
        (getSettingDescriptionRecyclerView(questionView).findViewHolderForAdapterPosition(it) as? SettingOptionAdapter.OptionViewHolder)?.updateCheckState(checked = it == position)
      }
    }
  }

  companion object {
    /**
     * Returns the lateinit RecyclerView set during construction; it is only called from taps,
     * after it has been assigned.
     */
    fun getSettingDescriptionRecyclerView(view: StoreHrQuestion4View) = view.mSettingDescriptionRecyclerView
  }
}
