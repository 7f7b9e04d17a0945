/*
 * View binding for an inverter list item: inflate builds the ConstraintLayout row, and bind looks
 * up its icon, name and serial views. If any view is missing, bind fails fast with the resource
 * name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mellalia.purihome.R;

public final class ItemInverterBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView nameView;

    public final TextView serialView;

    private ItemInverterBinding(ConstraintLayout rootLayout, ImageView iconView, TextView nameView, TextView serialView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.serialView = serialView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemInverterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is never attached during inflation; with attachToParent it is added to parent
        // afterwards, and then bound.
        View root = inflater.inflate(R.layout.item_inverter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInverterBinding bind(View rootView) {
        // id holds the last looked-up view id, so a failed lookup reports its resource name
        int id;
        // Lookups run in the order icon, name, serial and stop at the first null. For example, if
        // tv_name is absent, id still holds R.id.tv_name when the message is built, so that name
        // is the one reported.
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_icon);
        if (iconView != null) {
            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
            if (nameView != null) {
                TextView serialView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_sn);
                if (serialView != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ItemInverterBinding((ConstraintLayout) rootView, iconView, nameView, serialView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
