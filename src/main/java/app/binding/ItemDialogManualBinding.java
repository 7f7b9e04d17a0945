/*
 * Gives typed access to the views of the item_dialog_manual row. inflate creates the row, and bind
 * looks up each required child by id, wrapping the stateLine child in its own SweepItemBinding.
 * bind fails fast with an exception that names the first missing id, so a layout that drops or
 * renames one of these views fails when it is bound, not later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;

public final class ItemDialogManualBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivType;

  public final SweepItemBinding stateLine;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private ItemDialogManualBinding(LinearLayout rootView, ImageView ivDelete,
      ImageView ivType, SweepItemBinding stateLine,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivType = ivType;
    this.stateLine = stateLine;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDialogManualBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view passed to bind is the row itself and not the parent.
    // The row is then added by hand when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_dialog_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogManualBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the view that was missing.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.stateLine;
      View stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }
      SweepItemBinding binding_stateLine = SweepItemBinding.bind(stateLine);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ItemDialogManualBinding((LinearLayout) rootView, ivDelete, ivType,
          binding_stateLine, tvSubtitle, tvTitle);
    }
    // The message gets the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
