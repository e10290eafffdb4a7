/*
 * Builds the third walkthrough question screen, a yes-or-no choice, with the same structure as the
 * other question views. The init block inflates the form, adds it as the scroll view's child,
 * styles the heading, and connects a RecyclerView to SettingOptionAdapter. Taps reach
 * Question3SelectionListener, which looks up this view's RecyclerView and redraws each row that
 * has a holder as checked or unchecked.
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

class StoreHrQuestion3View : ScrollView {

  private lateinit var mSettingDescriptionRecyclerView: RecyclerView

  constructor(context: Context) : super(context)

  init {
    initView(context = context, attrs = null)
  }

  /**
   * No parent is given to inflate, so the root's XML layout params are ignored and the scroll
   * view's defaults apply once it is added.
   */
  private fun initView(context: Context, attrs: AttributeSet?) =
    LayoutInflater.from(context).inflate(R.layout.layout_store_hr_setting_walk_through_form_3, null, false).also { rootView ->
      addView(rootView)

      rootView.findViewById<TextView>(R.id.tv_questions).run {
        text = SpannableString("질문 #3. 위와 같은 경우, 고객님의 사업장에선\n사전에 결재를 받고 일정을 변경해야하나요?").apply {
          // Offsets are tied to this exact string: 0 to 5 bolds "질문 #3", and the underline end has
          // to match the text's length after any edit.
          setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(UnderlineSpan(), 28, 45, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
      }

      mSettingDescriptionRecyclerView = rootView.findViewById(R.id.rv_setting_description)
      mSettingDescriptionRecyclerView.run {
        val options = listOf(
          "네 (승인 필)", "아니오 (통보만 해도 괜찮아요)"
        )

        val optionAdapter = SettingOptionAdapter(
          mContext = context, mDescriptionTextList = options
        ).also {
          // Set before the adapter reaches the RecyclerView, so the listener is passed to every
          // holder created.
          it.setOnItemClickListener(Question3SelectionListener(adapter = it, questionView = this@StoreHrQuestion3View))
        }

        adapter = optionAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      }
    }

  class Question3SelectionListener(
    private val adapter: SettingOptionAdapter,
    private val questionView: StoreHrQuestion3View
  ) : SettingOptionAdapter.OptionSelectionListener {

    /**
     * Only rows with a laid-out holder change; the others come back from bind unchecked, so a
     * scrolled-away check is not restored.
     */
    override fun onItemClick(item: String, position: Int) {
      // Check only the tapped option and uncheck every other visible one
      (0..adapter.itemCount).forEach {
        (getSettingDescriptionRecyclerView(questionView).findViewHolderForAdapterPosition(it) as? SettingOptionAdapter.OptionViewHolder)?.updateCheckState(checked = it == position)
      }
    }
  }

  companion object {
    fun getSettingDescriptionRecyclerView(view: StoreHrQuestion3View) = view.mSettingDescriptionRecyclerView
  }
}
