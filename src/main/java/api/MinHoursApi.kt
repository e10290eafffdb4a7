/*
 * Creates and confirms short rolls records with calls that carry their ids only in the URL path
 * and send no body.
 */
package api

import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursConfirmData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMinHoursData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface MinHoursApi {

    /**
     * Retrofit rejects a null path value, so storeId must be set despite its nullable type.
     */
    @POST("api/v3/store/{storeId}/rolls/short")
    fun createShortRolls(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: Int?
    ): Call<ResponseMinHoursData>

    @GET("api/v3/rolls/short/{rolls_min_time_id}/confirm")
    fun confirmShortRolls(
        @HeaderMap headers: Map<String, String>,
        @Path("rolls_min_time_id") rollsMinTimeId: Int
    ): Call<ResponseMinHoursConfirmData>
}
