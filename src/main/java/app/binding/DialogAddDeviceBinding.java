/*
 * View binding for the add-device dialog layout. inflate creates the view tree, and bind looks up
 * the five required child views by id, failing fast if any is absent. Callers reach the views
 * through the public final fields and the root LinearLayout through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class DialogAddDeviceBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry this id in the layout.
   */
  public final View newStationLine;

  public final TextView tvCancel;

  public final TextView tvConnect;

  public final TextView tvDeviceNetwork;

  public final TextView tvNewStation;

  private DialogAddDeviceBinding(LinearLayout rootView, View newStationLine, TextView tvCancel,
      TextView tvConnect, TextView tvDeviceNetwork, TextView tvNewStation) {
    this.rootView = rootView;
    this.newStationLine = newStationLine;
    this.tvCancel = tvCancel;
    this.tvConnect = tvConnect;
    this.tvDeviceNetwork = tvDeviceNetwork;
    this.tvNewStation = tvNewStation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAddDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so a non-null parent still
    // supplies the root's layout params. If parent is null and attachToParent is true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddDeviceBinding bind(View rootView) {
    // id holds the first child that could not be found
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. The checks run in field order, so if tvCancel and tvConnect are both absent, the
    // message names tvCancel and later ids are never searched.
    missingId: {
      id = R.id.newStationLine;
      View newStationLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newStationLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvDeviceNetwork;
      TextView tvDeviceNetwork = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetwork == null) {
        break missingId;
      }

      id = R.id.tvNewStation;
      TextView tvNewStation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNewStation == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout fails here with
      // ClassCastException even when every child was found.
      return new DialogAddDeviceBinding((LinearLayout) rootView, newStationLine, tvCancel,
          tvConnect, tvDeviceNetwork, tvNewStation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
