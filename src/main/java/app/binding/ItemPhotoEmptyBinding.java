/*
 * View binding for an empty photo item whose layout is a single LinearLayout. The root itself is
 * exposed both through getRoot and as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mellalia.purihome.R;

public final class ItemPhotoEmptyBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  private ItemPhotoEmptyBinding(LinearLayout rootView, LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPhotoEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoEmptyBinding bind(View rootView) {
    // This explicit check is needed because no child lookup runs here that would fail first. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView are the same object, so a change made through either affects the one
    // view.
    LinearLayout layout = (LinearLayout) rootView;

    return new ItemPhotoEmptyBinding((LinearLayout) rootView, layout);
  }
}
