/*
 * Gives typed access to the dialog_action layout. inflate builds the view tree, and bind looks up
 * the two text views and the divider inside the root LinearLayout. bind fails at once if any of
 * them is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalia.purihome.R;

/** View binding of layout dialog_action (what the view-binding compiler would write). */
public final class DialogActionBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvNegative;
    public final android.view.View divider;
    public final android.widget.TextView tvPositive;

    private DialogActionBinding(android.widget.LinearLayout root, android.widget.TextView tvNegative, android.view.View divider, android.widget.TextView tvPositive) {
        this.root = root;
        this.tvNegative = tvNegative;
        this.divider = divider;
        this.tvPositive = tvPositive;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static DialogActionBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not resolved against a
        // parent during inflation.
        return inflate(inflater, null, false);
    }

    public static DialogActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps root as the
        // layout's own view rather than the parent. A true flag with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.dialog_action, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogActionBinding bind(View rootView) {
        android.widget.TextView tvNegative = (android.widget.TextView) find(rootView, R.id.tv_negative);
        android.view.View divider = (android.view.View) find(rootView, R.id.divider);
        android.widget.TextView tvPositive = (android.widget.TextView) find(rootView, R.id.tv_positive);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogActionBinding((android.widget.LinearLayout) rootView, tvNegative, divider, tvPositive);
    }

    private static View find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // findChildViewById searches only below rootView, so the root itself is matched here.
        if (view == null && rootView.getId() == id) view = rootView;
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
