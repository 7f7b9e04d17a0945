/*
 * Wraps an inflated advertise_activity layout whose root is itself an AdvertiseView, and exposes
 * that view both as the binding root and as the public field rootView2. Both inflate overloads
 * inflate without attaching, add the view to the parent only when asked, and then hand the root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mellalia.common.widgets.AdvertiseView;
import com.mellalia.purihome.R;

public final class AdvertiseActivityBinding implements ViewBinding {

    private final AdvertiseView rootView;
    public final AdvertiseView rootView2;

    private AdvertiseActivityBinding(AdvertiseView rootView,
            AdvertiseView rootView2) {
        this.rootView = rootView;
        this.rootView2 = rootView2;
    }

    @Override
    public AdvertiseView getRoot() {
        return rootView;
    }

    public static AdvertiseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdvertiseActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the call returns the layout root rather than the
        // parent, and the parent can still supply layout params. If attachToParent is true while
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.advertise_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvertiseActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not an AdvertiseView; both
        // fields then refer to the same object.
        AdvertiseView advertiseView = (AdvertiseView) rootView;

        return new AdvertiseActivityBinding(advertiseView, advertiseView);
    }
}
