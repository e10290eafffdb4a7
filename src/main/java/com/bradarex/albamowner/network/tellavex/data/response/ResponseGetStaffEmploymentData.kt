/*
 * Gson builds this nested response from JSON. It reads the contract start and end times and the
 * employment type under salary, inside the employmentDetailVO object.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * The property name differs from the JSON key, so SerializedName carries the mapping.
 */
class ResponseGetStaffEmploymentData(@SerializedName("employmentDetailVO") val staffEmploymentData: EmploymentDetailVO) : BaseResponse() {
    data class EmploymentDetailVO(
        @SerializedName("salary") val salary: Salary
    ) {
        /**
         * The times stay as raw strings with no parsing here. Only employmentType is declared
         * nullable.
         */
        data class Salary(
            @SerializedName("contract_end_time") val contractEndTime: String,
            @SerializedName("contract_start_time") val contractStartTime: String,
            @SerializedName("employment_type") val employmentType: String?
        )
    }
}
