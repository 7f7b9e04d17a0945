/*
 * Gives typed access to a device row held in a CardView: the delete, order and share icons and the
 * device name text. inflate builds the row, and bind resolves each required child by id, throwing
 * with the name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;

public final class ItemEditDeviceBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivDelete;

  public final ImageView ivOrder;

  public final ImageView ivShare;

  public final TextView tvDeviceName;

  private ItemEditDeviceBinding(CardView rootView, ImageView ivDelete,
      ImageView ivOrder, ImageView ivShare, TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivOrder = ivOrder;
    this.ivShare = ivShare;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemEditDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the CardView row itself. It is added to parent
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEditDeviceBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that failed, and the
    // exception message below reports that view.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemEditDeviceBinding((CardView) rootView, ivDelete, ivOrder, ivShare, tvDeviceName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
