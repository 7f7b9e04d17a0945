/*
 * Gives typed access to an inflated item_text row. Unlike the other view bindings here, it looks
 * its text and divider up with findViewById and does no missing-view check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mellalia.common.R;

/** View binding of the common module's layout item_text: a text row with a divider under it. */
public final class ItemTextBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView text;
    public final View divider;

    private ItemTextBinding(LinearLayout container, TextView text, View divider) {
        this.container = container;
        this.text = text;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) parent.addView(root);
        // If the layout lacks text or divider, that field is null rather than an exception being
        // thrown. findViewById also matches the root itself.
        return new ItemTextBinding((LinearLayout) root, root.findViewById(R.id.text), root.findViewById(R.id.divider));
    }
}
