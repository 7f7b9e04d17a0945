/*
 * Data binding for a layout of a LinearLayout and a FrameLayout, the FrameLayout handed to the
 * FrameBinding parent. It declares no variables and observes no fields, so setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding5 extends FrameBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with ID container goes to slot 1 of the two-slot bindings array and reaches the
    // parent as a FrameLayout; slot 0 becomes the private LinearLayout field.
    sViewsWithIds.put(com.mellalia.purihome.R.id.container, 1);
  }

  private final LinearLayout container;

  /**
   * Starts with every bit set, so a rebind counts as pending until executeBindings clears it; the
   * constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  public ContainerBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ContainerBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
        return false;
    }
}
