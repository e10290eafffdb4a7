/*
 * Registers a Bluetooth device with the server and closes the screen on success.
 * postSeldaLinBluetooth reads the auth id from preferences, then moves to the IO dispatcher. When
 * the view is a BaseActivity, it shows the progress bar on the main thread. It then sends a signed
 * request through safeApiCall. On ApiSuccess it shows a centered toast on the UI thread and, for a
 * BaseActivity view, sets RESULT_OK and finishes; on ApiError nothing more happens here.
 */
package commute.device

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import api.StoreDeviceApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import com.facebook.react.bridge.UiThreadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class SeldaLinPresenterImpl(
    val mContext: Context,
    val mBluetoothSelectView: SeldaLinView
) : SeldaLinPresenter {
    /**
     * Retrofit BluetoothSelect Api
     */
    private val mRetrofitSeldaLinSettingApi: StoreDeviceApi by lazy {
        // Created on the first getApi call and reused for later registrations.
        createApi()
    }

    fun getApi(): StoreDeviceApi {
        return mRetrofitSeldaLinSettingApi
    }

    private fun createApi(): StoreDeviceApi {
        return ServiceProvider().getStoreDeviceApi()
    }

    private fun showRegisteredToast(presenter: SeldaLinPresenterImpl) {
        val toast = Toast.makeText(presenter.mContext, "블루투스가 등록되었습니다.", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }
    /**
     * 블루투스 디바이스 등록
     */
    override suspend fun postSeldaLinBluetooth(deviceName: String?, requestTag: Int, deviceAddress: String?) {
        // Read before switching dispatchers, and passed to registerBluetooth as is, even when
        // null.
        val authId: Int? = AppPreferences.getAuthId(mContext)?.toInt()

        withContext(Dispatchers.IO) {
            if (mBluetoothSelectView is BaseActivity)
                // The progress bar is a view, so it is shown from Dispatchers.Main instead of the
                // IO context.
                withContext(Dispatchers.Main) {
                    mBluetoothSelectView.showProgressBar()
                }

            val result = safeApiCall({
                val request = StoreDeviceApi.createBluetoothBody(deviceName, 0, deviceAddress)
                // The headers are built by RequestSigner for the SETTING_COMMUTE_DEVICE_BLUETOOTH
                // endpoint, with null as the last argument.
                getApi().registerBluetooth(request, authId, RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.SETTING_COMMUTE_DEVICE_BLUETOOTH, null))
            }, mBluetoothSelectView, mContext)

            when (result) {
                is ApiResult.ApiSuccess -> {
                    UiThreadUtil.runOnUiThread {
                        showRegisteredToast(this@SeldaLinPresenterImpl)
                    }
                    // RESULT_OK lets the activity that launched this screen see that registration
                    // went through.
                    if (mBluetoothSelectView is BaseActivity) {
                        (mBluetoothSelectView as Activity).setResult(Activity.RESULT_OK)
                        mBluetoothSelectView.finish()
                    } else Unit
                }
                is ApiResult.ApiError -> Unit
            }
        }
    }
}
