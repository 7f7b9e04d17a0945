/*
 * Gives typed access to the cancel and confirm buttons of an inflated dialog_buttons layout.
 * inflate always inflates without attaching, then adds the root itself when asked. bind looks each
 * button up by id and fails fast if one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalia.purihome.R;

/** View binding of layout dialog_buttons (what the view-binding compiler would write). */
public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnConfirm;

    private DialogButtonsBinding(android.widget.LinearLayout root, android.widget.TextView btnCancel, android.widget.TextView btnConfirm) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout root rather than the
        // parent, so the LinearLayout cast in bind holds.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogButtonsBinding bind(View rootView) {
        android.widget.TextView btnCancel = (android.widget.TextView) find(rootView, R.id.btn_cancel);
        android.widget.TextView btnConfirm = (android.widget.TextView) find(rootView, R.id.btn_confirm);
        return new DialogButtonsBinding((android.widget.LinearLayout) rootView, btnCancel, btnConfirm);
    }

    private static View find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Lets the root itself satisfy a lookup when it carries the wanted id, since the child
        // search skips it.
        if (view == null && rootView.getId() == id) view = rootView;
        if (view == null) {
            // A layout without btn_cancel or btn_confirm throws here, naming the missing resource,
            // instead of yielding a binding with a null field.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
