/*
 * Finds the views of the dialog_manual_scene layout: inflate creates the layout and hands its root
 * to bind, which looks up the three required children and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.purihome.R;

public final class ManualSceneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rvThen;

  @NonNull
  public final TextView tvName;

  private ManualSceneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull RecyclerView rvThen, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvThen = rvThen;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSceneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout's own root, which is added to parent
    // afterwards; parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_manual_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSceneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, so the
    // exception reports the first missing one in the order btnOk, rvThen, tvName.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvThen;
      RecyclerView rvThen = ViewBindings.findChildViewById(rootView, id);
      if (rvThen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ManualSceneDialogBinding((LinearLayout) rootView, btnOk, rvThen, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
