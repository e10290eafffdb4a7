/*
 * Registers a Wi-Fi network for a store device and closes the selecting screen on success.
 * postSeldaLinWifi runs on the IO dispatcher and switches to Main only to show the progress bar.
 * It sends the signed request through safeApiCall, then on ApiSuccess shows a centered toast and
 * finishes the view activity with RESULT_OK. An ApiError is ignored here, so the screen stays
 * open.
 */
package app.seldalin

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import api.StoreDeviceApi
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import com.facebook.react.bridge.UiThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class WifiSelectPresenter (
    val mContext: Context,
    val mWifiSelectView: WifiSelectView
) : SeldaLinPresenter {

    /**
     * Created once from ServiceProvider on first use.
     */
    private val mRetrofitSeldaLinSettingApi: StoreDeviceApi by lazy { createSeldaLinApi() }

    fun getSeldaLinApi(): StoreDeviceApi {
        return mRetrofitSeldaLinSettingApi
    }

    private fun createSeldaLinApi(): StoreDeviceApi {
        return ServiceProvider().getStoreDeviceApi()
    }

    override suspend fun postSeldaLinWifi(
        SSID: String,
        mode: Int,
        password: String,
        BSSID: String,
        channel: Int?
    ): Unit = withContext(Dispatchers.IO) {
        (mWifiSelectView as? BaseActivity)?.run {
            // Only the progress bar call leaves IO, since view calls belong on the main thread.
            withContext(Dispatchers.Main) {
                showProgressBar()
            }
        }

        // createWifiBody receives the mode parameter.
        when (val result = safeApiCall(
            {
                // Body and headers are built inside the lambda, so building them happens within
                // safeApiCall as well.
                val body = StoreDeviceApi.createWifiBody(SSID, mode, password, BSSID, channel)
                val headers = RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.SETTING_COMMUTE_DEVICE_WIFI, null)
                getSeldaLinApi().registerWifi(body, headers)
            },
            mWifiSelectView,
            mContext
        )) {
            is ApiResult.ApiSuccess -> {
                // The toast is posted to the UI thread because this coroutine runs on IO.
                UiThreadUtil.runOnUiThread {
                    showRegisteredToast()
                }
                (mWifiSelectView as? BaseActivity)?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            is ApiResult.ApiError -> {}
        }
    }

    private fun showRegisteredToast() {
        val toast =
            Toast.makeText(mContext, "와이파이가 등록되었습니다.", Toast.LENGTH_SHORT)

        // Centers the toast vertically with no offset.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }
}
