/*
 * Binds a layout whose only view is its root, a LicensePolicyWidget, and which observes no fields.
 * executeBindings therefore only clears the dirty flag. The constructor hands the widget to the
 * superclass as licensePolicy, clears its binding tag and schedules one pass through
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.widgets.LicensePolicyWidget;

public class LicensePolicyBinding2 extends LicensePolicyBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      // With no id map, mapBindings collects just the one root view, at index 0.
      sViewsWithIds = null;
   }

   public LicensePolicyBinding2(DataBindingComponent bindingComponent, View root) {
      // The 1 sizes the bindings array for that single view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return false;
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

   private LicensePolicyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LicensePolicyWidget) bindings[0]);
      // Replaced by 1 when invalidateAll runs as the last step of this constructor.
      this.mDirtyFlags = -1L;
      this.licensePolicy.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
