package app.payroll.probation

/**
 * 수습 급여 계산
 * */
interface ProbationService {

    /**
     * 수습 설정 API 값 가져오기
     * */
    suspend fun getProbationData()

    /**
     * @param probationExist 수습 여부
     * @param wageRatio 근로자가 지급받는 임금의 비율
     * */
    suspend fun postProbationData(probationExist: Boolean, wageRatio: Float)

}
