/*
 * Declares only getProfile, which matches UserApi.getProfile in path, header map and response
 * type.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface UserProfileApi {

    @GET("api/v3/user/getProfile")
    fun getProfile(@HeaderMap header: Map<String, String>): Call<ResponseGetProfileData>
}
