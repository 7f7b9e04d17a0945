/*
 * View binding for a list item whose whole layout is one TextView: inflate creates it without
 * attaching and optionally adds it to the parent, and bind wraps that view as both root and title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class ItemInstallerBinding implements androidx.viewbinding.ViewBinding {

    private final TextView rootView;

    public final TextView titleView;

    private ItemInstallerBinding(TextView rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemInstallerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added explicitly afterwards, so passing
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_installer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInstallerBinding bind(View rootView) {
        // A null view is rejected with a NullPointerException naming rootView; a non-TextView root
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout consists of a single TextView, which is also the root.
        TextView titleView = (TextView) rootView;

        // Root and title are the same TextView instance.
        return new ItemInstallerBinding(titleView, titleView);
    }
}
