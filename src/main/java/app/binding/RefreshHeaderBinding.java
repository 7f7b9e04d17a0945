/*
 * Holds the logo image plus the status and time texts of a refresh header whose root is a
 * RefreshHeaderView. bind finds the three children by id, in a fixed order. It then either wraps
 * them together with the root or throws, naming the first id that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.refresh.RefreshHeaderView;

public final class RefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final RefreshHeaderView rootView;
    
    @NonNull
    public final ImageView ivLogo;
    
    @NonNull
    public final TextView tvStatus;
    
    @NonNull
    public final TextView tvTime;
    
    private RefreshHeaderBinding(@NonNull RefreshHeaderView rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
    
    @Override
    @NonNull
    public RefreshHeaderView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static RefreshHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The ids use the layout's snake_case names while the fields are shorter, e.g.
            // iv_refresh_logo is kept as ivLogo.
            id = R.id.iv_refresh_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            
            id = R.id.tv_refresh_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            
            id = R.id.tv_refresh_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            
            // The cast means bind accepts only a RefreshHeaderView root; RefreshOrderListBinding
            // calls bind on the view it maps from the swipe_refresh_header id.
            return new RefreshHeaderBinding((RefreshHeaderView) rootView, ivLogo, tvStatus, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
