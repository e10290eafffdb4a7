/*
 * Fails an OkHttp call early by throwing NetworkException when the device has no Wi-Fi or cellular
 * network; otherwise the request continues down the chain with the same contents.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.exception.NetworkException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val mContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs on every intercepted request, so an offline device gets the exception
        // from the call itself rather than a later connection error.
        if (!isNetworkAvailable()) {
            throw NetworkException()
        }
        return chain.proceed(chain.request().newBuilder().build())
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            // Any other transport, such as Ethernet, is treated as offline.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }
}
