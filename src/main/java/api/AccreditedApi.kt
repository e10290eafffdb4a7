/*
 * Declares the expense server's finance calls as Retrofit suspend functions, along with builders
 * for their JSON bodies. Each call takes a header map that the caller prepares, and register and
 * setup put the user id into the path. Every call returns Response, so an HTTP error status comes
 * back as a value to inspect, not as an exception.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.expense.data.request.RequestFinanceRegister
import com.bradarex.albamowner.network.expense.data.request.RequestSetupFinance
import com.bradarex.albamowner.network.expense.data.response.ResponseFinanceTokenData
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Expense server calls for the certificate transfer: the token the transfer service is opened
 * with, and the registration and setup of a finance account from a certificate.
 */
interface AccreditedApi {

    /**
     * Posts no body; only the headers go with the request.
     */
    @POST("api/v1/finance/token")
    suspend fun postInvitationValidCode(
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseFinanceTokenData>

    @POST("api/v1/finance/{userId}/register")
    suspend fun postRegister(
        @Path("userId") userId: Int,
        @Body registerRequestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse>

    @POST("api/v1/finance/{userId}/setup")
    suspend fun postSetup(
        @Path("userId") userId: Int,
        @Body setupRequestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<BaseResponse>

    companion object {
        // Positional, in the order of RequestFinanceRegister.
        fun registerRequestBody(pfxData: String, pfxPassword: String): RequestBody {
            // Each call serializes with a new Gson instance; the media type is a valid constant,
            // so toMediaTypeOrNull yields a JSON type here.
            return Gson().toJson(RequestFinanceRegister(pfxData, pfxPassword))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Positional, in the order of RequestSetupFinance.
        fun setupRequestBody(
            financeId: Int, loginType: Int, certFile: String, password: String, certType: String
        ): RequestBody {
            // Serializes the five setup values the same way registerRequestBody serializes its
            // two.
            return Gson().toJson(RequestSetupFinance(financeId, loginType, certFile, password, certType))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}
