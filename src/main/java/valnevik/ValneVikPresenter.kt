package valnevik

import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import java.util.ArrayList

interface ValneVikPresenter{
    /**
     * Day flags and times are passed through unchanged to the edit request body; the Korean notes
     * name each field's meaning.
     */
    fun editValneVik(
                                monday: Int, // 월요일
                                tuesday: Int, // 화요일
                                wednesday: Int, // 수요일
                                thursday: Int, // 목요일
                                friday: Int, // 금요일
                                saturday: Int, // 토요일
                                sunday: Int, // 일요일
                                workStartHour: String, // 출근시간
                                workEndHour: String, // 퇴근 시간
                                breakTimeOption: String, // 휴게시간 여부
                                breakTimeWorkHour: String, // 휴게시간 근무시간 기준
                                breakTimeWorkRestMinute: String, // 휴게시간 쉬는시간 분 기준
                                breakTimeSpecifyCount: Int, // 휴게시간 지정시간 전체시간
                                breakTimeSpecifyTimeJson: ArrayList<ResponseGetValneVikData.BreakTime>, // 휴게시간 지정시간 시간별 정보
                                workSalaryType: Int, // 근무급여
                                workSalaryAmount: Int, // 급여 금액
                                workSalaryUnit: Int, // 급여 금액 단위
                                workAllowance: Int, // 상여금
                                workNightAllowance: Int, // 야간 근무 수당
                                workHolidayAllowance: Int, // 휴일 근무 수당
                                workSalaryOption: String, // 지급 조건
                                workRoundPayType: Int, // 지급 주기 설정 방법
                                workRoundPay: String) // 설정한 지급 주기 정보
    /**
     * Loads the current conditions; results reach the view through valneVikData.
     */
    abstract fun getValneVik()
}
