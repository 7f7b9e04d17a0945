/*
 * Holds direct references to the views of one address row so an adapter can fill them without
 * searching the tree again. The views are looked up once by id when the row is built, and inflate
 * is the only way to create one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellalia.purihome.R;

/** View binding for item_address: one row of the address list. */
public final class AddressItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivSelected;
  public final View rlAddress;
  public final TextView tvName;
  public final TextView tvTelephone;
  public final TextView tvAddress;
  public final TextView tvDefault;

  /**
   * findViewById returns null for an id missing from the layout, so a field is null if
   * item_address drops that id.
   */
  private AddressItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.ivSelected = rootView.findViewById(R.id.ivSelected);
    this.rlAddress = rootView.findViewById(R.id.rlAddress);
    this.tvName = rootView.findViewById(R.id.tvName);
    this.tvTelephone = rootView.findViewById(R.id.tvTelephone);
    this.tvAddress = rootView.findViewById(R.id.tvAddress);
    this.tvDefault = rootView.findViewById(R.id.tvDefault);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast assumes item_address's root is a LinearLayout.
    return new AddressItemBinding((LinearLayout) root);
  }
}
