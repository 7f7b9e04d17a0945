/*
 * Abstract binding for order_footer that exposes tvMessage. bind wraps an already inflated footer
 * view using the default component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

/**
 * Base of order_footer: the message shown under the order list; no variables.
 */
public abstract class FooterBinding extends ViewDataBinding {
    public final TextView tvMessage;

    protected FooterBinding(Object _bindingComponent, View root, int localFieldCount, TextView tvMessage) {
        super(_bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
    }

    public static FooterBinding bind(View view) {
        // The cast holds only when view was inflated from order_footer, since the binding is
        // looked up by that layout id.
        return (FooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_footer);
    }
}
