/*
 * Builds the first walkthrough question screen: a scroll view holding an inflated form, with a
 * span-styled question heading and a RecyclerView of answers backed by SettingOptionAdapter. All
 * setup runs during construction from the init block. A Question1SelectionListener on the adapter
 * reaches back into this view for the RecyclerView, then marks the tapped row checked and the
 * others unchecked.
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

class StoreHrQuestion1View : ScrollView {

  private lateinit var mSettingDescriptionRecyclerView: RecyclerView

  constructor(context: Context) : super(context)

  init {
    initView(context = context, attrs = null)
  }

  /**
   * The form is inflated without a parent, so its root's XML layout params are not applied; it
   * becomes the single child a ScrollView allows.
   */
  private fun initView(context: Context, attrs: AttributeSet?) =
    LayoutInflater.from(context).inflate(R.layout.layout_store_hr_setting_walk_through_form_1, null, false).also { rootView ->
      addView(rootView)

      rootView.findViewById<TextView>(R.id.tv_questions).run {
        text = SpannableString("질문 #1. 위와 같은 경우, 고객님의 사업장에서는\n직원 A의 출근시간을 언제로 인정해주시나요?").apply {
          // Span offsets index this exact string: 0 to 5 bolds the five characters "질문 #1", and
          // the underline range has to be recounted whenever the text changes.
          setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(UnderlineSpan(), 28, 47, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
      }

      mSettingDescriptionRecyclerView = rootView.findViewById(R.id.rv_setting_description)
      mSettingDescriptionRecyclerView.run {
        val options = listOf(
          "오전 9:35 출근 (사전승인 받은 경우)", "오전 9:35 출근 (사전승인 상관 없이)", "오전 10:00 출근"
        )

        val optionAdapter = SettingOptionAdapter(
          mContext = context, mDescriptionTextList = options
        ).also {
          // The listener is set before the adapter is attached, so every holder the adapter
          // creates receives it.
          it.setOnItemClickListener(Question1SelectionListener(adapter = it, questionView = this@StoreHrQuestion1View))
        }

        adapter = optionAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      }
    }

  class Question1SelectionListener(
    private val adapter: SettingOptionAdapter,
    private val questionView: StoreHrQuestion1View
  ) : SettingOptionAdapter.OptionSelectionListener {

    override fun onItemClick(item: String, position: Int) {
      // Check only the tapped option and uncheck every other visible one
      (0..adapter.itemCount).forEach {
        (getSettingDescriptionRecyclerView(questionView).findViewHolderForAdapterPosition(it) as? SettingOptionAdapter.OptionViewHolder)?.updateCheckState(checked = it == position)
      }
    }
  }

  companion object {
    /**
     * Reads the lateinit field assigned in initView during construction, so by the time a tap
     * arrives it is always set.
     */
    fun getSettingDescriptionRecyclerView(view: StoreHrQuestion1View) = view.mSettingDescriptionRecyclerView
  }
}
