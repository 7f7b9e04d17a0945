/*
 * Binds a header layout that consists only of a root LinearLayout, with no variables or observed
 * fields. Its single dirty value only tracks whether a rebind is pending: invalidateAll sets it to
 * 2 and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderBinding extends BaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final LinearLayout mRootLayout;

  public ItemHeaderBinding(DataBindingComponent mbindingComponent, View root) {
    // A count of 1 and no id map means the array holds only the root, at index 0.
    this(mbindingComponent, root, ViewDataBinding.mapBindings(mbindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemHeaderBinding(DataBindingComponent mbindingComponent, View root, Object[] bindings) {
    // The local field count is 0, which is why onFieldChange always returns false.
    super(mbindingComponent, root, 0);
    mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int ViewModelFieldId, Object viewModelField, int viewModelFieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0)
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
