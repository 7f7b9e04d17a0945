/*
 * Data-binding implementation for a LinearLayout holding one Button, where a click calls
 * openOrderDetail on the OrderViewModel stored by setViewModel. Dirty bits record what changed:
 * 0x1 for the view model and 0x2 for the one-time listener setup. setViewModel and invalidateAll
 * mark bits and request a rebind. executeBindings later takes and clears the bits under the lock
 * and attaches the click callback when 0x2 is set. The callback reads the view model at click
 * time, so a newly set model receives clicks without any rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.order2.OrderViewModel;

public class ButtonViewModelBindingImpl extends ViewModelBaseBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.Button button;
  // holder for callback
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ButtonViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 2 makes mapBindings collect the root into slot 0 and the button into slot 1,
    // which the private constructor reads back.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ButtonViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
                      ) {
    super(bindingComponent, root, 0
        );
    final android.widget.LinearLayout bindingHolderRoot = (android.widget.LinearLayout) bindings[0];
    this.mboundView0 = bindingHolderRoot;
    this.mboundView0.setTag(null);
    this.button = (android.widget.Button) bindings[1];
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }
// Invalidate All Function

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the listener bit is set, because no setter here depends on the view-model bit 0x1.
      // Bit 0x2 alone redoes every binding this class has.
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
  public void setViewModel(@Nullable OrderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  // Called On Dependency Change Function
  @Override
  protected void executeBindings() {
    // dirty flag values
    long dirtyFlag = 0;
    synchronized(this) {
      dirtyFlag = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // setters
    if ((dirtyFlag & 0x2L) != 0) {
        this.button.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {

    // localize variables for thread safety
    OrderViewModel viewModel = this.viewModel;
    boolean hasSource1 = false;

    // A null view model, as before setViewModel runs, makes the click do nothing instead of
    // throwing.
    hasSource1 = (viewModel) != (null);
    if (hasSource1) {
      viewModel.openOrderDetail();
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
        if (15 == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }
}
