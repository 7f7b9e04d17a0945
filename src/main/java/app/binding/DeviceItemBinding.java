/*
 * View binding for a device card item whose root is a CardView. inflate builds the layout and
 * attaches it only when asked. bind resolves five required children in a fixed order, and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mellalia.purihome.R;
import com.mellalia.purihome.views.CardControlLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceItemBinding implements androidx.viewbinding.ViewBinding {
    public final CardControlLayout controlLayout;
    public final ImageView deviceIcon;
    public final LinearLayout iconNameLayout;
    public final TextView nameText;
    private final CardView rootView;
    public final TextView shareText;

    private DeviceItemBinding(CardView cardView, CardControlLayout cardControlLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.controlLayout = cardControlLayout;
        this.deviceIcon = imageView;
        this.iconNameLayout = linearLayout;
        this.nameText = textView;
        this.shareText = textView2;
    }

    public static DeviceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attach false and adds the view by hand, so bind receives the card itself;
        // viewGroup must not be null when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_home_device, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DeviceItemBinding bind(View view) {
        // i is reassigned before each lookup so the error names exactly the view that was missing.
        int i = R.id.controlLayout;
        CardControlLayout cardControlLayout = (CardControlLayout) ViewBindings.findChildViewById(view, i);
        if (cardControlLayout != null) {
            i = R.id.ivDevice;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.llIconName;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tvShare;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // All five children were found; the root is cast to CardView, so a
                            // layout with another root type fails here with a ClassCastException.
                            return new DeviceItemBinding((CardView) view, cardControlLayout, imageView, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
