/*
 * View binding for a group header item whose whole layout is one TextView, so rootView and
 * textView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalia.purihome.R;

import androidx.viewbinding.ViewBinding;

public final class GroupItemBinding implements androidx.viewbinding.ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private GroupItemBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    public static GroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attaches to viewGroup only when z is true, so the returned binding always wraps the
        // inflated TextView.
        View inflate = layoutInflater.inflate(R.layout.item_home_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GroupItemBinding bind(View view) {
        // A null view throws NullPointerException naming rootView; a view that is not a TextView
        // fails the cast instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new GroupItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
