/*
 * Data binding for a RelativeLayout holding a radar ImageView and two TextViews, which the
 * IconTextPairBinding parent exposes. No variables or observed fields exist, so executeBindings
 * only clears the dirty flag and setVariable returns false for every ID.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScanRadarBinding extends IconTextPairBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Three IDs fill slots 1 to 3 of the four-slot bindings array, and the constructor passes them
    // to the parent in that order; slot 0 becomes the RelativeLayout.
    sViewsWithIds.put(com.mellalia.purihome.R.id.ivRadar, 1);
    sViewsWithIds.put(com.mellalia.purihome.R.id.tvScan, 2);
    sViewsWithIds.put(com.mellalia.purihome.R.id.tvScanHelp, 3);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1;

  public ScanRadarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScanRadarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Calling invalidateAll last makes hasPendingBindings true until the first executeBindings, so
    // the layout gets one binding pass.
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
