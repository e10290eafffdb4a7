/*
 * Sends three signed store-API requests on the IO dispatcher and passes the results to the view.
 * Each method builds headers with RequestSigner for its own ApiEndpoint and wraps the call in
 * safeApiCall with the view and context. Only an ApiSuccess result is acted on. Loading reads the
 * saved store number, saving closes the hosting activity with RESULT_OK, and the location load
 * turns one shared location list into city or district items. All three calls share one API
 * instance, created lazily.
 */
package obterel

import address.AddressItem
import address.AddressType
import android.app.Activity
import android.content.Context
import api.StoreApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestSigner
import network.ServiceProvider

class ObteRelPresenterImpl(
    val mContext: Context,
    private val mObteRelView: ObteRelView
) : ObteRelPresenter {

    /**
     * Built on first use, so creating the presenter does no network setup, and that single
     * instance then serves every request below.
     */
    private val mRetrofitInsuranceReportApi: StoreApi by lazy { createApi() }

    private fun createApi(): StoreApi = ServiceProvider().getStoreApi()

    override suspend fun editStoreInfo(
        storeId: String,
        storeName: String,
        storeType: Int,
        address: String,
        floor: Int,
        seats: Int,
        phone: String,
        email: String
    ) {
        // Everything in this block runs on the IO dispatcher, including the activity and view
        // callbacks on success.
        withContext(Dispatchers.IO) {
            val result = safeApiCall(
                block = {
                    mRetrofitInsuranceReportApi.updateStore(
                        StoreApi.buildUpdateStoreBody(
                            storeId,
                            storeName,
                            storeType,
                            address,
                            floor,
                            seats,
                            phone,
                            email
                        ),
                        RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.UPDATE_STORE_INFO_FOR_REPORT,
                            null
                        )
                    )
                },
                mObteRelView,
                mContext
            )

            // Only a success changes anything, and an error result ends the call with no action in
            // this method.
            when (result) {
                is ApiResult.ApiError -> {
                }

                is ApiResult.ApiSuccess -> {
                    // The smart cast works because the view is a private val, and a view that is
                    // not a BaseActivity sees no effect from a successful save.
                    if (mObteRelView is BaseActivity) {
                        mObteRelView.setResult(Activity.RESULT_OK)
                        mObteRelView.finish()
                    }
                }
            }
        }
    }

    override suspend fun getStoreInfoForReport() {
        // With no saved store number the id falls back to 0, which is still sent in the request.
        val storeNo = AppPreferences.getStoreNo(mContext)?.toInt() ?: 0

        withContext(Dispatchers.IO) {
            val result = safeApiCall(
                block = {
                    mRetrofitInsuranceReportApi.getStoreInfoForReport(
                        storeId = storeNo,
                        headers = RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.GET_STORE_INFO_FOR_REPORT,
                            null
                        )
                    )
                },
                mObteRelView,
                mContext
            )

            when (result) {
                is ApiResult.ApiError -> {
                }

                is ApiResult.ApiSuccess -> {
                    // Passed on unchanged, so the view's setStoreInfo receives a nullable record.
                    val storeData = result.data.storeData
                    mObteRelView.setStoreInfo(storeData)
                }
            }
        }
    }

    override suspend fun loadingLocationReport(regionType: AddressType, cityCode: Int?) {
        withContext(Dispatchers.IO) {
            // The full location list is fetched for both region types, and the filtering by region
            // happens below on the client.
            val result = safeApiCall(
                block = {
                    mRetrofitInsuranceReportApi.getLoadingLocation(
                        body = StoreApi.buildLoadingLocationBody("KR"),
                        headers = RequestSigner.instance.buildHeaders(
                            mContext,
                            ApiEndpoint.LOADING_LOCATION,
                            null
                        )
                    )
                },
                mObteRelView,
                mContext
            )

            when (result) {
                is ApiResult.ApiError -> {
                }

                is ApiResult.ApiSuccess -> {
                    val locationList = result.data.locationList
                    val addressItems = when (regionType) {
                        AddressType.CITY -> {
                            // City level ignores the cityCode argument and maps every top-level
                            // entry to its regionName and cityCode.
                            locationList.map { AddressItem(it.regionName, it.cityCode) }
                        }

                        AddressType.DISTRICT -> {
                            val addressItems = ArrayList<AddressItem>()
                            // District items come from every city's detail list, skipping null
                            // lists, and a detail is kept when its cityCode equals the argument.
                            // For cityCode 11, details coded 11 and 12 yield only the first,
                            // labelled with its cityDetailCode, and if nothing matches the view
                            // gets an empty list.
                            locationList.forEach { city ->
                                city.detail?.forEach { detail ->
                                    if (detail.cityCode == cityCode) {
                                        addressItems.add(
                                            AddressItem(
                                                detail.regionName,
                                                detail.cityDetailCode
                                            )
                                        )
                                    }
                                }
                            }
                            addressItems
                        }
                    }
                    mObteRelView.setLocationList(regionType, addressItems)
                }
            }
        }
    }
}
