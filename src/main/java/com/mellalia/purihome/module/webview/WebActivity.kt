/*
 * Hosts a WebView page reached through the "/main/web" route, using a url and title taken from the
 * parcelable "web_extra" intent extra. initData pushes both values into the view model. init
 * observes the url LiveData and loads each value into the WebView, while the layout binding
 * displays the title. The page's own title replaces the view model's title only when the extra
 * carried none. Back steps through the WebView's history first, and onDestroy destroys the WebView
 * before the activity.
 */
package com.mellalia.purihome.module.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web

import app.binding.WebPageBinding4
import web.BaseViewModel
import web.SslErrorHelper

@Route(path = "/main/web")
open class WebActivity : MvvmBaseActivity<BaseViewModel, WebPageBinding4>() {

    companion object

    /**
     * Stays null until initData reads the intent; a missing extra leaves url and title unset.
     */
    private var webData : Web? = null

    private val vm: BaseViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = vm

    override fun getLayoutId(): Int {
        return R.layout.web_activity
    }

    open fun initWebView() {
        binding.lifecycleOwner = this
        // Binding variable id 15 receives the view model. executePendingBindings applies it now
        // instead of waiting for the next frame.
        binding.setVariable(15, viewModel)
        binding.executePendingBindings()
    }

    override fun init() {
        initWebView()
        binding.webView.setWebViewClient(webViewClient)
        binding.webView.setWebChromeClient(webChromeClient)
        // The binding shows the view model's title; the page follows its url here.
        viewModel.url.observe(this) { binding.webView.loadUrl(it) }

    }

    override fun onBackPressed() {
        // The binding's webView wraps the real WebView, which holds the history.
        if (binding.webView.webView.canGoBack()) {
            binding.webView.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super so the page is released while the binding is still usable.
        binding.webView.webView.destroy()
        super.onDestroy()
    }

    protected open val webViewClient:WebViewClient = object :WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The SSL decision is delegated, with the handler passed along.
            SslErrorHelper.handleSslError(this@WebActivity,handler)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Any http or https url is loaded in this same WebView and reported as handled. Other
            // schemes return false, so the WebView handles them itself.
            if (url != null && url.startsWith("http")) {
                view?.loadUrl(url)
                return true
            }
            return false
        }

        // The request-based overload converts the request to a string and reuses the string
        // version, so both callbacks follow the same rule.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url: String? = request?.url?.toString()
            return shouldOverrideUrlLoading(view,url)
        }
    }

    protected open val webChromeClient:WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Forwards load progress to the wrapper's progress indicator.
            binding.webView.updateProgress(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // An extra title, when present, always wins; a missing or empty one lets the page's
            // title show.
            if (TextUtils.isEmpty(webData?.title)) {
                title?.let {
                    viewModel.setTitle(title)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        webData = intent.getParcelableExtra("web_extra")
        // show url
        webData?.url?.let { viewModel.setUrl(it) }

        // show title
        webData?.title?.let { viewModel.setTitle(it) }
    }
}
