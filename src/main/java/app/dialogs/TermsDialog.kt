/*
 * Shows a full-screen dialog with either one of three built-in terms layouts or a web page. The
 * dialog is created once, but each showTerms or showUrl call sets the content view again and
 * rebinds the lateinit views to the newly inflated layout. The URL passed to showUrl decides the
 * title and what the buttons do. For any URL that is not listed, the page also gets a script
 * bridge and a page client. These inner classes close the dialog or drive the host activity's
 * progress bar through the shared dialog and context.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import app.insurance.reason.AppPreferences
import com.bradarex.albamowner.R
import com.bradarex.albamowner.ReactNativeFragmentActivity
import com.bradarex.albamowner.data.rn.ReactNativeSceneInfo
import com.bradarex.albamowner.presentation.prineto.PrineToActivity

class TermsDialog(context: Context) {

    /**
     * Kept so that button handlers, the script bridge and the page client can start activities or
     * reach a BaseActivity host.
     */
    private val mContext: Context = context

    private val dialog: Dialog = Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)

    /**
     * These are assigned only inside showTerms or showUrl, so touching them before either call
     * throws. contentText is bound only by showTerms and okButtonLayout only by showUrl.
     */
    private lateinit var webView: WebView
    private lateinit var requiredImageLayout: LinearLayout
    private lateinit var selectedImage1Layout: LinearLayout
    private lateinit var selectedImage2Layout: LinearLayout
    private lateinit var contentTitle: TextView
    private lateinit var backButton: ImageView
    private lateinit var titleText: TextView
    private lateinit var okButton: Button
    private lateinit var okButtonLayout: LinearLayout
    private lateinit var contentText: TextView

    /**
     * The type picks which content view is visible. An unknown type shows the WebView, but this
     * method loads no URL into it and leaves the titles as the layout defines them.
     */
    fun showTerms(type: String) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(R.layout.dialog_terms)
        dialog.setCanceledOnTouchOutside(false)
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true)
        dialog.show()

        webView = dialog.findViewById(R.id.wv_terms)
        requiredImageLayout = dialog.findViewById(R.id.required_3_image)
        selectedImage1Layout = dialog.findViewById(R.id.selected_image_1)
        selectedImage2Layout = dialog.findViewById(R.id.selected_image_2)
        contentTitle = dialog.findViewById(R.id.terms_content_title)
        contentText = dialog.findViewById(R.id.selected_advertise_text_content)
        backButton = dialog.findViewById(R.id.iv_nav_blue_back_button)
        titleText = dialog.findViewById(R.id.tv_title)
        okButton = dialog.findViewById(R.id.btn_confirmed)

        backButton.setOnClickListener { dialog.dismiss() }
        okButton.setOnClickListener { dialog.dismiss() }

        // Each branch sets the visibility of all four content views, so exactly one is visible no
        // matter what the previous call showed.
        when(type) {
            "required_3" -> {
                webView.visibility = View.GONE
                requiredImageLayout.visibility = View.VISIBLE
                selectedImage1Layout.visibility = View.GONE
                selectedImage2Layout.visibility = View.GONE
                titleText.text = "예시앱 서비스 이용약관"
                contentTitle.text = "예시앱 서비스 이용약관"
            }
            "terms_marketing_agree" -> {
                webView.visibility = View.GONE
                requiredImageLayout.visibility = View.GONE
                selectedImage1Layout.visibility = View.VISIBLE
                selectedImage2Layout.visibility = View.GONE
                titleText.text = "마케팅 활용 동의"
                contentTitle.text = "마케팅 활용 동의"
            }
            "terms_advertise_agree" -> {
                webView.visibility = View.GONE
                requiredImageLayout.visibility = View.GONE
                selectedImage1Layout.visibility = View.GONE
                selectedImage2Layout.visibility = View.VISIBLE
                titleText.text = "광고성 정보 수신 동의"
                contentTitle.text = "광고성 정보 수신 동의"

                // Only this branch writes contentText; the other two image layouts carry their
                // text in the layout itself.
                contentText.text = "회사는 회원이 수집 및 이용에 동의한 개인정보를 이용하여\n" +
                    "SMS, MMS, 이메일, 푸시, 알림 등 다양한 전자적 전송 매체를\n" +
                    "통하여 광고성 정보를 전송할 수 있습니다.\n\n" +
                    "본 동의에 거부하실 수 있으나, 거부 시 이벤트 및 프로모션\n" +
                    "안내 등이 제한될 수 있습니다."
            }
            else -> {
                webView.visibility = View.VISIBLE
                requiredImageLayout.visibility = View.GONE
                selectedImage1Layout.visibility = View.GONE
                selectedImage2Layout.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showUrl(url: String) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(R.layout.dialog_terms)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()

        webView = dialog.findViewById(R.id.wv_terms)
        requiredImageLayout = dialog.findViewById(R.id.required_3_image)
        selectedImage1Layout = dialog.findViewById(R.id.selected_image_1)
        selectedImage2Layout = dialog.findViewById(R.id.selected_image_2)
        contentTitle = dialog.findViewById(R.id.terms_content_title)
        backButton = dialog.findViewById(R.id.iv_nav_blue_back_button)
        titleText = dialog.findViewById(R.id.tv_title)
        okButton = dialog.findViewById(R.id.btn_confirmed)
        okButtonLayout = dialog.findViewById(R.id.ll_dialog_ok_button_layout)

        requiredImageLayout.visibility = View.GONE
        selectedImage1Layout.visibility = View.GONE
        selectedImage2Layout.visibility = View.GONE
        contentTitle.visibility = View.GONE
        webView.visibility = View.VISIBLE
        // A plain WebViewClient keeps link navigation inside this WebView. The else branch
        // replaces it with ProgressWebViewClient.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)

        when(url) {
            "https://www.service.example/terms" -> {
                titleText.text = "예시앱 서비스 이용약관"
                backButton.setOnClickListener { dialog.dismiss() }
                okButton.setOnClickListener { dialog.dismiss() }
            }
            "https://www.service.example/entrustment" -> {
                titleText.text = "개인정보 처리 위탁 계약동의"
                backButton.setOnClickListener { dialog.dismiss() }
                okButton.setOnClickListener { dialog.dismiss() }
            }
            "https://www.service.example/upgrade-from-excel-4956234/" -> {
                titleText.text = "상품 변경"
                backButton.visibility = View.VISIBLE
                backButton.setImageResource(R.drawable.btn_popup_closed)
                backButton.setOnClickListener { dialog.dismiss() }
                okButton.text = "급여 서비스로 업그레이드"
                okButton.setOnClickListener {
                    dialog.dismiss()
                    AppPreferences.setFlag(mContext,"true")
                    AppPreferences.setSceneKey(mContext, ReactNativeSceneInfo.PAYMENT_IN_USE.sceneKey)
                    val intent = Intent(mContext, ReactNativeFragmentActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
            else -> {
                // Exposes JsBridge to the page's scripts as the global object Android, so the page
                // can call Android.getMessage(text).
                webView.addJavascriptInterface(JsBridge(), "Android")
                webView.webViewClient = ProgressWebViewClient()
                webView.settings.domStorageEnabled = true
                // With cancel turned off, the back key no longer closes the dialog. The exits are
                // the close button and the bridge's close message, and both return to
                // PrineToActivity.
                dialog.setCancelable(false)
                backButton.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(mContext, PrineToActivity::class.java)
                    // CLEAR_TOP returns to an existing PrineToActivity on the stack instead
                    // of stacking a new copy.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    mContext.startActivity(intent)
                }
                titleText.text = "급여이체(하나은행)"

                backButton.visibility = View.VISIBLE
                backButton.setImageResource(R.drawable.btn_popup_closed)

                // Hides the confirm row entirely, so the close button and the page message are the
                // only exits.
                okButtonLayout.visibility = View.GONE
            }
        }
    }

    // Receives messages from the loaded page; a close message returns to the payroll settings screen
    private inner class JsBridge {
        @JavascriptInterface
        fun getMessage(message: String) {
            if (message == "hana_credential_popup_close") {
                dialog.dismiss()
                val intent = Intent(mContext, PrineToActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Ties the host activity's progress bar to page loading: shown when a page starts and hidden
     * when it finishes. When the context is not a BaseActivity, both callbacks only run the
     * default behavior.
     */
    private inner class ProgressWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The smart cast works because mContext is a val, so the type check still holds on the
            // next line.
            if (mContext is BaseActivity) {
                mContext.hideProgressBar()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            if (mContext is BaseActivity) {
                mContext.showProgressBar()
            }
        }
    }
}
