/*
 * Renders a single list of catalog entries in which each entry's viewType decides the row it gets:
 * the fixed header text, a selectable reason, or the footer with the next button. The adapter only
 * displays data and forwards clicks. Reason rows report their entry and position through
 * OnReasonClickListener, and the footer reports through OnNextClickListener. The caller swaps in
 * new data with setDataGroups and then notifies the adapter itself.
 */
package com.bradarex.albamowner.presentation.lossreport.lossindustrialdisasterinsurance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.ReasonCatalog
import com.bradarex.albamowner.R

class ReasonAdapter(
    private var dataGroups: List<ReasonCatalog.LossDraneZaInfo>,
    private var reasonListener: OnReasonClickListener? = null,
    private var footerListener: OnNextClickListener? = null

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        /**
         * These values match the viewType codes 0, 1 and 2 that getItemViewType reads from each
         * entry.
         */
        private val headerViewType: Int = 0
        private val reasonViewType: Int = 1
        private val footerViewType: Int = 2

    //클릭 리스너 정의
    interface OnReasonClickListener{
        fun onReasonClick(item: ReasonCatalog.LossDraneZaInfo, position: Int)
    }
    interface OnNextClickListener{
        fun onNextClick()
    }

    //FooterView 클릭리스너 연결
    fun setFooterListener(listener: OnNextClickListener) {
        // Only view holders created after this call receive the listener, because
        // onCreateViewHolder passes the current value into each holder's constructor.
        this.footerListener = listener
    }

    //전달받은 리스너 객체를 전역변수로 전달
    fun setReasonListener(listener: OnReasonClickListener){
        // The same rule holds here: reason holders that already exist keep the listener they were
        // built with.
        this.reasonListener = listener
    }

    //데이터 변경사항 업데이트하기
    fun setDataGroups(dataGroupList: ArrayList<ReasonCatalog.LossDraneZaInfo>){
        // Replaces the list reference without any notify call. The caller must notify, as
        // ItemClickListener does through DiffUtil, or the rows on screen keep their old state.
        dataGroups = dataGroupList
    }

    //데이터 셋의 크기 리턴
    override fun getItemCount(): Int {
        return dataGroups.size
    }

    //리사이클러뷰가 현재 position에 해당하는 아이템 뷰 타입 반환
    override fun getItemViewType(position: Int): Int {
        val item = dataGroups[position]
        // A viewType other than 0, 1 or 2 falls back to a reason row, so an entry with viewType 5
        // is drawn as a selectable reason.
        return when(item.viewType){
            0 -> headerViewType
            1 -> reasonViewType
            2 -> footerViewType
            else -> reasonViewType
        }
    }

    //데이터를 RecyclerView의 각 아이템에 연결해주는 메소드
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows show fixed content, so only reason rows read their entry from
        // dataGroups.
        when(holder){
            is FooterViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bind()
            is ReasonViewHolder -> {
                val item = dataGroups[position]
                holder.bind(item, position)}
        }
    }

    //지정된 Layout을 이용해서 ViewItem 객체 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than footer or header, meaning reasonViewType in practice, builds a
        // reason row.
        return when(viewType){
            footerViewType -> {
                val footerView: View = LayoutInflater.from(parent.context).inflate(R.layout.view_report_footer, parent, false)
                FooterViewHolder(footerView, footerListener)
            }
            headerViewType -> {
                val headerView: View = LayoutInflater.from(parent.context).inflate(R.layout.view_report_header, parent, false)
                HeaderViewHolder(headerView)
            }
            else -> {
                val reasonView: View = LayoutInflater.from(parent.context).inflate(R.layout.view_select_reason_recyclerview_item, parent, false)
                ReasonViewHolder(reasonView, reasonListener)
            }
        }
    }

    //ViewHolder : 각 아이템 View를 진행하는 메소드 정의
    class ReasonViewHolder(private val view: View, private val listener: OnReasonClickListener?): RecyclerView.ViewHolder(view){
        private val itemText: TextView = view.findViewById(R.id.item_text)
        private val itemLayout = view.findViewById<LinearLayout>(R.id.item_layout)
        private val checkIcon: ImageView = view.findViewById(R.id.iv_check_reason)
        private val uncheckIcon: ImageView = view.findViewById(R.id.iv_uncheck_reason)

        @SuppressLint("SetTextI18n")
        fun bind(item: ReasonCatalog.LossDraneZaInfo, position: Int){
            // An entry with key A and reason B is shown as "A. B".
            itemText.text = "${item.key}. ${item.reason}"
            // The click handler is reattached on every bind, so the position passed back is the
            // one from the latest bind; ItemClickListener indexes its list with that position.
            view.setOnClickListener {
                listener?.onReasonClick(item, position)
            }
            // checked drives both icons and the layout's selected state together, so a check mark
            // only moves when the row is rebound after a click.
            when(item.checked){
                true -> {
                    checkIcon.visibility = View.VISIBLE
                    uncheckIcon.visibility = View.GONE
                    itemLayout.isSelected = true}
                false -> {
                    checkIcon.visibility = View.GONE
                    uncheckIcon.visibility = View.VISIBLE
                    itemLayout.isSelected = false}
            }
        }
    }

    class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view){
        private val headerText: TextView = view.findViewById(R.id.rv_header_text)
        @SuppressLint("SetTextI18n")
        fun bind(){
            // The header ignores its entry and always shows the same two-line prompt.
            headerText.text = "1. 고용보험(선택함) 자격상실 사유 및 보수총액을 \n 입력해주세요(근로복지공단 상실부호 기준) "
        }
    }

    class FooterViewHolder(private val view: View, private val listener: OnNextClickListener?): RecyclerView.ViewHolder(view){
        private val nextButton: Button = view.findViewById(R.id.rv_next_btn)

        fun bind(){
            nextButton.text = "다음"
            // If this holder was created before setFooterListener ran, listener is null and
            // pressing the button does nothing.
            nextButton.setOnClickListener {
                listener?.onNextClick()
            }
        }
    }
}
