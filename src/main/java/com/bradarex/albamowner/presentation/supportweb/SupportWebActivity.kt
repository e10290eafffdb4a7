/*
 * Shows the support page in a WebView with JavaScript and DOM storage turned on, and sends some
 * links to other apps. The page address comes from the system property albamowner.support.url when
 * it is set, and otherwise from the support_url string resource. Both shouldOverrideUrlLoading
 * overloads route links the same way. Inquiry-page links and store-details links leave through an
 * ACTION_VIEW intent and return true, so the WebView does not load them. Any other link is handed
 * to the default WebViewClient handling.
 */
package com.bradarex.albamowner.presentation.supportweb

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bradarex.albamowner.R
import app.base.BaseActivity

class SupportWebActivity : BaseActivity() {

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException when no app matches.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_support_web)

        val webView: WebView = findViewById(R.id.wv_support_web)
        // The system property wins over the resource; with no property set, the support_url string
        // is loaded.
        webView.loadUrl(System.getProperty("albamowner.support.url", getString(R.string.support_url)))

        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // Overload that receives the raw URL string; its routing mirrors the request-based
            // overload below.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.isNotEmpty()) {
                    // This is a substring match, so the inquiry page matches with any query string
                    // or fragment after it.
                    if (url.contains("https://www.helpdesk.example/support-inquiry")) {
                        openUrl(url)
                        true
                    } else if (url.contains("play.google.com/store/apps/details")
                        || url.contains("market://details")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The request's Uri is turned into a string so it can get the same contains checks
                // as the older overload.
                val url = request.url.toString()

                return if (url.isNotEmpty()) {
                    if (url.contains("https://www.helpdesk.example/support-inquiry")) {
                        openUrl(url)
                        true
                    } else if (url.contains("play.google.com/store/apps/details")
                        || url.contains("market://details")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                } else {
                    // An empty URL string is left to the default handling.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

}
