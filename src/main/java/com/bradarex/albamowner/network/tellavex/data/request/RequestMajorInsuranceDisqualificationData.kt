/*
 * Holds one request's fields as an immutable data class with value-based equals, hashCode,
 * toString and copy; it has no behavior of its own.
 */
package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Four insurance kinds each appear as a Boolean flag plus code and name strings. Only the two
 * month-of-working fields are non-null, so a caller must supply them, while every other field may
 * be null.
 */
data class RequestMajorInsuranceDisqualificationData (
    val address: String?,
    val certificateNo: String?,
    val companyOwnerName: String?,
    val departmentName: String?,
    val disqualificationDate: String?,
    val employeeName: String?,
    val employeePhoneNumber: String?,
    val employmentInsurance: Boolean?,
    val employmentInsuranceCode: String?,
    val employmentInsuranceName: String?,
    val faxNumber: String?,
    val healthInsurance: Boolean?,
    val healthInsuranceCode: String?,
    val healthInsuranceName: String?,
    val industrialAccidentInsurance: Boolean?,
    val industrialAccidentInsuranceCode: String?,
    val industrialAccidentInsuranceName: String?,
    val nationalPension: Boolean?,
    val nationalPensionCode: String?,
    val nationalPensionName: String?,
    val presentMonthOfWorking: String, //월 근무일수(퇴직월)
    val presentTotalAnnualRemuneration: String?, //총 연지급액(퇴직월)
    val previousMonthOfWorking: String, //월 근무일수(전월)
    val previousTotalAnnualRemuneration: String?, //총 연지급액(전월)
    val registrationNumber: String?,
    val requestStoreId: Int?,
    val requestUserId: Int?,
    val signatureImg: String?,
    val storeName: String?,
    val storePhone: String?,
    val targetUserId: Int?
)
