package app.network

import android.content.Context
import api.AccreditedApi
import retrofit2.Retrofit

/**
 * The Retrofit instance lives in the companion, so it is shared by every ApiProvider.
 */
class ApiProvider {
  fun initRetrofit(context: Context) {
    mRetrofit = ApiClientFactory().createRetrofit(context)
  }

  /**
   * Calling this before initRetrofit throws because the lateinit field is unset; each call builds
   * a new service proxy.
   */
  fun getApi(): AccreditedApi = mRetrofit.create(AccreditedApi::class.java)

  companion object {
    private lateinit var mRetrofit: Retrofit
  }
}
