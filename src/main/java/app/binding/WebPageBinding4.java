/*
 * Abstract binding base that holds the web view mapped from its layout and a BaseViewModel exposed
 * through getWebClient.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import web.BaseViewModel;

import com.mellalia.common.views.DHWebView;

public abstract class WebPageBinding4 extends ViewDataBinding{

    public final DHWebView webView;

    /**
     * It is protected so that subclass bindings can assign it, and getWebClient returns null until
     * one does.
     */
    protected BaseViewModel webClient;

    protected WebPageBinding4(Object bindingComponent, View root, int localFieldCount,
                              DHWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public BaseViewModel getWebClient() {
        return webClient;
    }

}
