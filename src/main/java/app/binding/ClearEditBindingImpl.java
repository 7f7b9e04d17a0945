/*
 * Two-way binds a ClearEditText to the telephone LiveData of a DeviceShareViewModel, and wires a
 * Button whose click calls requestShare. Dirty bits track what changed: 0x1 for the telephone
 * value, 0x2 for the view model and 0x4 for the one-time listener setup. A change to the LiveData
 * reaches onFieldChange, sets 0x1 and requests a rebind. executeBindings then copies the value
 * into the field and enables the button only for non-empty text. Typing flows the other way
 * through the inverse listener, which writes the field's text back into the same LiveData.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.device.DeviceShareViewModel;

public class ClearEditBindingImpl extends ButtonViewModelBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.mellalia.common.widgets.ClearEditText editText;
  // holder for callback
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * The text watcher installed in executeBindings calls this after each edit. It reads the current
   * field text and stores it in viewModel.telephone, and does nothing when the view model or its
   * LiveData is null.
   */
  private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.telephone.getValue()
          //         is viewModel.telephone.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
          // viewModel.telephone
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTelephone = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          DeviceShareViewModel viewModel = ClearEditBindingImpl.this.mViewModel;


          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelTelephone = viewModel.getTelephone();

              if (viewModelTelephone != null) {
                  // read viewModel.telephone.setValue((java.lang.String) callbackArg_0)
                  viewModelTelephone.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };


  public ClearEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ClearEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
                      ) {
    // A local field count of 1 reserves observer slot 0 for the telephone LiveData that
    // updateLiveDataRegistration watches. In the bindings array, slot 2 is the button and slot 1
    // is the edit field.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        );
    this.button.setTag(null);
    final android.widget.LinearLayout bindingHolderRoot = (android.widget.LinearLayout) bindings[0];
    this.mboundView0 = bindingHolderRoot;
    this.mboundView0.setTag(null);
    final com.mellalia.common.widgets.ClearEditText clearEditText = (com.mellalia.common.widgets.ClearEditText) bindings[1];
    this.editText = clearEditText;
    this.editText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }
// Invalidate All Function

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x4 still refreshes everything. executeBindings tests 0x7 for the text and
      // enabled state, and 0x4 for the listeners.
      mDirtyFlags = 0x4L;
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
      case 0 :
        // Slot 0 is the telephone LiveData, the only registered slot, so changes reported for any
        // other slot are ignored.
        return onChangeViewModelTelephone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        default: return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DeviceShareViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 15 is the same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  // Dirty Notification Method
  private boolean onChangeViewModelTelephone(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTelephone, int fieldId) {
    // Only field id 0 marks bit 0x1 and reports a change. Any other id returns false, so nothing
    // is rebound.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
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
    // The view model is read once, so a single pass works with one instance even if setViewModel
    // runs meanwhile.
    DeviceShareViewModel viewModel = mViewModel;
    // !TextUtils.isEmpty(viewModel.telephone.getValue())
    boolean hasTelephone = false;
    // viewModel.telephone.getValue()
    java.lang.String viewModelTelephoneGetValue = null;

    if ((dirtyFlag & 0x7L) != 0) {
      androidx.lifecycle.LiveData<java.lang.String> viewModelTelephone = null;
      if (viewModel != null) {
        viewModelTelephone = viewModel.getTelephone();
      }
      // Registering on every pass moves the observer to the current view model's LiveData. It
      // drops the observer when the view model or the LiveData is null.
      updateLiveDataRegistration(0, viewModelTelephone);
      if (viewModelTelephone != null) {
        viewModelTelephoneGetValue = (java.lang.String) viewModelTelephone.getValue();
      }
      // TextUtils.isEmpty treats null and "" alike, so a missing view model, a null LiveData or an
      // empty value all leave the button disabled, while "123" enables it.
      hasTelephone = !TextUtils.isEmpty(viewModelTelephoneGetValue);
    }

    // setters
    if ((dirtyFlag & 0x7L) != 0) {
        this.button.setEnabled(hasTelephone);
        TextViewBindingAdapter.setText(this.editText, viewModelTelephoneGetValue);
    }
    if ((dirtyFlag & 0x4L) != 0) {
        this.button.setOnClickListener(mCallback3);
        // The watcher is installed only on the 0x4 pass. Edits are therefore pushed back through
        // inverseBindingListener without the watcher being reinstalled after each text change.
        TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inverseBindingListener);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {

    // localize variables for thread safety
    DeviceShareViewModel viewModel = mViewModel;
    boolean hasSource1 = false;

    // A click before any view model is set is ignored.
    hasSource1 = (viewModel) != (null);
    if (hasSource1) {
      viewModel.requestShare();
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.telephone
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((DeviceShareViewModel) variable);
            return true;
        }
        return false;
    }
}
