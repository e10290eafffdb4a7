/*
 * Describes the JSON body of a staff-list reply for Gson to fill in: the outer class holds a
 * service type and a list of staff entries, and each entry maps server keys to typed fields,
 * followed by a few mutable fields kept on the device rather than sent by the server.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import net.sydalor.BaseResponse

/**
 * Gson matches each property by its SerializedName key; staffList is nullable, so callers must
 * handle a reply that carries no list.
 */
class ResponseGetStaffListData(
    @SerializedName("service_type")
    val serviceType: Int,

    @SerializedName("staffList")
    val staffList: ArrayList<StaffData>?
) : BaseResponse() {

    /**
     * The JSON key, not the property name, decides the mapping, so evveTec is filled from
     * commute_open. As a data class, equals and hashCode cover every constructor property,
     * including isChecked, so toggling a checkbox makes an entry unequal to its earlier copy.
     */
    data class StaffData(
        @SerializedName("commute_open")
        val evveTec: Int,

        @SerializedName("commute_open_web")
        val commuteOpeWeb: String,

        @SerializedName("contract_days")
        val contractDays: Int,

        @SerializedName("contract_flag")
        val contractFlag: Int,

        @SerializedName("contract_hours")
        val contractHours: Float,

        @SerializedName("device_name")
        val deviceName: String,

        @SerializedName("email")
        val email: String,

        @SerializedName("join_date")
        val joinDate: String?,

        @SerializedName("join_request_date")
        val joinRequestDate: String?,

        @SerializedName("join_type")
        val joinType: Int,

        @SerializedName("name_index")
        var nameIndex: String,

        @SerializedName("phone")
        val phone: String,

        @SerializedName("position")
        val position: Int,

        @SerializedName("profile_img")
        val profileImg: String?,

        @SerializedName("resign_date")
        val resignDate: String?,

        @SerializedName("role_id")
        val roleId: Int,

        @SerializedName("salary")
        val salary: Int,

        @SerializedName("status")
        val status: Int,

        @SerializedName("store_id")
        val storeId: Int,

        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("user_name")
        val userName: String,

        @SerializedName("employment_type")
        val employment_type: Int?,

        @SerializedName("department")
        val department: String?,

        @SerializedName("rank")
        val rank: String?,

        // Client-side state, not part of the server response
        var isHavePayrollPermission: Boolean? = false,

        var staffInfoStoreStaffId: String? = "",
        var staffInfoStaffInfoId: String? = "",
        var staffInfoSettingMapperId: String? = "",


        var isChecked: Boolean = false
    )
}
