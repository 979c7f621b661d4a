/*
 * Shows a wind map page in a WebView with JavaScript and geolocation turned on, and keeps every
 * link the page follows inside that view. Tapping the text view wipes web storage, cookies, cache,
 * form data, history and SSL choices. It then loads a different wind map page, which starts
 * without state stored by the first page.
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

class WebViewActivity2 : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var textView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        webView = findViewById(R.id.webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.setGeolocationEnabled(true)
        webView?.loadUrl("https://www.weather-tiles.example/sea/index_wind.html")

        webView?.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?): Boolean {
                // Loading the request here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        webView?.webChromeClient = WebChromeClient()
        textView = findViewById(R.id.text)
        textView?.setOnClickListener{
            webView.apply {
                WebStorage.getInstance().deleteAllData()
                // The null callback means no result is awaited. flush then writes the cleared
                // cookie state to storage before the reload.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                // Passing true also removes cached files on disk, not only those in memory.
                clearCache(true)
                clearFormData()
                clearHistory()
                clearSslPreferences()
                loadUrl("https://www.weather-tiles.example/maptiler/index_wind.html")
            }
        }
    }
}
