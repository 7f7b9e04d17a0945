/*
 * Binds a root LinearLayout around a FrameLayout in a layout with no variables and no observables.
 * An executeBindings pass only zeroes the dirty flag. The constructor maps the two views, clears
 * their tags and ends with invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ListContainerBinding extends FrameHostBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout container;
   private long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The FrameLayout comes from this id at index 1 and is passed to the superclass. The root
      // LinearLayout sits at index 0.
      viewsWithIds.put(R.id.container, 1);
   }

   public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
      // The 2 sizes the bindings array for the root and the FrameLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   private ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
      // invalidateAll overwrites this with 1 as the constructor's last step.
      this.mDirtyFlags = -1L;
      this.container = (LinearLayout) bindings[0];
      this.container.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
