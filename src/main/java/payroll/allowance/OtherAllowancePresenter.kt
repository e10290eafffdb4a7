package payroll.allowance

/**
 * Each mutating call sends its request asynchronously; results reach the view only through
 * OtherAllowanceView callbacks, never as return values.
 */
interface OtherAllowancePresenter {
    /** 지급할증 기타수당추가  */
    fun addAllowance(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean)

    /** 지급할증 비과세수당추가  */
    fun addTaxFreeAllowance(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean)

    /** 지급할증 기타수당기타삭제 */
    fun deleteAllowance(name: String, type: String)

    /** 지급할증 공제추가  */
    fun addDeduction(type: String, optionType: String, name: String, defaultValue: String, isRequired: Boolean, carryOverKey: Boolean)

    /** 지급할증 공제삭제 */
    fun deleteDeduction(name: String, type: String)

    /** 지급할증 비과세 삭제 */
    fun deleteTaxFreeAllowance(name: String, type: String)

    /** 지급할증 기타수당 전체 정보 조회  */
    fun getOtherAllowance()
}
