package app.network

import android.content.Context
import api.ApiService
import retrofit2.Retrofit

/**
 * The Retrofit instance lives in the companion, so it is shared by every ApiProvider.
 */
class ApiProvider {
  fun initRetrofit(context: Context) {
    mRetrofit = ApiClientFactory().createRetrofit(context)
  }

  /**
   * Reading this before initRetrofit throws because the lateinit field is unset; each read builds
   * a new service proxy.
   */
  val api: ApiService
    get() = mRetrofit.create(ApiService::class.java)

  companion object {
    private lateinit var mRetrofit: Retrofit
  }
}
