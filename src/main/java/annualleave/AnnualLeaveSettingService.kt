/*
 * Declares the suspending calls for annual leave settings: fetching them, posting the first set of
 * values and editing them.
 */
package annualleave

interface AnnualLeaveSettingService {
    suspend fun getAnnualLeaveSetting()

    suspend fun postInitAnnualLeaveSettingData(createdAt: String, businessPlace: String,
                                     firstAnniversary: String, nextAnniversary: String)

    suspend fun editAnnualLeaveSettingData(yearDate: String, firstAnniversary: Int,
                                     nextAnniversary: String,businessPlace: String, createdAt: String)
}
