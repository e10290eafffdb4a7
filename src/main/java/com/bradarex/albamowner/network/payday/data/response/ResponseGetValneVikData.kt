package com.bradarex.albamowner.network.payday.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.sydalor.BaseResponse

data class ResponseGetValneVikData(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: Data?
) : BaseResponse() {

    /**
     * Settings grouped as basic info, break time, insurance and income tax, and hourly pay. The
     * day and option flags are Int rather than Boolean, so their meaning follows the server's
     * numeric values. Gson can leave non-null String fields such as workStartHour null when a key
     * is missing.
     */
    data class Data(

        /*
        * Basic Info
        * */
        //사업장 고유 ID
        @SerializedName("store_id")
        val storeId: Int,
        //일요일 유노동 일무급 여부
        @SerializedName("week_sun_flag")
        val weekSunFlag: Int,
        //월요일 유노동 일무급 여부
        @SerializedName("week_mon_flag")
        val weekMonFlag: Int,
        //화요일 유노동 일무급 여부
        @SerializedName("week_tue_flag")
        val weekTueFlag: Int,
        //수요일 유노동 일무급 여부
        @SerializedName("week_wed_flag")
        val weekWedFlag: Int,
        //목요일 유노동 일무급 여부
        @SerializedName("week_thu_flag")
        val weekThuFlag: Int,
        //금요일 유노동 일무급 여부
        @SerializedName("week_fri_flag")
        val weekFriFlag: Int,
        //토요일 유노동 일무급 여부
        @SerializedName("week_sat_flag")
        val weekSatFlag: Int,
        //근무시작시
        @SerializedName("work_start_hour")
        val workStartHour: String,
        //근무종료시
        @SerializedName("work_end_hour")
        val workEndHour: String,


        /*
        * Break Time Part
        * */
        //휴게시간 사용 유무
        @SerializedName("break_time_option")
        val breakTimeOption: Int,

        //기준 근로시간 (모든 휴게시간 공통 근로시간)
        @SerializedName("break_time_work_hour")
        val breakTimeWorkHour: Int,

        //휴식시간(모든 휴게시간 공통 쉬는시간)
        @SerializedName("break_time_work_rest_minute")
        val breakTimeWorkRestMinute: Int,

        //직원시간 차등 설정
        @SerializedName("break_time_work_staff_differ")
        val breakTimeWorkStaffDiffer: Int,

        @SerializedName("break_time_specify_time_json")
        val breakTimeSpecifyTimeJson: ArrayList<BreakTime>?,


        /*
        * Regular Salary Part (사대보험, 소득세 설정)
        * */
        //고용보험, 국민연금 보험 대상 여부
        @SerializedName("income_employee_flag")
        val incomeEmployeeFlag: Int,

        //산재보험 대상 여부
        @SerializedName("income_business_flag")
        val incomeBusinessFlag: Int,

        //일용직 여부
        @SerializedName("income_daily_flag")
        val incomeDailyFlag: Int,

        //특수직종 사업소득 여부
        @SerializedName("income_etc_flag")
        val incomeEtcFlag: Int,

        //건설일용 퇴직공제대상 여부
        @SerializedName("income_retire_flag")
        val incomeRetireFlag: Int,


        /*
        * Work Hourly Part
        * */
        @SerializedName("work_salary_exist")
        val workSalaryExist: Int,

        @SerializedName("work_salary_option")
        val workSalaryOption: Int,

        @SerializedName("work_hourly_exist")
        val workHourlyExist: Int,

        @SerializedName("work_round_pay")
        val workRoundPay: Int
    )


    //휴게시간 분단
    @Parcelize
    data class BreakTime(
        @SerializedName("start")
        val start: String,
        @SerializedName("end")
        val end: String
    ) : Parcelable
}
