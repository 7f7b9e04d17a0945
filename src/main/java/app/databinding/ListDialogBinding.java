/*
 * Wraps the list_dialog layout, and both inflate paths end in bind. bind resolves the title and
 * cancel text views and the RecyclerView, then stores them with the root, throwing if any one is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalia.purihome.R;

/** View binding of layout list_dialog (what the view-binding compiler would write). */
public final class ListDialogBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvCancel;

    private ListDialogBinding(android.widget.LinearLayout root, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCancel) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ListDialogBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form, with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_dialog, parent, false);
        // Attaching here rather than inside inflate means the binding still gets the inflated
        // layout, not the parent it is added to.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ListDialogBinding bind(View rootView) {
        android.widget.TextView tvTitle = (android.widget.TextView) find(rootView, R.id.tv_title);
        // Each lookup throws before construction when its view is missing, so every public field
        // is non-null.
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) find(rootView, R.id.recyclerView);
        android.widget.TextView tvCancel = (android.widget.TextView) find(rootView, R.id.tv_cancel);
        return new ListDialogBinding((android.widget.LinearLayout) rootView, tvTitle, recyclerView, tvCancel);
    }

    private static View find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view == null && rootView.getId() == id) view = rootView;
        if (view == null) {
            // The message names the missing id by its resource name, which points to the layout
            // entry that lacks the view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
