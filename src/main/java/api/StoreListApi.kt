/*
 * Declares one GET for the owner's store list; UserApi.getOwnerStoreList uses the same relative
 * path and response type.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreListData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface StoreListApi {

    @GET("api/v3/store/owner/newlist")
    fun getOwnerStoreList(@HeaderMap header: Map<String, String>): Call<ResponseStoreListData>

}
