/*
 * Declares one suspend GET for a store's profile. The leading slash resolves from the host root,
 * and HTTP error statuses come back inside the Response.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreProfileDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface StoreProfileApi {

    @GET("/api/v3/stores/{storeId}/profile")
    suspend fun getStoreProfile(
        @HeaderMap header: Map<String, String>,
        @Path("storeId") storeId: Int
    ): Response<ResponseStoreProfileDetail>
}
