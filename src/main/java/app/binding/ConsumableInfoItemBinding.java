/*
 * Holds typed references to the views of one consumable info item whose root is a LinearLayout.
 * Callers either inflate the layout through inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind looks up each child by id and builds the holder only when
 * all seven are found; otherwise it throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;

public final class ConsumableInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView ivConsumable;
    
    @NonNull
    public final RelativeLayout rlType;
    
    @NonNull
    public final TextView tvCount;
    
    @NonNull
    public final TextView tvPrice;
    
    @NonNull
    public final TextView tvQuantity;
    
    @NonNull
    public final TextView tvSuitModel;
    
    @NonNull
    public final TextView tvType;
    
    /**
     * Private, so every instance comes from bind after each view has been checked for null.
     */
    private ConsumableInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivConsumable, @NonNull RelativeLayout rlType,
            @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
            @NonNull TextView tvSuitModel, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivConsumable = ivConsumable;
        this.rlType = rlType;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvSuitModel = tvSuitModel;
        this.tvType = tvType;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with attachToParent forced to false so the parent only supplies layout params, then
     * adds the root itself when asked; attaching requires a non-null parent.
     */
    @NonNull
    public static ConsumableInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_consumable_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ConsumableInfoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out past the constructor call with id still holding the failed
        // id. Example: if tvCount is absent, the block exits after the third lookup and the
        // message names tvCount's resource.
        missingId: {
            id = R.id.ivConsumable;
            ImageView ivConsumable = ViewBindings.findChildViewById(rootView, id);
            if (ivConsumable == null) {
                break missingId;
            }
            
            id = R.id.rlType;
            RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
            if (rlType == null) {
                break missingId;
            }
            
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            
            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }
            
            id = R.id.tvSuitModel;
            TextView tvSuitModel = ViewBindings.findChildViewById(rootView, id);
            if (tvSuitModel == null) {
                break missingId;
            }
            
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new ConsumableInfoItemBinding((LinearLayout) rootView, ivConsumable, rlType,
                    tvCount, tvPrice, tvQuantity, tvSuitModel, tvType);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
