/*
 * Builds the Retrofit client used for the app's API calls. It uses Gson in lenient mode, a base
 * URL that a JVM system property can replace, and 40-second connect, read and write timeouts.
 * Every request first gets a fixed set of JSON, locale, time zone, key, platform and device
 * headers, then passes the connectivity check.
 */
package network

import android.content.Context
import app.insurance.reason.AppConfig
import app.insurance.reason.DeviceInfo
import app.insurance.reason.LanguageManager
import app.network2.NetworkConnectionInterceptor
import com.google.gson.GsonBuilder
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClientFactory {

    companion object {

    }

    /**
     * Rebuilds each outgoing request with these headers; header() replaces any value of the same
     * name, so these override values set by the caller. The locale, time zone and uuid are read on
     * every request, so a language change shows up on the next call.
     */
    private fun applyHeaders(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val headerReq = req.newBuilder()
            .header("accept", "application/json")
            .header("content-type", "application/json")
            .header("appVersion", "5.0.14020")
            .header("locale", LanguageManager.getLanguage())
            .header("timezone", "${AppConfig.timezone()}")
            .header("Key", AppConfig.apiKey())
            .header("App", "OWNER")
            .header("platform", "ANDROID")
            .header("uuid", "${DeviceInfo.uuid()}")
        return chain.proceed(headerReq.build())
    }


    private fun logResponse(msg: String) {

        // Parsing serves only as a test: a message that forms a JSON object goes to the JSON
        // logger, and anything else (plain lines, arrays, partial bodies) goes to debug.
        try {
            val jsonObj = JSONObject(msg)
            Logger.tag("OKHTTP").json("$msg")
        } catch (e: JSONException) {
            Logger.tag("OKHTTP").debug("$msg")
        }


    }


    /**
     * Needs a Context because DeviceInfo.init runs here, before any request can reach
     * applyHeaders, which reads DeviceInfo.uuid().
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun createRetrofit(context: Context): Retrofit {

        val headerInterceptor = Interceptor { chain -> applyHeaders(chain) }

        // Configured here but not attached to the client
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            // 로그 기록
            logResponse(message)
        }

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

        val headerHttpClient = NetworkConnectionInterceptor(context)

        DeviceInfo.init(context)

        val builder = Retrofit.Builder()
            .baseUrl(System.getProperty("albamowner.tellavex.url", "https://api-v3.service.example"))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )

        val httpClient = OkHttpClient.Builder().also { client ->


            client.connectTimeout(40, TimeUnit.SECONDS)
            client.readTimeout(40, TimeUnit.SECONDS)
            client.writeTimeout(40, TimeUnit.SECONDS)

            // Interceptors run in the order added; headerHttpClient fails the call with
            // NetworkException when the device has no Wi-Fi or cellular link.
            client.addInterceptor(headerInterceptor)

            client.addInterceptor(headerHttpClient)

        }.build()

        return builder.client(httpClient).build()
    }


}
