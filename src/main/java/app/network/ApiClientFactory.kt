/*
 * Builds the Retrofit client with a lenient Gson converter, 40-second connect, read and write
 * timeouts, and two interceptors. The first adds JSON content headers, an app version, the device
 * id and the user id to every request; the second is NetworkConnectionInterceptor. Interceptors
 * run in the order they are added, so the headers are attached before the connection interceptor
 * sees the request.
 */
package app.network

import android.content.Context
import com.google.gson.GsonBuilder
import app.network2.NetworkConnectionInterceptor
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.insurance.reason.AppPreferences

class ApiClientFactory {

  private fun interceptRequest(context: Context, chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder()
      .addHeader("Accept", "application/json;charset=UTF-8")
      .addHeader("Content-Type", "application/json;charset=UTF-8")
      .addHeader("app-version", "5.0.14020")
      .addHeader("uuid", AppPreferences.getDeviceId(context))
      .addHeader("x-tellavex-user-id", AppPreferences.getUserId(context) ?: "")
    return chain.proceed(request.build())
  }

  private fun logResponse(message: String) {
    try {
      // Parsing only tests whether the text is a JSON object; anything else, including JSON
      // arrays, is printed as plain text.
      JSONObject(message)
      Logger.tag("OKHTTP_PAYDAY").printJson(message)
    } catch (e: JSONException) {
      Logger.tag("OKHTTP_PAYDAY").printText(message)
    }
  }

  fun createRetrofit(context: Context): Retrofit {
    // This interceptor only adds headers and logs nothing.
    val loggingInterceptor = Interceptor {
      interceptRequest(context, it)
    }
    // Built with BODY level but not attached to the client below
    val httpLoggingInterceptor = HttpLoggingInterceptor {
      logResponse(it)
    }.apply {
      level = HttpLoggingInterceptor.Level.BODY
    }

    val headerInterceptor = NetworkConnectionInterceptor(context)
    return Retrofit.Builder()
      .baseUrl(System.getProperty("albamowner.expense.url", "https://api.expense.example"))
      .addConverterFactory(
        GsonConverterFactory.create(
          GsonBuilder().setLenient().create()
        )
      )
      .client(
        OkHttpClient.Builder()
          .connectTimeout(40L, TimeUnit.SECONDS)
          .readTimeout(40L, TimeUnit.SECONDS)
          .writeTimeout(40L, TimeUnit.SECONDS)
          .addInterceptor(loggingInterceptor)
          .addInterceptor(headerInterceptor)
          .build()
      )
      .build()
  }

  companion object
}
