/*
 * Loads a store's scheduler permit flag and its enterprise setting values over Retrofit, and
 * writes edited values back one entry at a time. Loading is chained: getStoreScheduleSetting's
 * callback passes the permit flag to the view and then calls getStoreEnterpriseSettingInfo, whose
 * callback stores the result in mEnterpriseSettingData and hands it to the view.
 * updateStoreEnterpriseSettingInfo builds its requests from mEnterpriseSettingData, so it needs a
 * successful enterprise load first. Progress bar and finish() calls only take effect when the view
 * is a BaseActivity.
 */
package advancedfeatures.presenter

import android.content.Context

import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import app.network.data.ApiResult
import app.network.data.safeApiCall
import logging.Logger

import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreEnterpriseSettingData
import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData
import com.bradarex.albamowner.network.tellavex.data.request.convertNotExistStoreEnvVarIdData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseSchedulerSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreEnterpriseSettingData
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.AdvancedFeatures
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures.StoreAdvancedFeaturesView

import api.StoreSettingApi
import network.RequestSigner
import network.ServiceProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicReference

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

/**
 * The view is reached through two paths: directly for data and dialogs, and through a BaseActivity
 * cast for the progress bar and finish(). A view that is not a BaseActivity gets data but no
 * progress bar.
 */
class AdvancedFeaturesPresenter(private val mContext: Context,
                                private val mAdvancedFeaturesView: StoreAdvancedFeaturesView) : StoreSettingService {

    /**
     * Assigned only in StoreEnterpriseSettingCallback when returnCode is 200; reading it before
     * that throws UninitializedPropertyAccessException, which is what
     * updateStoreEnterpriseSettingInfo would hit if called too early.
     */
    lateinit var mEnterpriseSettingData: AdvancedFeatures

    /**
     * Built on first use and then reused by every request this presenter sends.
     */
    private val mRetrofitAdvancedFeaturesApi by lazy {
        createAdvancedFeaturesApi()
    }

    private fun createAdvancedFeaturesApi(): StoreSettingApi {
        return ServiceProvider().getStoreSettingApi()
    }

    override fun getStoreEnterpriseSettingInfo() {
        (mAdvancedFeaturesView as? BaseActivity)?.showProgressBar()

        // A missing store id falls back to "0"; the toInt() calls that follow throw
        // NumberFormatException if the stored id is not numeric.
        val storeId = AppPreferences.getStoreId(mContext) ?: "0"
        val apiEndpoint = ApiEndpoint.STORE_ENTERPRISE_SETTING
        val headers: Map<String, String> =
            apiEndpoint.run {
                // These fifteen names (five settings, each with an _ENABLED and a _PERMIT form)
                // are the same list sent as the query value below, so the two maps have to be
                // edited together.
                RequestSigner.instance.buildHeaders(mContext, apiEndpoint,
                        mapOf("WEEKLY_WORKING_HOURS" to "WEEKLY_WORKING_HOURS",
                                "EXTRA_WORK_NOTIFICATION_CYCLE" to "EXTRA_WORK_NOTIFICATION_CYCLE",
                                "EXTRA_WORK_PRE_APPROVAL" to "EXTRA_WORK_PRE_APPROVAL",
                                "BREAK_TIME_ASSURED_TIME" to "BREAK_TIME_ASSURED_TIME",
                                "MIN_WORKING_TIME" to "MIN_WORKING_TIME",
                                "WEEKLY_WORKING_HOURS_ENABLED" to "WEEKLY_WORKING_HOURS_ENABLED",
                                "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED" to "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED",
                                "EXTRA_WORK_PRE_APPROVAL_ENABLED" to "EXTRA_WORK_PRE_APPROVAL_ENABLED",
                                "BREAK_TIME_ASSURED_TIME_ENABLED" to "BREAK_TIME_ASSURED_TIME_ENABLED",
                                "MIN_WORKING_TIME_ENABLED" to "MIN_WORKING_TIME_ENABLED",
                                "WEEKLY_WORKING_HOURS_PERMIT" to "WEEKLY_WORKING_HOURS_PERMIT",
                                "EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT" to "EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT",
                                "EXTRA_WORK_PRE_APPROVAL_PERMIT" to "EXTRA_WORK_PRE_APPROVAL_PERMIT",
                                "BREAK_TIME_ASSURED_TIME_PERMIT" to "BREAK_TIME_ASSURED_TIME_PERMIT",
                                "MIN_WORKING_TIME_PERMIT" to "MIN_WORKING_TIME_PERMIT"))
            }

        val body = mRetrofitAdvancedFeaturesApi
                .getStoreSetting(headers, storeId.toInt(),
                        mapOf(
                                "WEEKLY_WORKING_HOURS" to "WEEKLY_WORKING_HOURS",
                                "EXTRA_WORK_NOTIFICATION_CYCLE" to "EXTRA_WORK_NOTIFICATION_CYCLE",
                                "EXTRA_WORK_PRE_APPROVAL" to "EXTRA_WORK_PRE_APPROVAL",
                                "BREAK_TIME_ASSURED_TIME" to "BREAK_TIME_ASSURED_TIME",
                                "MIN_WORKING_TIME" to "MIN_WORKING_TIME",
                                "WEEKLY_WORKING_HOURS_ENABLED" to "WEEKLY_WORKING_HOURS_ENABLED",
                                "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED" to "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED",
                                "EXTRA_WORK_PRE_APPROVAL_ENABLED" to "EXTRA_WORK_PRE_APPROVAL_ENABLED",
                                "BREAK_TIME_ASSURED_TIME_ENABLED" to "BREAK_TIME_ASSURED_TIME_ENABLED",
                                "MIN_WORKING_TIME_ENABLED" to "MIN_WORKING_TIME_ENABLED",
                                "WEEKLY_WORKING_HOURS_PERMIT" to "WEEKLY_WORKING_HOURS_PERMIT",
                                "EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT" to "EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT",
                                "EXTRA_WORK_PRE_APPROVAL_PERMIT" to "EXTRA_WORK_PRE_APPROVAL_PERMIT",
                                "BREAK_TIME_ASSURED_TIME_PERMIT" to "BREAK_TIME_ASSURED_TIME_PERMIT",
                                "MIN_WORKING_TIME_PERMIT" to "MIN_WORKING_TIME_PERMIT").run {
                            // mapOf keeps insertion order, so the values are joined in the order
                            // written, giving
                            // "WEEKLY_WORKING_HOURS,EXTRA_WORK_NOTIFICATION_CYCLE,..." as a single
                            // comma-separated argument.
                            map { getEntryValue(it) }.joinToString(separator = ",")
                        })

        // The call runs asynchronously; the progress bar shown above is hidden by the callback
        // only on a 200 returnCode, and every other outcome goes to ApiCallback.onResponse.
        body.enqueue(StoreEnterpriseSettingCallback(apiEndpoint.path, mAdvancedFeaturesView, mContext))
    }

    /**
     * Entry point of the load chain: its callback triggers getStoreEnterpriseSettingInfo, so the
     * view receives the permit flag before the setting values.
     */
    override fun getStoreScheduleSetting() {
        (mAdvancedFeaturesView as? BaseActivity)?.showProgressBar()

        val storeId = AppPreferences.getStoreId(mContext) ?: "0"
        val apiEndpoint = ApiEndpoint.SCHEDULER_SETTING
        val headers: Map<String, String> =
            apiEndpoint.run { RequestSigner.instance.buildHeaders(mContext, this, null) }

        mRetrofitAdvancedFeaturesApi
                .getSchedulerSetting(headers, storeId.toInt())
                .enqueue(SchedulerSettingCallback(apiEndpoint.path, mAdvancedFeaturesView, mContext))
    }

    /**
     * Keys and values in the query map are identical, so returning the value yields the setting
     * name itself.
     */
    private fun getEntryValue(entry: Map.Entry<String, String>): CharSequence {
        return entry.value
    }

    inner class StoreEnterpriseSettingCallback(apiName: String,
                                               view: StoreAdvancedFeaturesView,
                                               context: Context) : ApiCallback<ResponseStoreEnterpriseSettingData>(view, context, apiName) {

        override fun onResponse(call: Call<ResponseStoreEnterpriseSettingData>,
                                response: Response<ResponseStoreEnterpriseSettingData>) {
            // An unsuccessful HTTP status, a null body and a non-200 returnCode all fall through
            // to the base callback's handling.
            if (response.isSuccessful && response.body() != null) {
                val result = response.body()!!

                if (result.returnCode == 200) {
                    // Replaces any previously loaded data, so a later update starts from the most
                    // recent load.
                    mEnterpriseSettingData = AdvancedFeatures(result.enterpriseSettingData)
                    Logger.debug("enterpriseSettingData : $mEnterpriseSettingData")
                    mAdvancedFeaturesView.setStoreEnterpriseSettingInfo(mEnterpriseSettingData)
                    (mAdvancedFeaturesView as? BaseActivity)?.hideProgressBar()
                } else {
                    super.onResponse(call, response)
                }
            } else {
                super.onResponse(call, response)
            }
        }
    }

    inner class SchedulerSettingCallback(apiName: String,
                                         view: StoreAdvancedFeaturesView,
                                         context: Context) : ApiCallback<ResponseSchedulerSettingData>(view, context, apiName) {
        override fun onResponse(call: Call<ResponseSchedulerSettingData>,
                                response: Response<ResponseSchedulerSettingData>) {
            if (response.isSuccessful && response.body() != null) {
                val result = response.body()!!

                if (result.returnCode == 200) {
                    // Any non-zero scheduleSettingPermit counts as permitted, e.g. 2 gives true
                    // and only 0 gives false.
                    val isPermit = result.setting.scheduleSettingPermit != 0
                    mAdvancedFeaturesView.setUsePermitSetting(isPermit)

                    // The enterprise request shows the progress bar again before its own callback
                    // hides it.
                    getStoreEnterpriseSettingInfo()
                } else {
                    super.onResponse(call, response)
                }
            } else {
                super.onResponse(call, response)
            }
        }
    }

    /**
     * Must run after a successful enterprise load. The Int enable flags are sent as their decimal
     * strings, e.g. 1 becomes "1".
     */
    override suspend fun updateStoreEnterpriseSettingInfo(weeklyWorkingHoursEnabled: Int,
                                                          weeklyWorkingHours: String,
                                                          extraWorkNotificationCycleEnabled: Int,
                                                          extraWorkNotificationCycle: String,
                                                          extraWorkPreApprovalEnabled: Int,
                                                          extraWorkPreApproval: String,
                                                          breakTimeAssuredTimeEnabled: Int,
                                                          breakTimeAssuredTime: String,
                                                          minWorkingTimeEnabled: Int,
                                                          minWorkingTime: String) {
        (mAdvancedFeaturesView as? BaseActivity)?.showProgressBar()

        val storeId = AppPreferences.getStoreId(mContext) ?: "0"

        // The request list is derived from the loaded data; each updateValue call below is given
        // this list, a setting name and the new value.
        val updateList = mEnterpriseSettingData.run { toRequestData(storeId.toInt()) }
        mEnterpriseSettingData.updateValue(updateList, "WEEKLY_WORKING_HOURS_ENABLED", weeklyWorkingHoursEnabled.toString())
        mEnterpriseSettingData.updateValue(updateList, "WEEKLY_WORKING_HOURS", weeklyWorkingHours)

        mEnterpriseSettingData.updateValue(updateList, "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED", extraWorkNotificationCycleEnabled.toString())
        mEnterpriseSettingData.updateValue(updateList, "EXTRA_WORK_NOTIFICATION_CYCLE", extraWorkNotificationCycle)

        mEnterpriseSettingData.updateValue(updateList, "EXTRA_WORK_PRE_APPROVAL_ENABLED", extraWorkPreApprovalEnabled.toString())
        mEnterpriseSettingData.updateValue(updateList, "EXTRA_WORK_PRE_APPROVAL", extraWorkPreApproval)

        mEnterpriseSettingData.updateValue(updateList, "BREAK_TIME_ASSURED_TIME_ENABLED", breakTimeAssuredTimeEnabled.toString())
        mEnterpriseSettingData.updateValue(updateList, "BREAK_TIME_ASSURED_TIME", breakTimeAssuredTime)

        mEnterpriseSettingData.updateValue(updateList, "MIN_WORKING_TIME_ENABLED", minWorkingTimeEnabled.toString())
        // hours, floored to one decimal place, sent as minutes
        mEnterpriseSettingData
                .updateValue(updateList,
                        "MIN_WORKING_TIME",
                        (Math.floor(minWorkingTime.toDouble() * 10.0) / 10.0 * 60.0).toLong().toString())

        // withContext returns only after every child launched inside it finishes, so the
        // failure check, preference updates and finish() below run after all update calls have
        // completed.
        val updateError = AtomicReference<String?>(null)
        // Each entry gets its own coroutine on Dispatchers.Default, so the requests run
        // concurrently and finish in no fixed order; the Jobs returned by map are not used.
        withContext(Dispatchers.IO) {
            updateList
                    .map { dataOriginal ->
                        launch(Dispatchers.Default) {
                            // An entry counts as lacking an env var id when that id is null or 0,
                            // or when its store_id is 0.
                            val isNotExistStoreEnvVarIdData = dataOriginal.store_env_var_id == null
                                    || dataOriginal.store_env_var_id == 0
                                    || dataOriginal.store_id == 0
                            val convertedData = if (isNotExistStoreEnvVarIdData) {
                                with(dataOriginal) {
                                    // A zero store_id is overwritten in place on dataOriginal with
                                    // the stored preference id, when one exists, before
                                    // conversion.
                                    if (this.store_id == 0) {
                                        if (AppPreferences.getStoreId(mContext) != null) {
                                            this.store_id = AppPreferences.getStoreId(mContext)!!.toInt()
                                        }
                                    }
                                    // The type returned here decides which body builder is used
                                    // below.
                                    convertNotExistStoreEnvVarIdData(this)
                                }
                            } else {
                                dataOriginal
                            }

                            // An object of any other type ends that coroutine without sending a
                            // request and without recording an error, so it does not block the
                            // screen from closing.
                            val requestBody: RequestBody = when (convertedData) {
                                is RequestStoreEnterpriseSettingData -> {
                                    StoreSettingApi.buildStoreSetting(dataOriginal)
                                }
                                is RequestStoreEnterpriseSettingNotExistStoreEnvVarIdData -> {
                                    StoreSettingApi.buildStoreSettingNotExistEnvVar(convertedData)
                                }
                                else -> {
                                    return@launch
                                }
                            }

                            // Existing entries append "/<store_env_var_id>" to the path, e.g. id
                            // 42 gives "/42"; converted entries send an empty suffix.
                            val updateResult = safeApiCall({
                                mRetrofitAdvancedFeaturesApi
                                        .updateStoreSetting(
                                                RequestSigner.instance.buildHeaders(mContext, ApiEndpoint.UPDATE_STORE_ENTERPRISE_SETTING, null),
                                                storeId.toInt(),
                                                (convertedData as? RequestStoreEnterpriseSettingData)?.run { "/${store_env_var_id}" }
                                                        ?: "", requestBody)
                            }, mAdvancedFeaturesView, mContext, false)

                            // A failed update for one entry does not stop the others, but it
                            // keeps the screen from closing.
                            when (updateResult) {
                                is ApiResult.ApiSuccess -> {
                                }
                                is ApiResult.ApiError -> {
                                    // Children write concurrently, hence the AtomicReference; when
                                    // several entries fail, only the last message written is kept
                                    // and shown.
                                    updateError.set(updateResult.message)
                                }
                            }
                        }
                    }
        }

        // Any failed entry hides the progress bar, shows its message and returns early, so neither
        // preference is written and the activity stays open.
        updateError.get()?.let {
            (mAdvancedFeaturesView as? BaseActivity)?.hideProgressBar()
            mAdvancedFeaturesView.showDialog(null, it)
            return
        }

        // These preferences are written only when no update request failed.
        AppPreferences.setStorePolicyUpdated(mContext, true)
        // Records STORE_PAY_POLICY's scene key alongside the updated flag, after every request has
        // completed without error.
        AppPreferences.setSceneKey(mContext, ReactNativeSceneInfo.STORE_PAY_POLICY.getSceneKey())

        (mAdvancedFeaturesView as? BaseActivity)?.run {
            this.hideProgressBar()
            // Closes the screen only after all requests have completed without error, and only
            // when the view is a BaseActivity.
            finish()
        }
    }
}
