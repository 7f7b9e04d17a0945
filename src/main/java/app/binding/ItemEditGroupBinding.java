/*
 * Binds the item_edit_group layout by hand. bind looks up the tvGroupName TextView under a
 * FrameLayout root and keeps both. inflate builds the layout and passes its own root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellalia.purihome.R;

public final class ItemEditGroupBinding implements androidx.viewbinding.ViewBinding {
   private final FrameLayout root;
   public final TextView groupName;

   private ItemEditGroupBinding(FrameLayout root, TextView groupName) {
      this.root = root;
      this.groupName = groupName;
   }

   public static ItemEditGroupBinding bind(View rootView) {
      int id = R.id.tvGroupName;
      TextView groupName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // A missing child fails at once with a NullPointerException whose message carries the full
      // resource name of the missing id.
      if (groupName == null) {
         String missingId = rootView.getResources().getResourceName(id);
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(missingId);
         throw new NullPointerException(message.toString());
      } else {
         // rootView must itself be a FrameLayout, or this cast throws.
         return new ItemEditGroupBinding((FrameLayout) rootView, groupName);
      }
   }

   public static ItemEditGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false returns the layout's own root rather than the parent, which is what
      // bind needs. Attaching is then done by hand, so parent must be non-null whenever
      // attachToParent is true.
      View view = inflater.inflate(R.layout.item_edit_group, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }
}
