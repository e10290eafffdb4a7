/*
 * Declares the staff role lookup and manager-adding endpoints, with one builder that serializes
 * the four ids for addManager into a UTF-8 JSON body. Both calls return Call objects, and both
 * paths start with a slash, so Retrofit resolves them from the host root rather than under the
 * base URL's path.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestAddAuthorityData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetAuthorityData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthorityApi {

    companion object AuthorityRequests {
        /**
         * Builds the body for addManager; all four arguments are non-null Ints, so every field is
         * present in the JSON.
         */
        fun buildAddAuthority(id: Int, rootId: Int, adminId: Int, authorities: Int): RequestBody {
            val requestData = RequestAddAuthorityData(
                id = id,
                rootId = rootId,
                adminId = adminId,
                authorities = authorities
            )

            val jAuthority = Gson().toJson(requestData)
            val mediaTypeAuthority = "application/json; charset=utf-8".toMediaType()
            return jAuthority.toRequestBody(mediaTypeAuthority)
        }
    }

    /**
     * Both ids are nullable here, but Retrofit throws when a path value is null while it builds
     * the request.
     */
    @GET("/api/v3/user/{staffId}/stores/{storeId}/role")
    fun getStaffRole(
        @HeaderMap header: Map<String, String>,
        @Path("staffId") staffId: Int?,
        @Path("storeId") storeId: Int?
    ): Call<ResponseGetAuthorityData>

    @POST("/api/v3/owner/auth/addManager")
    fun addManager(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<BaseResponse>
}
