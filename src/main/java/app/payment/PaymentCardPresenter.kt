/*
 * Registers a payment card with a remote API and, on success, opens the signature screen.
 * registerCard builds the request body from every card field and builds headers for the
 * REGISTER_CARD endpoint, then enqueues the call asynchronously. The anonymous ApiCallback
 * subclass handles the success case itself. It passes every other response to the base class,
 * which it gives the view, the context and the endpoint path.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.RegisterCardApi
import app.network.data.ApiCallback
import app.network.data.ApiEndpoint
import com.bradarex.albamowner.network.tellavex.data.response.ResponseRegisterCardData
import com.bradarex.albamowner.presentation.paymentcard.signature.SignatureActivity
import logging.Logger
import network.RequestSigner
import network.ServiceProvider
import retrofit2.Call
import retrofit2.Response

/** Payment card presenter **/
class PaymentCardPresenter(private val mContext: Context,
                           private val mPaymentCardView: PaymentCardView) : CardRegistrationView {
    /**
     * Created by ServiceProvider on the first registerCard call and reused for all later calls.
     */
    private val paymentApi: RegisterCardApi by lazy { createPaymentApi() }

    private fun createPaymentApi() = ServiceProvider().getRegisterCardApi()

    override fun registerCard(
        cnum1: String,
        cnum2: String,
        cnum3: String,
        cnum4: String,
        expiry_month: String,
        expiry_year: String,
        cpass: String,
        cbirth: String,
        flag: Boolean,
        value1: Int,
        value2: Int,
        value3: Int,
        value4: Int,
        profile: Bundle?
    ) {
        val requestBody = RegisterCardApi.buildRequestBody(cnum1, cnum2, cnum3, cnum4, expiry_month, expiry_year, cpass, cbirth, flag, value1, value2, value3, value4)
        val endPoint = ApiEndpoint.REGISTER_CARD
        val url = endPoint.path
        // Headers come from RequestSigner for the same endpoint whose path is handed to the
        // callback. The third argument is passed as null.
        val call = paymentApi.registerCard(headers = RequestSigner.buildHeaders(mContext, endPoint, null), body = requestBody)
        call.enqueue(object: app.network.data.ApiCallback<ResponseRegisterCardData>(mPaymentCardView, mContext, url) {
            override fun onResponse(
                call: Call<ResponseRegisterCardData>,
                response: Response<ResponseRegisterCardData>
            ) {
                // SignatureActivity opens only when the response is successful, a body exists and its
                // returnCode is 200. Every other outcome falls back to the base callback handling.
                if(response.isSuccessful && response.body() != null
                    && response.body()?.returnCode == 200) {
                    Logger.debug("responseApi ${response.body()}")
                    val intent = Intent(mContext, SignatureActivity::class.java)
                    // The optional profile Bundle is copied into the intent extras for
                    // SignatureActivity. A null profile starts the activity with no extras.
                    profile?.let { intent.putExtras(it) }
                    mContext.startActivity(intent)
                } else {
                    super.onResponse(call, response)
                }
            }

        })
    }
}
