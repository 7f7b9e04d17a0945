/*
 * View binding for the agreement-policy layout. inflate builds the layout and attaches it to the
 * parent only when asked. bind looks up the check icon and policy text under a LinearLayout root,
 * and throws with the missing view's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgreementPolicyBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView policyText;
    private final LinearLayout rootLayout;

    private AgreementPolicyBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootLayout = linearLayout;
        this.icon = imageView;
        this.policyText = textView;
    }

    public static AgreementPolicyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, then adds the view by hand, so the returned root is the
        // inflated layout; when z is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.check_agreement_policy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AgreementPolicyBinding bind(View view) {
        // i holds the id currently being looked up, so the exception names the first view that was
        // not found.
        int i = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_license_policy;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new AgreementPolicyBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
