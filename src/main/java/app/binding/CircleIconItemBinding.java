/*
 * Binds the card_item_button_text layout to a holder with its CircleIconView, a clickable
 * LinearLayout and a name TextView. inflate creates the root and calls bind. bind resolves the
 * three children in turn through nested checks and returns a holder only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;
import com.mellalia.purihome.views.CircleIconView;

public final class CircleIconItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleIconView iconView;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final TextView tvName;

    private CircleIconItemBinding(@NonNull LinearLayout rootView, @NonNull CircleIconView iconView, @NonNull LinearLayout llClick, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.llClick = llClick;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CircleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item_button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CircleIconItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it names the missing view whichever check fails.
        // For example, with the icon found but ll_click absent, the exception reports
        // R.id.ll_click and tvName is never looked up.
        int id = R.id.iconView;
        CircleIconView iconView = (CircleIconView)ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.ll_click;
            LinearLayout llClick = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llClick != null) {
                id = R.id.tvName;
                TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    return new CircleIconItemBinding((LinearLayout)rootView, iconView, llClick, tvName);
                }
            }
        }

        // This line is reached only when one of the nested lookups returned null. getResourceName
        // turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
