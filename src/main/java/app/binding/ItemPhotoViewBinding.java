/*
 * View binding for a photo item: a RelativeLayout root holding a photo image and a delete icon.
 * bind requires both images to exist and exposes the root twice, through getRoot and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellalia.purihome.R;

public final class ItemPhotoViewBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivPhoto;

  public final RelativeLayout container;

  private ItemPhotoViewBinding(RelativeLayout rootView, ImageView ivDelete, ImageView ivPhoto,
      RelativeLayout container) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.container = container;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the inflater only uses parent for layout params. The view is
    // added to parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoViewBinding bind(View rootView) {
    // id holds the first child that could not be found
    int id;
    // iv_delete is searched before iv_photo, so when both are missing the error names iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so it can never be missing. A root that
      // is not a RelativeLayout fails the cast with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemPhotoViewBinding((RelativeLayout) rootView, ivDelete, ivPhoto, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
