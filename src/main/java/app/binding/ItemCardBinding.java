/*
 * Abstract data-binding base for a card item holding its LinearLayout root, a FrameLayout, an
 * icon, and title and subtitle text, with a protected CardViewModel slot set through the abstract
 * setter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import card.CardViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    protected CardViewModel mViewModel;

    public abstract void setViewModel(CardViewModel cardViewModel);

    /**
     * Argument order is root layout, frame, icon, title, subtitle; i is the local field count for
     * ViewDataBinding.
     */
    protected ItemCardBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
