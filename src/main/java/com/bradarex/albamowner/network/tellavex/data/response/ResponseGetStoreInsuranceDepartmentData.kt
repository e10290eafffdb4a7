/*
 * Gson target for a store's insurance department lookup: the BaseResponse subclass carries one
 * Data object read from the JSON key data and exposed as departmentData.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

class ResponseGetStoreInsuranceDepartmentData(
    @SerializedName("data") val departmentData: Data
) : BaseResponse() {

    /**
     * The four divisionStep fields and faxNumber are nullable, so callers have to handle them
     * being absent; the other fields use non-null types.
     */
    data class Data(
        @SerializedName("insuranceDepartmentInfoId") val insuranceDepartmentInfoId: Int,
        @SerializedName("administrativeDivision") val administrativeDivision: String,
        @SerializedName("divisionStep1") val divisionStep1: String?,
        @SerializedName("divisionStep2") val divisionStep2: String?,
        @SerializedName("divisionStep3") val divisionStep3: String?,
        @SerializedName("divisionStep4") val divisionStep4: String?,
        @SerializedName("headquarterName") val headquarterName: String,
        @SerializedName("branchName") val branchName: String,
        @SerializedName("departmentName") val departmentName: String,
        @SerializedName("faxNumber") val faxNumber: String?
    )

}
