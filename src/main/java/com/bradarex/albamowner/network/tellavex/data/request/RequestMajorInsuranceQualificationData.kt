/*
 * Holds the values of an insurance qualification request. Four insurance kinds each pair a Boolean
 * flag with a code and a name, and they sit alongside store, user, salary and signature details.
 */
package com.bradarex.albamowner.network.tellavex.data.request

/**
 * Every property is nullable and has no default, so callers must pass each argument explicitly,
 * even as null. Monthly salary, weekly work time and qualification date are strings, not numbers.
 */
data class RequestMajorInsuranceQualificationData(
    val address: String?,
    val certificateNo: String?,
    val companyOwnerName: String?,
    val departmentName: String?,
    val employeeName: String?,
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
    val monthlySalary: String?,
    val nationalPension: Boolean?,
    val nationalPensionCode: String?,
    val nationalPensionName: String?,
    val ownerYn: Boolean?,
    val qualificationDate: String?,
    val registrationNumber: String?,
    val requestStoreId: Int?,
    val requestUserId: Int?,
    val signatureImg: String?,
    val storeName: String?,
    val storePhone: String?,
    val targetUserId: Int?,
    val weeklyWorkTime: String?
)
