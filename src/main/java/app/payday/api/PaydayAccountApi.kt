/*
 * Declares the Retrofit endpoints for linking an account, checking a registration number, creating
 * a store and listing templates, plus a companion that turns call arguments into JSON request
 * bodies. A caller builds a body with one of the companion's functions and passes it to the
 * matching POST method. Each method returns a Retrofit Call that does nothing until it is executed
 * or enqueued, and a Call can run only once. These paths carry no leading slash, so Retrofit
 * resolves them against the base URL's own path rather than the host root.
 */
package app.payday.api

import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.request.RequestLinkUpData
import com.bradarex.albamowner.network.payday.data.request.RequestStoresData
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import com.bradarex.albamowner.network.payday.data.response.ResponseCreatedStoreData
import com.bradarex.albamowner.network.payday.data.response.ResponseLinkUpData
import com.bradarex.albamowner.network.payday.data.response.ResponseTemplateData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaydayAccountApi {
    /**
     * 페이데이 링크업
     */
    @GET("payroll/api/v1/payday/account/link-up")
    fun getLinkUpAccount(@Query("tellavex_user_id") tellavexUserId: Int): Call<ResponseLinkUpData>

    /**
     * 페이데이 링크업
     */
    @POST("payroll/api/v1/payday/account/link-up")
    fun postLinkUpAccount(@Body body: RequestBody): Call<ResponseLinkUpData>

    @GET("payroll/api/v1/tellavex/companys/reg-num/repetition-confirm")
    fun repetitionConfirm(@Query("company_reg_num") companyRegNum: String): Call<ResponseBasicPayday>

    @POST("payroll/api/v1/tellavex/companys/stores")
    fun postCreateStore(@Body body: RequestBody): Call<ResponseCreatedStoreData>

    @GET("payroll/api/v1/tellavex/stores/template")
    fun getTemplateList(): Call<ResponseTemplateData>

    /*
     * Builds the JSON request bodies for this API.
     */
    companion object AccountRequestBuilder {
        // Null arguments are allowed here, and Gson's default settings leave a null field out of
        // the JSON entirely rather than writing null.
        fun buildLinkUpRequest(
            userName: String?, userEmail: String?, userPhoneNum: String?, ciKey: String?, tellavexUserId: Int
        ): RequestBody {
            return Gson().toJson(
                RequestLinkUpData(
                    userName, userEmail, userPhoneNum, ciKey, tellavexUserId
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildStoresRequest(
            companyLatitude: Long, companyLongitude: Long, companyName: String,
            companyRegNum: String, templateId: Int
        ): RequestBody {
            // companyName is passed twice, filling both the third and the sixth constructor
            // argument, so both of those fields receive the same string.
            return Gson().toJson(
                RequestStoresData(
                    companyLatitude, companyLongitude, companyName, companyRegNum, templateId,
                    companyName
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
