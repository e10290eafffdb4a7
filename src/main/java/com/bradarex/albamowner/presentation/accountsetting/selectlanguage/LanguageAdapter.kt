/*
 * Adapts a list of language entries to a RecyclerView and wraps them in a hidden header row at
 * position 0 and a hidden footer row at the last position. getItemViewType picks the row kind from
 * the position, and onCreateViewHolder inflates either a language row or a divider row.
 * onBindViewHolder shifts the position by one to index into the list. Taps on a language row go,
 * with the adapter position, to an OnLanguageClickListener supplied through the constructor or the
 * setter.
 */
package com.bradarex.albamowner.presentation.accountsetting.selectlanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.LanguageManager
import com.bradarex.albamowner.R

class LanguageAdapter(
    languages: List<LanguageManager.LanguageInfo>, private var listener: OnLanguageClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<LanguageManager.LanguageInfo>
    private val headerViewType = 0
    private val itemViewType = 1
    private val footerViewType = 2

    init {
        items = languages

    }

    fun setOnLanguageClickListener(listener: OnLanguageClickListener) {
        this.listener = listener
    }


    override fun getItemCount(): Int {
        // Two extra rows cover the header and footer, so three languages give a count of 5, with
        // languages at positions 1 to 3.
        return items.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> headerViewType
            // The header test runs first, so an empty list gives a count of 2, with position 0 as
            // the header and position 1 as the footer.
            itemCount - 1 -> footerViewType
            else -> itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            // Position 1 maps to items[0]. Header and footer holders are DividerViewHolder, so
            // they never reach this index.
            val item = items[position - 1]
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == itemViewType) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_select_language_recyclerview_item, parent, false)
            // The listener is captured when the holder is created, so a later
            // setOnLanguageClickListener call does not reach holders that already exist.
            LanguageViewHolder(itemView, listener)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_recyclerview_divider_item, parent, false)
            when (viewType) {
                // The header and footer reuse the divider layout but are set to GONE.
                headerViewType -> itemView.visibility = View.GONE
            }

            when (viewType) {
                footerViewType -> itemView.visibility = View.GONE
            }
            DividerViewHolder(itemView)
        }
    }

    /**
     * 뷰 홀더에서 발생된 클릭 등 다양한 형식의 이벤트를 사용자단의 이벤트와 연결짓는 리스너 인터페이스
     */
    interface OnLanguageClickListener {
        fun onItemClick(item: LanguageManager.LanguageInfo, position: Int)
    }

    /**
     * 리스너가 존재하는 타입의 리사이클러 어댑터 뷰홀더
     *
     * @param view 어댑터에서 만들어진 뷰를 참조값으로 받아옵니다.
     * @param listener 인터페이스 OnLanguageClickListener 를 구현받은 객체를 참조값으로 받아옵니다.
     * @see OnLanguageClickListener
     */
    class LanguageViewHolder(
        view: View,
        private val listener: OnLanguageClickListener?
    ) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView
        private val checkIcon: ImageView

        init {
            titleView = itemView.findViewById(R.id.tv_language_title)
            checkIcon = itemView.findViewById(R.id.iv_check_language)
        }

        /**
         * INVISIBLE keeps the icon's space, so the title does not shift when the check mark
         * toggles.
         */
        fun setChecked(checked: Boolean) {
            if (checked) {
                checkIcon.visibility = View.VISIBLE
            } else {
                checkIcon.visibility = View.INVISIBLE
            }

        }

        fun bind(item: LanguageManager.LanguageInfo, position: Int) {
            titleView.text = item.title
            // The handler captures the adapter position, which includes the header offset, so the
            // first language reports position 1.
            itemView.setOnClickListener { v: View -> onItemViewClicked(this, item, position, v) }
        }

        private fun onItemViewClicked(holder: LanguageViewHolder,
                                      item: LanguageManager.LanguageInfo, position: Int, view: View?
        ) {
            listener?.onItemClick(item, position)
        }
    }

    /**
     * 처리할 이벤트 리스너가 없는 타입의 리사이클러 어댑터 뷰홀더
     *
     * @param view 어댑터에서 만들어진 뷰를 참조값으로 받아옵니다.
     */
    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
