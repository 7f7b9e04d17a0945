/*
 * Shows the service web page in a WebView and wires it to native code. initListeners registers a
 * JsBridge under the name DMNewAirApp_Android and installs the WebViewClient before loading
 * SERVICE_URL, so the first load already reports through both. The client clears the view model's
 * loading flag when a page finishes or fails. initData turns router values into navigation and
 * notifier values into toasts, and a RESULT_OK for request code 16 reloads the page.
 */
package app.service

import android.app.Activity
import android.net.Uri
import app.config.HelpUrls
import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.base3.BaseBindingFragment
import app.binding.WebPageBinding3 as ServiceFragmentBinding
import app.extensions.applyTransition
import web.SslErrorHelper
import com.mellalia.purihome.R
import com.gyf.immersionbar.ImmersionBar

class ServiceFragment : BaseBindingFragment<ServiceViewModel, ServiceFragmentBinding>() {

    companion object {
        /**
         * Recomputed on each access: the scheme and encoded authority come from policyUrl and a
         * fixed service path is appended, so the path and query of policyUrl are dropped.
         */
        internal val SERVICE_URL: String
            // On the help pages' origin (a setting), as the other help pages.
            get() = Uri.parse(HelpUrls.INSTANCE.policyUrl).let { "${it.scheme}://${it.encodedAuthority}/app/v3/service/serve/" }

        fun newInstance(): ServiceFragment {
            return ServiceFragment()
        }
    }

    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.setLoading(false)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            viewModel.setLoading(false)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            viewModel.setLoading(false)
        }

        // super is not called here; the handler is passed to SslErrorHelper, so whether the load
        // goes on is left to that helper.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            SslErrorHelper.handleSslError(requireContext(), handler)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.service_fragment
    }

    override fun setupViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(binding.emptyView)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The bar is set up before super.initListeners runs, and onResume calls setupImmersionBar
     * again so the status bar styling is reapplied when the fragment returns.
     */
    override fun initListeners() {
        setupImmersionBar()

        super.initListeners()

        binding.webView.webView.addJavascriptInterface(
            JsBridge(requireActivity()),
            "DMNewAirApp_Android"
        )
        binding.webView.setWebViewClient(webViewClient)
        binding.webView.loadUrl(SERVICE_URL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                16 -> {
                    viewModel.reload(binding.webView)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupImmersionBar()
    }

    val viewModel: ServiceViewModel by viewModels()

    override fun initData() {
        // A non-null router value is a postcard with a request code, and one whose enter and exit
        // animations both equal -1 gets the default transition applied first. A null value
        // finishes the hosting activity.
        viewModel.router.observe(this) {
            it?.let {

                val (postcard, requestCode) = it
                if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
                    postcard.applyTransition().navigation(activity, requestCode)
                } else {
                    postcard.navigation(activity, requestCode)
                }
            } ?: run {
                activity?.finish()
            }
        }
        viewModel.notifier.observe(this) {
            showToast(it)
        }
    }
}
