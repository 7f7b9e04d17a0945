/*
 * Abstract data-binding base for a layout with a root FrameLayout, an EditText, a second
 * FrameLayout and two ImageViews. A subclass finds these views, passes them to the constructor and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import device.search.ProductSearchViewModel;

public abstract class ImageInputBinding extends ViewDataBinding {
    /**
     * Holds the ProductSearchViewModel used by a subclass's binding expressions; it stays null
     * until the subclass stores one.
     */
    protected ProductSearchViewModel viewModel;
    public final FrameLayout rootLayout;
    public final EditText inputField;
    public final FrameLayout clearContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    protected ImageInputBinding(Object _bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, EditText inputField, FrameLayout clearContainer, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.clearContainer = clearContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setViewModel(ProductSearchViewModel viewModel);
}
