/*
 * Wraps an already inflated item view with a LinearLayout root and holds its bottom, state and top
 * icons and its SweepView. There is no inflate here, so callers pass an existing view to bind.
 * bind finds the four children in order and throws NullPointerException naming the first missing
 * one, so a returned holder always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;
import com.mellalia.purihome.views.SweepView;

public final class SweepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SweepView sweepView;

  private SweepItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivState, @NonNull ImageView ivTop, @NonNull SweepView sweepView) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivState = ivState;
    this.ivTop = ivTop;
    this.sweepView = sweepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SweepItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The label gives all lookups one shared exit, and each failed lookup breaks out with id still
    // set. For example, a missing ivTop reports R.id.ivTop and skips the sweepView check.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.sweepView;
      SweepView sweepView = ViewBindings.findChildViewById(rootView, id);
      if (sweepView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new SweepItemBinding((LinearLayout) rootView, ivBottom, ivState, ivTop, sweepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
