/*
 * Declares the store-setting presenter calls: two fetches that take no arguments and return
 * nothing, and a suspending update sending ten enterprise settings, flags typed as Int or String.
 */
package advancedfeatures.presenter

interface StoreSettingService {
    fun getStoreEnterpriseSettingInfo()
    fun getStoreScheduleSetting()
    suspend fun updateStoreEnterpriseSettingInfo(
        bMemberCanUseClosetLocking: Int,
        employmentContractType: String,
        bUseAutomaticSchedulePlanning: Int,
        vacPaymentOptionType: String,
        toType: Int,
        bMemberCanEditAttendance: String,
        bScheduleUsePause: Int,
        vacReadyNoticeMonth: String,
        vacCauseNoticeMonth: Int,
        vacPromotionNoticeMonth: String
    )
}
