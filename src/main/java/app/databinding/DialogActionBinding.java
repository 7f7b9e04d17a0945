package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mellalia.purihome.R;

/** View binding for dialog_action: the negative and positive buttons of a message dialog. */
public final class DialogActionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View divider;
  public final TextView tvNegative;
  public final TextView tvPositive;

  private DialogActionBinding(LinearLayout rootView, View divider, TextView tvNegative, TextView tvPositive) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    return new DialogActionBinding((LinearLayout) rootView, rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.tvNegative), rootView.findViewById(R.id.tvPositive));
  }
}
