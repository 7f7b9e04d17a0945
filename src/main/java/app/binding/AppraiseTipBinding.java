/*
 * Binds the item_appraise_tip layout, whose root view is itself a CheckBox, so the private root
 * and the public checkBox field hold the same view. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or from bind on a view they already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellalia.purihome.R;

/**
 * Binding for {@code item_appraise_tip.xml}
 */
@SuppressWarnings("unused")
public final class AppraiseTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  private AppraiseTipBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static AppraiseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_appraise_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppraiseTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a CheckBox.
    CheckBox checkBox = (CheckBox) rootView;

    return new AppraiseTipBinding((CheckBox) rootView, checkBox);
  }
}
