/*
 * Binds a layout made of a LinearLayout root and an identified FrameLayout container. With no
 * variables or observed fields, the binding only locates the views, and each rebind pass just
 * clears its pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ContainerBinding3 extends ContainerFrameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ContainerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, since executeBindings writes nothing and only resets the flags to
      // 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
