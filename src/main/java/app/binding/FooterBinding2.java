/*
 * Abstract data-binding base exposing a list and three text views, with a protected
 * ExpressViewModel slot whose setter subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.express.ExpressViewModel;

public abstract class FooterBinding2 extends ViewDataBinding {
    public final TextView footerText;
    public final RecyclerView listView;
    protected ExpressViewModel mViewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setViewModel(ExpressViewModel expressViewModel);

    /**
     * Argument order is list, title, subtitle, footer; i goes to ViewDataBinding as the local
     * field count.
     */
    protected FooterBinding2(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.listView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}
