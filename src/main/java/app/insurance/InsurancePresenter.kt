/*
 * Sends a 4-insurance report filed on the signature screen. The report fields are turned into a
 * request body, the headers are signed for the report's endpoint, and the Retrofit call is
 * enqueued. reportQualification and reportDisqualification differ only in their body builder,
 * endpoint and API method, and both go through send. send shows the progress bar, handles only the
 * accepted case itself and passes every other response to ApiCallback. Once the server accepts the
 * report, a dialog is shown whose callback writes two preferences and reopens the React Native
 * host, in that order.
 */
package app.insurance

import android.content.Context
import android.content.Intent
import api.MajorInsuranceApi
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import net.sydalor.BaseResponse
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

/**
 * Sends the signed qualification (acquisition) or disqualification (loss) report to be faxed.
 * The arguments are handed to the body builders in the order of the request data classes.
 */
class InsurancePresenter(
    private val mContext: Context,
    private val mInsuranceReportView: InsuranceReportView
) : InsuranceReportContract.Presenter {

    /**
     * Created on the first report and reused for every later report from this presenter.
     */
    private val mMajorInsuranceApi: MajorInsuranceApi by lazy { ServiceProvider().getMajorInsuranceApi() }

    /**
     * Arguments are passed to the builder by position, not by name, so their order must match
     * buildQualificationBody exactly. Swapping two String arguments still compiles but sends the
     * values under the wrong fields.
     */
    fun reportQualification(
        address: String?, certificateNo: String?, companyOwnerName: String?, departmentName: String?,
        employeeName: String?, employmentInsurance: Boolean?, employmentInsuranceCode: String?,
        employmentInsuranceName: String?, faxNumber: String?, healthInsurance: Boolean?,
        healthInsuranceCode: String?, healthInsuranceName: String?, industrialAccidentInsurance: Boolean?,
        industrialAccidentInsuranceCode: String?, industrialAccidentInsuranceName: String?,
        monthlySalary: String?, nationalPension: Boolean?, nationalPensionCode: String?,
        nationalPensionName: String?, ownerYn: Boolean?, qualificationDate: String?,
        registrationNumber: String?, requestStoreId: Int?, requestUserId: Int?, signatureImg: String?,
        storeName: String?, storePhone: String?, targetUserId: Int?, weeklyWorkTime: String?
    ) {
        // The body is built before send runs, and the lambda below captures it. The headers are
        // therefore the only part produced inside send.
        val body = MajorInsuranceApi.buildQualificationBody(
            address, certificateNo, companyOwnerName, departmentName, employeeName,
            employmentInsurance, employmentInsuranceCode, employmentInsuranceName, faxNumber,
            healthInsurance, healthInsuranceCode, healthInsuranceName, industrialAccidentInsurance,
            industrialAccidentInsuranceCode, industrialAccidentInsuranceName, monthlySalary,
            nationalPension, nationalPensionCode, nationalPensionName, ownerYn, qualificationDate,
            registrationNumber, requestStoreId, requestUserId, signatureImg, storeName, storePhone,
            targetUserId, weeklyWorkTime
        )
        val endpoint = ApiEndpoint.MAJOR_INSURANCE_QUALIFICATION
        // The lambda receives the header map that send signs for this same endpoint, so the
        // endpoint given to send and the API method must belong together.
        send(endpoint) { mMajorInsuranceApi.getMajorInsuranceQualification(it, body) }
    }

    /**
     * presentMonthOfWorking and previousMonthOfWorking are the only non-null parameters. Every
     * other field may be null and is passed on as it is.
     */
    fun reportDisqualification(
        address: String?, certificateNo: String?, companyOwnerName: String?, departmentName: String?,
        disqualificationDate: String?, employeeName: String?, employeePhoneNumber: String?,
        employmentInsurance: Boolean?, employmentInsuranceCode: String?, employmentInsuranceName: String?,
        faxNumber: String?, healthInsurance: Boolean?, healthInsuranceCode: String?,
        healthInsuranceName: String?, industrialAccidentInsurance: Boolean?,
        industrialAccidentInsuranceCode: String?, industrialAccidentInsuranceName: String?,
        nationalPension: Boolean?, nationalPensionCode: String?, nationalPensionName: String?,
        presentMonthOfWorking: String, presentTotalAnnualRemuneration: String?,
        previousMonthOfWorking: String, previousTotalAnnualRemuneration: String?,
        registrationNumber: String?, requestStoreId: Int?, requestUserId: Int?, signatureImg: String?,
        storeName: String?, storePhone: String?, targetUserId: Int?
    ) {
        // Positional again: the 31 arguments follow the parameter order of
        // buildDisqualificationBody, including the four month and remuneration values.
        val body = MajorInsuranceApi.buildDisqualificationBody(
            address, certificateNo, companyOwnerName, departmentName, disqualificationDate,
            employeeName, employeePhoneNumber, employmentInsurance, employmentInsuranceCode,
            employmentInsuranceName, faxNumber, healthInsurance, healthInsuranceCode,
            healthInsuranceName, industrialAccidentInsurance, industrialAccidentInsuranceCode,
            industrialAccidentInsuranceName, nationalPension, nationalPensionCode, nationalPensionName,
            presentMonthOfWorking, presentTotalAnnualRemuneration, previousMonthOfWorking,
            previousTotalAnnualRemuneration, registrationNumber, requestStoreId, requestUserId,
            signatureImg, storeName, storePhone, targetUserId
        )
        val endpoint = ApiEndpoint.MAJOR_INSURANCE_DISQUALIFICATION
        // Same path as the qualification report; only the endpoint constant and the API method
        // change.
        send(endpoint) { mMajorInsuranceApi.getMajorInsuranceDisqualification(it, body) }
    }

    /** Sends a report signed for [endpoint]; a 200 return code shows the server's message. */
    private fun <T : BaseResponse> send(endpoint: ApiEndpoint, call: (HashMap<String, String>) -> Call<T>) {
        (mInsuranceReportView as? BaseActivity)?.showProgressBar()
        // The headers are signed once, when the report is sent, and handed to the call lambda. The
        // endpoint's path also goes to ApiCallback, which receives every response not accepted
        // below and every failure, since onFailure is not overridden.
        call(RequestSigner.buildHeaders(mContext, endpoint, null)).enqueue(object : ApiCallback<T>(
            mInsuranceReportView, mContext, endpoint.path
        ) {
            // Only the accepted case is handled here. Everything else keeps ApiCallback's
            // behaviour, so error dialogs and any progress handling for failures live there.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Both conditions are needed. An HTTP 200 whose body carries a different
                // returnCode, or that has no body (null never equals 200), goes to
                // super.onResponse.
                if (response.isSuccessful && response.body()?.returnCode == 200) {
                    (mInsuranceReportView as? BaseActivity)?.hideProgressBar()
                    // returnMessage may be null, in which case showReportSent falls back to its
                    // fixed receipt text.
                    showReportSent(response.body()?.returnMessage)
                } else {
                    super.onResponse(call, response)
                }
            }
        })
    }

    /**
     * After the report is accepted the finished report is cleared and the staff info scene of the
     * React Native host is shown again.
     */
    private fun showReportSent(message: String?) {
        // The dialog gets no title. The lambda is its callback, so the preference writes and the
        // navigation run only when the view invokes that callback, not when the dialog appears.
        mInsuranceReportView.showDialog(null, message ?: "신고서가 접수되었습니다.") {
            // The flag is stored as the text "true" in the preferences file shared with the React
            // Native side.
            AppPreferences.setResetFlag(mContext, "true")
            // The scene key must be written before the activity starts, so that the host finds the
            // staff info scene when it reads the key on start.
            AppPreferences.setSceneKey(mContext, ReactNativeSceneInfo.STAFF_INFO.sceneKey)
            val intent = Intent(mContext, ReactNativeFragmentActivity::class.java)
            // With CLEAR_TOP, if the host activity is already in the task, the activities above it
            // (including this report screen) are finished rather than a second host being stacked
            // on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        }
    }
}
