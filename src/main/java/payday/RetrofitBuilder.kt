/*
 * Builds the Retrofit instance for payday calls. It pairs a Gson converter and a base URL with an
 * OkHttp client that has 40-second connect, write and read timeouts. The client first runs an
 * interceptor that adds headers to each request, then a connectivity check.
 */
package payday

import android.content.Context
import app.insurance.reason.AppPreferences
import app.network2.NetworkConnectionInterceptor
import com.google.gson.GsonBuilder
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitBuilder {
    /**
     * Copies the outgoing request and adds JSON accept and content-type headers, a fixed
     * app-version value and the stored device id. If no user id is stored, the user-id header is
     * sent as an empty string, so the header is always present.
     */
    private fun addHeaders(context: Context, chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
            .addHeader("Accept", "application/json;charset=UTF-8")
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("app-version", "5.0.14020")
            .addHeader("uuid", AppPreferences.getDeviceId(context))
        val userId = AppPreferences.getUserId(context)
        return chain.proceed(
            requestBuilder.addHeader(
                "x-tellavex-user-id",
                userId ?: ""
            ).build()
        )
    }

    /**
     * Parses each logged line as a JSON object only to choose its level. For example, {"ok":true}
     * parses and is logged at debug, while "--> POST /x" throws JSONException and is logged at
     * error under the same tag.
     */
    private fun logResponse(message: String) {
        try {
            JSONObject(message)
            Logger.tag("OKHTTP_PAYDAY").debug(message)
        } catch (e: JSONException) {
            Logger.tag("OKHTTP_PAYDAY").error(message)
        }
    }

    fun createRetrofit(context: Context): Retrofit {
        // Configured at body level but never added to the client below.
        val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor { message: String ->
            logResponse(message)
        }
            .setLevel(HttpLoggingInterceptor.Level.BODY)

        // Added after the header interceptor; fails the call with NetworkException when the
        // device has no Wi-Fi or cellular link.
        val authInterceptor = NetworkConnectionInterceptor(context)

        // The base URL comes from a JVM system property when that property is set, and from the
        // fixed default otherwise. Gson is lenient, so slightly malformed JSON is still accepted.
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl(System.getProperty("albamowner.payday.url", "https://api.service.example"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))

        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .addInterceptor { chain: Interceptor.Chain ->
                this.addHeaders(
                    context,
                    chain
                )
            }
            .addInterceptor(authInterceptor)
        val client = clientBuilder.build()
        return retrofitBuilder.client(client).build()
    }

    companion object
}
