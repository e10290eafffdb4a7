/*
 * Describes the JSON reply listing a store's staff, which Gson fills in by the key in each
 * SerializedName annotation. The top level holds a success flag, an optional error and an optional
 * response, and the staff entries sit in a list inside that response.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse
import java.util.ArrayList

data class ResponseGetAllStoreStaffInfo(
    @SerializedName("success")
    val success : Boolean,


    @SerializedName("error")
    val error : Error?,
    @SerializedName("response")
    val response : Response?
): BaseResponse(){
    data class Error(
        @SerializedName("status")
        val status : Int?,


        @SerializedName("message")
        val message : String?
    )
    data class Response(

        @SerializedName("storeStaffInfos")
        val storeStaffInfos : ArrayList<StoreStaffInfos>?
    ){
        /**
         * One staff entry; every field is nullable, so a key missing from the JSON leaves that
         * field null.
         */
        data class StoreStaffInfos(
            @SerializedName("storeStaffId")
            val storeStaffId : Int?,

            @SerializedName("tellavexUserId")
            val tellavexUserId : Int?,

            @SerializedName("staffInfoId")
            val staffInfoId : Int?,

            @SerializedName("settingMapperId")
            val settingMapperId : Int?,

            @SerializedName("isPayrollAdmin")
            val isPayrollAdmin : Boolean?,

            @SerializedName("isAssociatePaydayService")
            val isAssociatePaydayService : Boolean?
        )
    }
}
