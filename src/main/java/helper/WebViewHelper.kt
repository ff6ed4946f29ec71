/*
 * Sets up a web view for one page and keeps the activity, view and url for later calls.
 * initWebView must run first. Before it runs, loadPage loads nothing and goBack does nothing,
 * because both read the stored fields.
 */
package helper

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Shows one web page in a page's web view: links open in the same view, the progress bar follows
 * the loading, and back goes back in the page's history before it closes the page.
 */
class WebViewHelper {
    private var activity: Activity? = null
    private var webView: WebView? = null
    private var url: String? = null

    /**
     * @param useCache whether the page may come from the web cache; false always loads it afresh.
     */
    fun initWebView(
        activity: Activity,
        webView: WebView,
        url: String?,
        progressBar: ProgressBar,
        useCache: Boolean
    ) {
        this.activity = activity
        this.webView = webView
        this.url = url
        // JavaScript and DOM storage are switched on for pages whose scripts need them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode =
            if (useCache) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }

    /** Loads the page's url; without one nothing is loaded. */
    fun loadPage() {
        val page = url ?: return
        webView?.loadUrl(page)
    }

    fun goBack() {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            activity?.finish()
        }
    }
}
