/*
 * Opens a wave-height chart page in a WebView with JavaScript and geolocation enabled, and keeps
 * followed links inside that view. The plain clients set first are replaced before onCreate
 * returns by a link-handling WebViewClient and a new WebChromeClient. Tapping the text view clears
 * web storage, cookies, cache, form data, history and SSL choices. It then reloads the same chart
 * URL, so the page starts again with no stored state.
 */
package info.androidhive.viewpager2.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import info.androidhive.viewpager2.R

class WebViewActivity3 : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var textView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
            webView = findViewById(R.id.webview)
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.setGeolocationEnabled(true)
            // Instructs WebView to use clients defined here, instead of using Activity manager
            webView?.webViewClient = WebViewClient()
            webView?.webChromeClient = WebChromeClient()
            // Set the initial URL to load
            webView?.loadUrl("https://www.surfline.com/surf-charts/@37.708438435010834,128.07251467584342,3.642443401882209z?type=wave-height")

            // Replaces the plain client set above. From here on, each link the page requests is
            // loaded in this view, and returning true stops another app from taking it.
            webView?.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }

            webView?.webChromeClient = WebChromeClient()
            textView = findViewById(R.id.text)
            textView?.setOnClickListener {
                webView.apply {
                    // Storage and cookies are cleared before loadUrl so that the new request
                    // cannot reuse them.
                    WebStorage.getInstance().deleteAllData()
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    clearCache(true)
                    clearFormData()
                    clearHistory()
                    clearSslPreferences()
                    // This is the same URL as the first load, so a tap returns to the starting
                    // chart view and not to a different page.
                    loadUrl("https://www.surfline.com/surf-charts/@37.708438435010834,128.07251467584342,3.642443401882209z?type=wave-height")
                }
            }
    }
}
