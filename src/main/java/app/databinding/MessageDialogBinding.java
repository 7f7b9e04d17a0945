/*
 * Binds the message_dialog layout: a title, a subtitle and an included action bar. The action bar
 * is bound through DialogActionBinding, so its buttons are reached through layoutAction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalia.purihome.R;

/** View binding of layout message_dialog (what the view-binding compiler would write). */
public final class MessageDialogBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    /**
     * A nested binding whose root is the view with id layout_action in this layout.
     */
    public final app.databinding.DialogActionBinding layoutAction;

    private MessageDialogBinding(android.widget.LinearLayout root, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, app.databinding.DialogActionBinding layoutAction) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.layoutAction = layoutAction;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attaching, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    public static MessageDialogBinding bind(View rootView) {
        android.widget.TextView tvTitle = (android.widget.TextView) find(rootView, R.id.tv_title);
        android.widget.TextView tvSubtitle = (android.widget.TextView) find(rootView, R.id.tv_subtitle);
        // The layout_action view must be a LinearLayout holding tv_negative, divider and
        // tv_positive. If one of them is missing, DialogActionBinding's own check throws.
        app.databinding.DialogActionBinding layoutAction = app.databinding.DialogActionBinding.bind(find(rootView, R.id.layout_action));
        return new MessageDialogBinding((android.widget.LinearLayout) rootView, tvTitle, tvSubtitle, layoutAction);
    }

    private static View find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Lets the root itself match an id, since the child search starts below it.
        if (view == null && rootView.getId() == id) view = rootView;
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
