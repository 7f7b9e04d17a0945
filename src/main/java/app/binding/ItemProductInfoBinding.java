/*
 * View binding for a product item that shows an image and a name inside a LinearLayout root. bind
 * resolves ivProduct and then tvName, and throws NullPointerException naming the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class ItemProductInfoBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivProduct;

  public final TextView tvName;

  private ItemProductInfoBinding(LinearLayout rootView, ImageView ivProduct, TextView tvName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true it is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductInfoBinding bind(View rootView) {
    // id holds the first child that could not be found
    int id;
    // id is reassigned before each search so that, on a break, it names the view that failed. For
    // example, with ivProduct present but tvName absent, the message names tvName.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found by this point, but the unchecked root cast can still throw
      // ClassCastException for a non-LinearLayout root.
      return new ItemProductInfoBinding((LinearLayout) rootView, ivProduct, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
