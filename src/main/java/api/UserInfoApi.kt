/*
 * Retrofit declarations of the three start-up reads, each returning a Call that runs once;
 * getStoreList and getProfile take the caller's header map.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetProfileData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseVersionData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * Calls made at start: server status with the app versions and notices (no headers, since the
 * user may not be signed in), the owner's store list and the profile.
 */
interface UserInfoApi {

    @GET("api/v3/health/serverStatus")
    fun getVersion(): Call<ResponseVersionData>

    /**
     * The whole store list comes back in one response; the call has no paging parameter.
     */
    @GET("api/v3/store/owner/newlist")
    fun getStoreList(@HeaderMap headers: Map<String, String>): Call<ResponseStoreListData>

    @GET("api/v3/user/getProfile")
    fun getProfile(@HeaderMap headers: Map<String, String>): Call<ResponseGetProfileData>
}
