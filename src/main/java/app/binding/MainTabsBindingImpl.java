/*
 * Concrete binding for the tabs layout: it maps the root and four id-tagged children into the base
 * class's fields and keeps the dirty-flag bookkeeping that data binding expects. No expression
 * reads the view model, so setViewModel only stores it and executeBindings only clears the flags.
 * The constructor and invalidateAll still request a rebind, which ends in that empty pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.smart.SmartMineViewModel;

import com.mellalia.purihome.R;

public class MainTabsBindingImpl extends MainTabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, and the constructor
   * reads slots 1 to 4 as titleBar, tabLayout, ivAddScene and viewPager.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.ivAddScene, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MainTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the root plus the four mapped children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
                      ) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    final android.widget.LinearLayout bindingHolderRoot = (android.widget.LinearLayout) bindings[0];
    this.mboundView0 = bindingHolderRoot;
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
// Invalidate All Function

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Has Any Binding Invalidated Function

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
    switch (localFieldId) {
        default: return false;
    }
  }

  @Override
  public void setViewModel(@Nullable SmartMineViewModel viewModel) {
    // No dirty bit or rebind follows the assignment, because nothing in executeBindings depends on
    // the view model.
    this.mViewModel = viewModel;
  }

  // Called On Dependency Change Function
  @Override
  protected void executeBindings() {
    // nothing is bound, only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (15 == variableId) {
            setViewModel((SmartMineViewModel) variable);
            return true;
        }
        return false;
    }
}
