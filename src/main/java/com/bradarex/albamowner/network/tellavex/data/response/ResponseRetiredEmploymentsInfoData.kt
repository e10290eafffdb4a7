/*
 * Gson fills the "employments" JSON array into a list of Employments records, each holding one
 * job's dates, company name and address, department, rank and an optional contract id.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import net.sydalor.BaseResponse

data class ResponseRetiredEmploymentsInfoData(
    @SerializedName("employments")
    val employments: ArrayList<Employments>
) : BaseResponse() {
    /**
     * endDate, resignDate and contractId are nullable, so callers must handle their absence; the
     * other string fields are declared non-null.
     */
    data class Employments(
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("resign_date")
        val resignDate: String?,
        @SerializedName("company_name")
        val companyName: String,
        @SerializedName("company_address")
        val companyAddress: String,
        @SerializedName("department")
        val department: String,
        @SerializedName("rank")
        val rank: String = "",
        @SerializedName("contract_id")
        val contractId: Int?
    )
}
