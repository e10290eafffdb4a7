/*
 * Declares endpoints for approving staff join requests and for reading the staff list, each fed a
 * JSON body from its companion builder. Unlike most interfaces in this package, both calls take
 * the body before the header map. Retrofit binds parameters by annotation, so this changes only
 * the Kotlin argument order.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestGetStaffListData
import com.bradarex.albamowner.network.tellavex.data.request.RequestJoinRequestApprovalData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface StaffManageApi {

    companion object StaffRequests {
        /**
         * Positional arguments must follow the constructor order of
         * RequestJoinRequestApprovalData. joinStoreCode goes through toString, so a null code
         * becomes the text "null" in the JSON; a null staffId or type is omitted under Gson's
         * defaults.
         */
        fun buildJoinRequestApproval(
            staffId: Int?,
            joinStoreCode: String?,
            type: Int?
        ): RequestBody {
            val requestData = RequestJoinRequestApprovalData(
                staffId,
                joinStoreCode.toString(),
                type
            )
            val jData = Gson().toJson(requestData)
            val mediaType = "application/json; charset=utf-8".toMediaType()
            return jData.toRequestBody(mediaType)
        }

        /**
         * companyId is sent as store_id through toString, so a null becomes "null", and pageNumber
         * is sent in the type field. For example, ("12", 2) gives store_id "12" and type 2.
         */
        fun buildStaffList(
            companyId: String?,
            pageNumber: Int
        ): RequestBody {
            val requestQKEditEnvironment = RequestGetStaffListData(
                store_id = companyId.toString(),
                type = pageNumber
            )

            val jqkEditEnvironment = Gson().toJson(requestQKEditEnvironment)
            val mediaTypeQKEditEnvironment =
                "application/json; charset=utf-8".toMediaType()

            return jqkEditEnvironment.toRequestBody(mediaTypeQKEditEnvironment)
        }
    }

    @POST("/api/v3/owner/manageStaff/joinRequestApproval")
    fun joinRequestApproval(@Body body: RequestBody, @HeaderMap header: Map<String, String>): Call<BaseResponse>

    @POST("/api/v3/owner/manageStaff/getStaffList")
    fun getStaffList(@Body body: RequestBody, @HeaderMap header: Map<String, String>): Call<ResponseGetStaffListData>
}
