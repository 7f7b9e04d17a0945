/*
 * Gives typed access to an inflated item_selectable row: the checkable container, its text and the
 * divider. inflate always inflates detached and attaches the root afterwards when asked. bind
 * resolves each view by id and throws if any is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalia.purihome.R;

/** View binding of layout item_selectable (what the view-binding compiler would write). */
public final class ItemSelectableBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.mellalia.common.widgets.CheckRelativeLayout checkItem;
    public final android.widget.TextView text;
    public final android.view.View divider;

    private ItemSelectableBinding(android.widget.LinearLayout root, com.mellalia.common.widgets.CheckRelativeLayout checkItem, android.widget.TextView text, android.view.View divider) {
        this.root = root;
        this.checkItem = checkItem;
        this.text = text;
        this.divider = divider;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ItemSelectableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_selectable, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemSelectableBinding bind(View rootView) {
        com.mellalia.common.widgets.CheckRelativeLayout checkItem = (com.mellalia.common.widgets.CheckRelativeLayout) find(rootView, R.id.check_item);
        android.widget.TextView text = (android.widget.TextView) find(rootView, R.id.text);
        android.view.View divider = (android.view.View) find(rootView, R.id.divider);
        return new ItemSelectableBinding((android.widget.LinearLayout) rootView, checkItem, text, divider);
    }

    private static View find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Falls back to the root when it carries the wanted id, since the child search skips the
        // root itself.
        if (view == null && rootView.getId() == id) view = rootView;
        if (view == null) {
            // getResourceName turns the id into its resource name, so the message names the
            // missing view rather than giving a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
