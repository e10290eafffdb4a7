/*
 * Declares Retrofit calls that create payroll users, assign them to stores, fetch one payroll
 * staff record and list a store's staff. A companion builds the JSON bodies that the two POSTs
 * take. A caller builds a body with a companion function, then passes it with its own header map
 * to the matching POST. The GETs need only headers and an Int id.
 */
package app.payday.api

import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.request.RequestPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.request.RequestUpdatePayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponseAddPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAllStoreStaffInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponseUpdatePayrollAuthorityData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface PayrollAuthorityApi {
    @POST("/payroll/web/v1/users/create")
    fun addPayrollAuthority(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?
    ): Call<ResponseAddPayrollAuthorityData>

    /**
     * Takes the userId and store list built by buildUpdateAuthorityBody.
     */
    @POST("/payroll/web/v1/stores/roles/create")
    fun updatePayrollRoles(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?
    ): Call<ResponseUpdatePayrollAuthorityData>

    /**
     * A null payrollStaffId makes Retrofit throw when the request is built, as path values must
     * not be null.
     */
    @GET("/payroll/web/v1/stores/users/{payrollStaffId}")
    fun getPayrollStaff(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStaffId") payrollStaffId: Int?
    ): Call<ResponseGetPayrollAuthorityData>

    /**
     * This v2 path is keyed by tellavexStoreId, not by a payroll id.
     */
    @GET("/payroll/web/v2/tellavex-stores/{tellavexStoreId}/storeStaffs")
    fun getAllStoreStaffs(
        @HeaderMap headers: Map<String, String>,
        @Path("tellavexStoreId") tellavexStoreId: Int?
    ): Call<ResponseGetAllStoreStaffInfo>

    companion object AuthorityBodyFactory {
        // The arguments go positionally to RequestPayrollAuthorityData. All six are Strings, so a
        // swapped pair such as email and phone still compiles and sends wrong values. A new Gson
        // serializes the object to UTF-8 JSON.
        fun buildAuthorityBody(
            authorityCode: String,
            name: String,
            email: String,
            phone: String,
            storeId: String,
            tellavexUserId: String
        ): RequestBody {
            return Gson().toJson(
                RequestPayrollAuthorityData(
                    authorityCode, name, email, phone, storeId, tellavexUserId
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // storeIds becomes a JSON array, and an empty list is sent as [].
        fun buildUpdateAuthorityBody(userId: String, storeIds: List<String>): RequestBody {
            return Gson().toJson(
                RequestUpdatePayrollAuthorityData(
                    userId, storeIds
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
