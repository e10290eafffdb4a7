/*
 * Builds the second walkthrough question screen in the same way as the first, with two answers to
 * choose from. During construction it inflates its own form into this scroll view, styles the
 * heading with spans, and fills a RecyclerView through SettingOptionAdapter. Its
 * Question2SelectionListener takes the RecyclerView from this view and updates the check look of
 * the rows on screen, so the choice is kept only in those views.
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

class StoreHrQuestion2View : ScrollView {

  private lateinit var mSettingDescriptionRecyclerView: RecyclerView

  constructor(context: Context) : super(context)

  init {
    initView(context = context, attrs = null)
  }

  /**
   * Inflated with no parent, so the root's XML layout params are dropped; addView makes it the
   * scroll view's one child.
   */
  private fun initView(context: Context, attrs: AttributeSet?) =
    LayoutInflater.from(context).inflate(R.layout.layout_store_hr_setting_walk_through_form_2, null, false).also { rootView ->
      addView(rootView)

      rootView.findViewById<TextView>(R.id.tv_questions).run {
        text = SpannableString("질문 #2. 위와 같은 경우, 다음중 고객님 사업장\n에서 근무하는 직원은 A, B중 누구일까요?").apply {
          // Both ranges are character offsets into the literal above; 0 to 5 covers "질문 #2". Edit
          // the text and the underline bounds have to move with it.
          setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(UnderlineSpan(), 41, 49, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
      }

      mSettingDescriptionRecyclerView = rootView.findViewById(R.id.rv_setting_description)
      mSettingDescriptionRecyclerView.run {
        val options = listOf(
          "직원 A", "직원 B"
        )

        val optionAdapter = SettingOptionAdapter(
          mContext = context, mDescriptionTextList = options
        ).also {
          // Attaching the listener before assigning the adapter means no holder is created without
          // it.
          it.setOnItemClickListener(Question2SelectionListener(adapter = it, questionView = this@StoreHrQuestion2View))
        }

        adapter = optionAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      }
    }

  class Question2SelectionListener(
    private val adapter: SettingOptionAdapter,
    private val questionView: StoreHrQuestion2View
  ) : SettingOptionAdapter.OptionSelectionListener {

    /**
     * findViewHolderForAdapterPosition returns null for rows that have no laid-out holder, so the
     * safe cast skips them, and they appear unchecked once bound.
     */
    override fun onItemClick(item: String, position: Int) {
      // Check only the tapped option and uncheck every other visible one
      (0..adapter.itemCount).forEach {
        (getSettingDescriptionRecyclerView(questionView).findViewHolderForAdapterPosition(it) as? SettingOptionAdapter.OptionViewHolder)?.updateCheckState(checked = it == position)
      }
    }
  }

  companion object {
    fun getSettingDescriptionRecyclerView(view: StoreHrQuestion2View) = view.mSettingDescriptionRecyclerView
  }
}
