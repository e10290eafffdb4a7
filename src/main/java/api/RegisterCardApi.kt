/*
 * Retrofit declaration for registering a payment card, plus a builder that turns the form values
 * into a JSON body. registerCard returns a Call, so the caller chooses enqueue or execute and
 * checks the HTTP status and body itself.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestRegisterCardData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseRegisterCardData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Registers a payment card for a paid service of the store.
 */
interface RegisterCardApi {

    /**
     * A Call runs only once; a retry needs a new registerCard call or clone().
     */
    @POST("api/v3/payment/card")
    fun registerCard(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseRegisterCardData>

    companion object {
        // Positional, in the order of RequestRegisterCardData.
        fun buildRequestBody(
            cnum1: String, cnum2: String, cnum3: String, cnum4: String,
            expiryMonth: String, expiryYear: String, cpass: String, cbirth: String,
            instantPayment: Boolean, storeId: Int, userId: Int, serviceType: Int, productType: Int
        ): RequestBody {
            val data = RequestRegisterCardData(
                cnum1, cnum2, cnum3, cnum4, expiryMonth, expiryYear, cpass, cbirth,
                instantPayment, storeId, userId, serviceType, productType
            )
            // Gson writes the whole RequestRegisterCardData, keeping the Boolean and Int values as
            // JSON booleans and numbers.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
