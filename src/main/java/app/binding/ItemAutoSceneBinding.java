/*
 * View binding for an auto-scene card whose root is a CardView holding a switch, an icon row, and
 * title and subtitle text views. inflate builds the view tree and passes it to bind. bind finds
 * each child by id and either returns a binding holding all four views or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.common.views.DHSwitch;
import com.mellalia.purihome.R;

public final class ItemAutoSceneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DHSwitch dhSwitch;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ItemAutoSceneBinding(@NonNull CardView rootView, @NonNull DHSwitch dhSwitch,
      @NonNull LinearLayout iconLayout, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dhSwitch = dhSwitch;
    this.iconLayout = iconLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root itself. The view is
    // added to parent afterwards, and only when attachToParent is true.
    @NonNull final View root = inflater.inflate(R.layout.item_auto_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSceneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that finds nothing, with id still set to that
    // view's id. Lookups run in the order dhSwitch, llIcons, tvSubtitle, tvTitle.
    missingId: {
      id = R.id.dhSwitch;
      DHSwitch dhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dhSwitch == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemAutoSceneBinding((CardView) rootView, dhSwitch, iconLayout, subtitleView,
          titleView);
    }
    // Builds the error message from that id's full resource name, so only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
