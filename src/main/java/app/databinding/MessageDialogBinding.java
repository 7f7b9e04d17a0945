package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellalia.purihome.R;

/** View binding for dialog_message: title, message and the included action row. */
public final class MessageDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final DialogActionBinding layoutAction;

  private MessageDialogBinding(LinearLayout rootView, TextView tvTitle, TextView tvSubtitle, DialogActionBinding layoutAction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.layoutAction = layoutAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) parent.addView(root);
    return new MessageDialogBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.tvSubtitle), DialogActionBinding.bind(root.findViewById(R.id.layoutAction)));
  }
}
