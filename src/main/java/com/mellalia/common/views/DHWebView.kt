/*
 * Wraps a WebView and a ProgressBar in a FrameLayout inflated from one layout, applies the WebView
 * settings once at construction, and exposes thin pass-throughs for loading URLs and installing
 * clients. Load progress comes in from the caller through updateProgress, which shows the bar
 * while a page loads and hides it near completion. Every constructor runs initViews, so both
 * lateinit fields are assigned before any public member can read them.
 */
package com.mellalia.common.views

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.mellalia.common.R

class DHWebView : FrameLayout {
    private lateinit var _webView: WebView
    private lateinit var progressBar: ProgressBar

    val webView: WebView
        get() = _webView

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.webview, this, true)
        // Inflating with attachToRoot true returns this FrameLayout itself, so the lookups search
        // the children just attached; the !! throws if the layout lacks either id.
        _webView = view.findViewById<WebView>(R.id.webView)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        // Must come after _webView is assigned, because settings reads through webView.
        initSettings()
    }

    private fun initSettings() {
        settings.textZoom = 100
        // Wide viewport together with overview mode lays pages out at their viewport width and
        // starts zoomed out to fit the screen.
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.allowFileAccess = true
        settings.builtInZoomControls = false
        // Remote debugging only for debuggable builds
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // An HTTPS page will not load any HTTP subresource.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun updateProgress(progress: Int) {
        // For example, 40 shows the bar filled to 40, while 95 or more hides it, so the bar can
        // vanish before the page reports 100.
        if (progress >= 95) {
            progressBar.visibility = GONE
        } else {
            // Sets visibility only when it changes, since this runs on every progress update.
            if (progressBar.visibility != VISIBLE) {
                progressBar.visibility = VISIBLE
            }
            progressBar.progress = progress
        }
    }

    val settings: WebSettings
        get() = webView.settings

    fun setProgressDrawable(drawable: Drawable?) {
        progressBar.progressDrawable = drawable
    }

    fun setWebChromeClient(client: WebChromeClient) {
        webView.webChromeClient = client
    }

    fun setWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }
}
