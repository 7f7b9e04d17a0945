/*
 * View binding for a language list item: bind finds the check image and the name text inside a
 * RelativeLayout root, and throws with the missing view's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class ItemLanguageBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootLayout;

    public final ImageView checkView;

    public final TextView nameView;

    private ItemLanguageBinding(RelativeLayout rootLayout, ImageView checkView, TextView nameView) {
        this.rootLayout = rootLayout;
        this.checkView = checkView;
        this.nameView = nameView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when asked, so true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding bind(View rootView) {
        // id holds the last looked-up view id, so a failed lookup reports its resource name
        int id;
        // The check view is looked up first, so when both views are missing the message names
        // iv_check.
        ImageView checkView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_check);
        if (checkView != null) {
            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
            if (nameView != null) {
                // A root that is not a RelativeLayout fails this cast with ClassCastException.
                return new ItemLanguageBinding((RelativeLayout) rootView, checkView, nameView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
