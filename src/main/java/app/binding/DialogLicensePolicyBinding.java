/*
 * View binding for a dialog with a title, a message and two buttons. inflate builds the tree from
 * dialog_license_policy, and bind resolves the four TextView children by id. The binding then
 * exposes them as final fields, with the LinearLayout root available from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class DialogLicensePolicyBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as TextView. The layout must declare a TextView or a subclass for these
   * ids, or the assignment from the lookup throws ClassCastException.
   */
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private DialogLicensePolicyBinding(LinearLayout rootView, TextView btnNegative,
      TextView btnPositive, TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLicensePolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and added by hand only when asked. This keeps
    // parent-derived layout params without letting the inflater attach it.
    View root = inflater.inflate(R.layout.dialog_license_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLicensePolicyBinding bind(View rootView) {
    // id holds the first child that could not be found
    int id;
    // Lookups run in the order btn_negative, btn_positive, tv_message, tv_title. The first one
    // that returns null exits the block with id still holding that id.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLicensePolicyBinding((LinearLayout) rootView, btnNegative, btnPositive,
          tvMessage, tvTitle);
    }
    // Only a break reaches this throw, and the message carries the resource name of the first id
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
