/*
 * Fetches the profile with a suspend GET that identifies the user only through the caller's
 * headers. HTTP errors arrive in the Response.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface ProfileApi {
    /**
     * Get profile information
     */
    @GET("api/v3/user/getProfile")
    suspend fun getProfile(
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseGetProfileData>
}
