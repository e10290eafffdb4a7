package app.prineto.presenter

interface PaydayStoreService {
    suspend fun getStaffList()
    suspend fun getStoreDeviceInfo()
    fun getPayrollStoreIdAndLoginType()
    suspend fun getPayrollStoreSurvey()
    suspend fun getHometaxSimpleAuth()
}
