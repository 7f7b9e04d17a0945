/*
 * View binding for touch_delegate_layout, whose root is a TouchDelegateLayout. inflate builds the
 * tree, and bind finds the back button, card, close icon and masked view by id, failing on the
 * first one that is missing. The binding only holds references; it sets no listeners or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.TouchDelegateLayout;

import androidx.viewbinding.ViewBindings;

public final class TouchDelegateLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final TouchDelegateLayout rootView;
    public final TextView backButton;
    public final CardView card;
    public final ImageView closeIcon;
    public final View maskView;

    private TouchDelegateLayoutBinding(TouchDelegateLayout rootView,
                                       TextView backButton,
                                       CardView card,
                                       ImageView closeIcon,
                                       View maskView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.card = card;
        this.closeIcon = closeIcon;
        this.maskView = maskView;
    }

    @Override
    public TouchDelegateLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so bind receives the layout root, then attaches only on request. A null
     * parent with attachToParent true throws NullPointerException.
     */
    public static TouchDelegateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.touch_delegate_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookup order is btnBack, card, ivClose, masked, and the first absent id is named in the
     * NullPointerException. The masked view is kept as a plain View. root must be a
     * TouchDelegateLayout, or the cast throws ClassCastException.
     */
    public static TouchDelegateLayoutBinding bind(View root) {
        TextView backButton = (TextView) ViewBindings.findChildViewById(root, R.id.btnBack);
        if (backButton != null) {
            CardView card = (CardView) ViewBindings.findChildViewById(root, R.id.card);
            if (card != null) {
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ivClose);
                if (closeIcon != null) {
                    View maskView = ViewBindings.findChildViewById(root, R.id.masked);
                    if (maskView != null) {
                        return new TouchDelegateLayoutBinding((TouchDelegateLayout) root, backButton, card, closeIcon, maskView);
                    }
                    String missingId = root.getResources().getResourceName(R.id.masked);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                String missingId = root.getResources().getResourceName(R.id.ivClose);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            String missingId = root.getResources().getResourceName(R.id.card);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        String missingId = root.getResources().getResourceName(R.id.btnBack);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
