/*
 * Abstract data-binding base holding a confirm button and a DHWebView, with a protected
 * CaldeRioViewModel slot set through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.rennoza.CaldeRioViewModel;

import com.mellalia.common.views.DHWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    public final Button confirmButton;
    protected CaldeRioViewModel mViewModel;
    public final DHWebView webView;

    public abstract void setViewModel(CaldeRioViewModel caldeRioViewModel);

    /**
     * The button comes before the web view; i is the local field count passed to ViewDataBinding.
     */
    protected WebPageBinding(Object obj, View view, int i, Button button, DHWebView dHWebView) {
        super(obj, view, i);
        this.confirmButton = button;
        this.webView = dHWebView;
    }
}
