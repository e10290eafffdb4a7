/*
 * Shows one card per staff member in a payroll work-status list, filled from each
 * PayrollWorkTimeVo. Each card shows the staff name, pay type, employment state, day and weekly
 * counts, minute totals shown as hours and two-digit minutes, and notices for changed values. The
 * adapter inflates one layout for every row and calls the holder's bind with the row item and the
 * shared type and layoutType. Taps on the arrow and on the profile image go to ItemListener with
 * the row's position at tap time. The holder only mirrors the item's isDetailed and isChecked
 * flags, so the owner must change those flags and rebind to expand a card or mark it.
 */
package com.bradarex.albamowner.presentation.payroll.staffWorkingStatusCheck

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll
import java.net.URLDecoder
import logging.Logger

/**
 * Holds the caller's list by reference, and getItemCount reads its size on every call, so after
 * changing the list the caller has to notify the adapter.
 */
class StaffWorkLogAdapter(
    private val items: ArrayList<ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo>,
    private val type: Int,
    private val layoutType: Int,
    private var listener: ItemListener? = null
) :
    RecyclerView.Adapter<StaffWorkLogAdapter.WorkLogViewHolder>() {


    /**
     * Reads items[position] and passes the constructor's type and layoutType unchanged, so every
     * row is bound with the same pair.
     */
    override fun onBindViewHolder(holder: WorkLogViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, type, layoutType)
    }

    /**
     * Every row uses the same layout. Each holder keeps the listener that is current at its
     * creation, so a later setListener call only reaches holders created after it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkLogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_staff_work_log, parent, false)
        return WorkLogViewHolder(view, listener)
    }

    /**
     * Returns the position itself, so each row reports its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both callbacks receive the bound item together with the adapter position read when the tap
     * happens.
     */
    interface ItemListener {
        fun onArrowClick(item: ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo, position: Int)
        fun onProfileClick(item: ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo, position: Int)
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    /**
     * All child views are looked up once, when the holder is built, so bind only has to assign
     * values and visibility.
     */
    class WorkLogViewHolder(view: View, private val listener: ItemListener?) :
        RecyclerView.ViewHolder(view) {

        // 직원 이미지 정보
        private val profileImg:ImageView = itemView.findViewById(R.id.iv_profile)
        /**
         * An overlay on the profile image, shown or hidden from item.isChecked in bind.
         */
        private val checkProfileImg:ImageView = itemView.findViewById(R.id.iv_check_profile)


        private val employName: TextView = itemView.findViewById(R.id.tv_employ_name)
        private val employPosition: TextView = itemView.findViewById(R.id.tv_employ_position)
        private val employStatus: TextView = itemView.findViewById(R.id.tv_employ_status)

        // 근무 정보(기본)
        private val workingDay:TextView = itemView.findViewById(R.id.tv_total_working_day)
        /**
         * The weekly count is shown as a bare number, while workingDay gets a "일" suffix.
         */
        private val workingWeek:TextView = itemView.findViewById(R.id.textView10)
        private val workingTotalTimeH:TextView = itemView.findViewById(R.id.tv_total_work_time_hour)
        private val workingTotalTimeM:TextView = itemView.findViewById(R.id.tv_total_work_time_minute)

        // 근무 정보(상세)
        private val workingB_TimeH:TextView = itemView.findViewById(R.id.tv_basic_work_time_hour)
        private val workingB_TimeM:TextView = itemView.findViewById(R.id.tv_basic_work_time_minute)
        private val workingO_TimeH:TextView = itemView.findViewById(R.id.tv_over_work_time_hour)
        private val workingO_TimeM:TextView = itemView.findViewById(R.id.tv_over_work_time_minute)
        private val workingN_TimeH:TextView = itemView.findViewById(R.id.tv_night_work_time_hour)
        private val workingN_TimeM:TextView = itemView.findViewById(R.id.tv_night_work_time_minute)
        private val workingH_TimeH:TextView = itemView.findViewById(R.id.tv_holiday_work_time_hour)
        private val workingH_TimeM:TextView = itemView.findViewById(R.id.tv_holiday_work_time_minute)

        // 버튼 화살표
        private val arrowBtn:LinearLayout = itemView.findViewById(R.id.ll_btn_arrow)
        private val arrowIcon: ImageView = itemView.findViewById(R.id.iv_arrow_button)

        // 서브 정보 틀
        private val detailBox:LinearLayout = itemView.findViewById(R.id.ll_detail_box)

        // 공지 메세지들
        private val workDayTxCm:TextView =itemView.findViewById(R.id.tv_notice_work_day)
        private val workWeekTxCm:TextView =itemView.findViewById(R.id.tv_notice1)
        private val totalTxCm:TextView =itemView.findViewById(R.id.tv_notice2)
        private val basicTxCm:TextView =itemView.findViewById(R.id.tv_notice3)
        private val overTxCm:TextView =itemView.findViewById(R.id.tv_notice4)
        private val nightTxCm:TextView =itemView.findViewById(R.id.tv_notice5)
        private val holiDayTxCm:TextView =itemView.findViewById(R.id.tv_notice6)


        /**
         * adapterPosition is read at click time rather than at bind time, so it follows rows that
         * have moved. During a removal it can be RecyclerView.NO_POSITION, which is -1.
         */
        private fun onArrow(item: ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo, view:View) {
            listener?.onArrowClick(item, adapterPosition)
        }
        private fun onProfile(item: ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo, view:View) {
            listener?.onProfileClick(item, adapterPosition)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo, type: Int, layoutType: Int) {

            // Logs the isChecked flag on every bind.
            Logger.log("${item.isChecked}")

            // Appends the profile path to a fixed base address, and the whole joined string is
            // URL-decoded before loading.
            val url = StringBuilder().apply {
                append("https://img.app.example/unsafe/")
                append(item.profile_img_url)
            }.toString()

            // Glide shows the same placeholder while loading and on failure, and crops the result
            // to a circle.
            Glide.with(itemView)
                .load(URLDecoder.decode(url, "UTF-8"))
                .placeholder(R.drawable.placeholder_profile)  // 로딩 중 기본 이미지
                .error(R.drawable.placeholder_profile)        // 에러 발생 시 기본 이미지
                .circleCrop()                               // 원형으로 자르기
                .into(profileImg)


            // A null staff_num becomes "(설정필요)". Otherwise the number is wrapped in parentheses,
            // e.g. 7 gives "(7)", and added straight after the name with no space.
            val customerNo = if (item.staff_num != null) "(${item.staff_num})" else "(설정필요)"
            employName.text = item.staff_name + customerNo


            // A salary_type of 1 maps to 월급직 and 2 maps to 일급직. Any other value falls through to
            // 시급직.
            val employPositionText = if(item.salary_type != 1) {
                if (item.salary_type == 2) {
                    "일급직"
                } else {
                    "시급직"
                }
            } else {
                "월급직"
            }
            employPosition.text = employPositionText

            // Only an exact "재직" gets "중" appended and blue text. Every other state is shown
            // unchanged in red-orange.
            if(item.staff_state == "재직") {
                val postStatus:String = item.staff_state + "중"
                employStatus.text = postStatus
                employStatus.setTextColor(Color.parseColor("#007bff"))
            }else{
                employStatus.text = item.staff_state
                employStatus.setTextColor(Color.parseColor("#ff3c00"))
            }

            // 근무 상세 정보 (Basic)
            val totalDay:String = item.work_day.toString() + "일"
            workingDay.text = totalDay
            workingWeek.text = item.work_time_allowance_weekly_count.toString()

            // All four fields are minute counts, and the total is their sum. For example 480 + 60
            // + 30 + 0 = 570 minutes shows as hours "9" and minutes "30".
            val totalTime = (item.work_time + item.work_time_allowance_night + item.work_time_allowance_overtime + item.work_time_allowance_holiday)
            // This is floor division: integer division truncates toward zero, so one is subtracted
            // when there is a remainder and the value is negative. For example, -61 gives -1 from
            // division, and the check turns it into -2, which pairs with -61.mod(60) = 59.
            workingTotalTimeH.text = ((totalTime / 60).let { quotient ->
                if ((totalTime % 60 != 0) && ((totalTime xor 60) < 0)) quotient - 1 else quotient
            }).toString()
            // mod(60) always gives 0 to 59, and values under 10 get a leading zero. For example 65
            // minutes shows as "1" and "05".
            workingTotalTimeM.text = if(totalTime.mod(60)<10){
                "0" + totalTime.mod(60)
            }else{
                totalTime.mod(60).toString()
            }

            // 근무 상세 정보 (Detail)
            workingB_TimeH.text = ((item.work_time / 60).let { quotient ->
                if ((item.work_time % 60 != 0) && ((item.work_time xor 60) < 0)) quotient - 1 else quotient
            }).toString()
            // The same hour and minute split is applied to the base work_time, and then to
            // overtime, night and holiday minutes in turn.
            workingB_TimeM.text = if(item.work_time.mod(60)<10){
                "0" + item.work_time.mod(60)
            }else{
                item.work_time.mod(60).toString()
            }

            workingO_TimeH.text = ((item.work_time_allowance_overtime / 60).let { quotient ->
                if ((item.work_time_allowance_overtime % 60 != 0) && ((item.work_time_allowance_overtime xor 60) < 0)) quotient - 1 else quotient
            }).toString()
            workingO_TimeM.text = if(item.work_time_allowance_overtime.mod(60)<10){
                "0" + item.work_time_allowance_overtime.mod(60)
            }else{
                item.work_time_allowance_overtime.mod(60).toString()
            }

            workingN_TimeH.text = ((item.work_time_allowance_night / 60).let { quotient ->
                if ((item.work_time_allowance_night % 60 != 0) && ((item.work_time_allowance_night xor 60) < 0)) quotient - 1 else quotient
            }).toString()
            workingN_TimeM.text = if(item.work_time_allowance_night.mod(60)<10){
                "0" + item.work_time_allowance_night.mod(60)
            }else{
                item.work_time_allowance_night.mod(60).toString()
            }

            workingH_TimeH.text = ((item.work_time_allowance_holiday / 60).let { quotient ->
                if ((item.work_time_allowance_holiday % 60 != 0) && ((item.work_time_allowance_holiday xor 60) < 0)) quotient - 1 else quotient
            }).toString()
            workingH_TimeM.text = if(item.work_time_allowance_holiday.mod(60)<10){
                "0" + item.work_time_allowance_holiday.mod(60)
               }else{
                item.work_time_allowance_holiday.mod(60).toString()
            }


            // 일 변동 텍스트 설정
            if(item.work_day_is_changed){
                // Each notice is VISIBLE only when its own changed flag is true. Otherwise it is
                // GONE, so it takes no space in the card.
                workDayTxCm.visibility = View.VISIBLE
            }else{
                workDayTxCm.visibility = View.GONE
            }
            // 주 변동 텍스트 설정
            if(item.work_time_allowance_weekly_count_is_changed){
                workWeekTxCm.visibility = View.VISIBLE
            }else{
                workWeekTxCm.visibility = View.GONE
            }
            // 변동 텍스트 설정
            if(item.work_time_is_changed|| item.work_time_allowance_overtime_is_changed||item.work_time_allowance_night_is_changed||item.work_time_allowance_holiday_is_changed){
                // The total notice appears when any of the four minute fields changed, because the
                // total shown above is built from all four of them.
                totalTxCm.visibility = View.VISIBLE

            }else{
                totalTxCm.visibility = View.GONE
            }
            // These per-field notices match the detail rows: base, overtime, night and holiday.
            if(item.work_time_is_changed){
                basicTxCm.visibility = View.VISIBLE
            }else{
                basicTxCm.visibility = View.GONE
            }
            if(item.work_time_allowance_overtime_is_changed){
                overTxCm.visibility = View.VISIBLE
            }else{
                overTxCm.visibility = View.GONE
            }
            if(item.work_time_allowance_night_is_changed){
                nightTxCm.visibility = View.VISIBLE
            }else{
                nightTxCm.visibility = View.GONE
            }
            if(item.work_time_allowance_holiday_is_changed){
                holiDayTxCm.visibility = View.VISIBLE
            }else{
                holiDayTxCm.visibility = View.GONE
            }

            // listener 블록
            arrowBtn.setOnClickListener { onArrow(item, it) }

            // 레이아웃 유형에 따라 프로필 체크 표시 제어
            if(type<3) {
                // Only when type is below 3 does a profile tap reach the listener. For type 3 and
                // above, no profile click handler is set here.
                profileImg.setOnClickListener { onProfile(item, it) }
                if(item.isChecked){
                    checkProfileImg.visibility = View.VISIBLE
                }else{
                    // Color 0 is fully transparent, which clears any background on the profile
                    // image.
                    profileImg.setBackgroundColor(0)
                    checkProfileImg.visibility = View.GONE
                }
            }else{
                if(item.isChecked){
                    checkProfileImg.visibility = View.VISIBLE
                    // For type 3 and above, a checked row swaps the overlay to the noncheck
                    // drawable and tints it by multiplying with light gray.
                    checkProfileImg.setImageResource(R.drawable.noncheck)
                    checkProfileImg.setColorFilter(Color.parseColor("#e0e0e0"), PorterDuff.Mode.MULTIPLY)
                }else{
                    // For type 3 and above, an unchecked row dims the profile image itself with
                    // the same gray multiply tint.
                    profileImg.setColorFilter(Color.parseColor("#e0e0e0"), PorterDuff.Mode.MULTIPLY)
                }
            }

            // Runs after the type branch for every type, so this visibility is the final one. For
            // example, a type 3 row that is unchecked ends with the overlay GONE and the profile
            // background cleared.
            if(item.isChecked){
                checkProfileImg.visibility = View.VISIBLE
            }else{
                profileImg.setBackgroundColor(0)
                checkProfileImg.visibility = View.GONE
            }

            // 상세 보기 여부에 따라 출력
            if(item.isDetailed){
                // The rotation is an absolute target over 200 ms, so rebinding a row that is
                // already expanded causes no visible turn. At 180 degrees the arrow points the
                // opposite way.
                detailBox.visibility = View.VISIBLE
                arrowIcon.animate()
                    .setDuration(200) // 애니메이션 지속 시간
                    .rotation(180f) // 180도 회전
            }else{
                // Collapsing hides the detail rows and turns the arrow back to 0 degrees, again
                // only moving if its angle differs.
                detailBox.visibility = View.GONE
                arrowIcon.animate()
                    .setDuration(200)
                    .rotation(0f)
            }

        }

    }

}
