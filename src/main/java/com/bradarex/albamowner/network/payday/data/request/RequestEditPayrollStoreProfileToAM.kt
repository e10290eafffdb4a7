package com.bradarex.albamowner.network.payday.data.request

/**
 * Request body for a store's payroll profile. Flags are Ints. Only the bank fields, firm_bank_flag
 * and tax_agent_flag may be null.
 */
data class RequestEditPayrollStoreProfileToAM (

    // 기본 설정
    val company_ocr_flag : Int, // OCR 결과 반영 여부
    val company_certificate_flag : Int, // 사업자등록증 제출 여부

    // CMS
    val cms_withdraw_flag: Int, // CMS 출금 여부
    val cms_bankbook_flag: Int, // CMS 통장 사본 여부

    // 급여대행
    val salary_transfer_flag: Int, // 급여 이체 여부
    val bank_code: String?, // 급여대행 - 은행
    val bank_account: String?, // 계좌번호
    val bank_account_holder: String?, // 예금주
    val firm_bank_flag: Int?,

    val tax_agent_flag: Int?  // 세무대행 여부
)
