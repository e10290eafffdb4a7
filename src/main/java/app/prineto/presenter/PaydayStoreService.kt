/*
 * Suspending requests for staff, device, payroll store, survey and simple-auth data; none return a
 * value.
 */
package app.prineto.presenter

interface PaydayStoreService {
    suspend fun getStaffList()
    suspend fun getStoreDeviceInfo()
    suspend fun getPayrollStoreIdAndLoginType()
    suspend fun getPayrollStoreSurvey()
    suspend fun getHometaxSimpleAuth()
}
