/*
 * Binds a layout made of a root LinearLayout around a FrameLayout looked up by its container id,
 * with nothing else to bind. There are no variables and no observed fields, so executeBindings
 * only clears the single pending bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class EmptyContainerBinding extends PlaceholderFrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container goes to slot 1 and the tagged root goes to slot 0, giving the 2 slots passed
    // to mapBindings.
    sViewsWithIds.put(R.id.container, 1);
  }
  // views
  private final android.widget.LinearLayout containerLayout;

  public EmptyContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private EmptyContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1, so a rebind is pending and hasPendingBindings stays true until
    // executeBindings resets it to 0.
    invalidateAll();
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here, so this returns false for any id.
        return false;
    }
}
