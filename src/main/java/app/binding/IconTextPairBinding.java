/*
 * Abstract data-binding base that stores one ImageView and two TextViews supplied by a generated
 * subclass. It declares no variables, listeners or observed fields of its own.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A common layout with icon and title-subtitle texts.
 * */
public abstract class IconTextPairBinding extends ViewDataBinding {

    /**
     * Icon
     * */
    public final ImageView icon;

    /**
     * Title
     * */
    public final TextView titleText;

    /**
     * Subtitle
     * */
    public final TextView subtitleText;

    /**
     * Views are stored in parameter order (icon, titleText, subtitleText). Since both texts are
     * TextViews, swapping them still compiles but binds the wrong views.
     */
    protected IconTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView icon,
                                  TextView titleText,
                                  TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
