/*
 * Binds a payment card selector to a view model's pay-type LiveData in both directions. A LiveData
 * change or setViewModel sets a bit and requests a rebind, and executeBindings writes the current
 * pay type into the CardPay as its checked index. On a full rebind it also installs
 * checkIndexCallback through CardPayBinder, so a selection in the CardPay is written back to the
 * same LiveData.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import action.ActionViewModel;
import app.pay.PayViewModel;
import app.web.CardPayBinder;
import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.CardPay;

public class PayCardBinding extends SingleButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // btnPay is found by id into slot 2; the CardPay is slot 1 and the root slot 0.
    sViewsWithIds.put(R.id.btnPay, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final CardPay cardPay;

  /**
   * Reads the CardPay's checked index and stores it in the pay-type LiveData, doing nothing when
   * the view model or that LiveData is null.
   */
  private InverseBindingListener checkIndexCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of cardPay.getCheckIndex()
      int checkIndex = cardPay.getCheckIndex();

      PayViewModel viewModel_ = viewModel;
      // viewModel != null
      if (viewModel_ != null) {
        // viewModel.getPayType()
        MutableLiveData<Integer> payType = viewModel_.getPayType();

        if (payType != null) {
          payType.setValue(checkIndex);
        }
      }
    }
  };

  /**
   * Bits: 0x1 pay-type LiveData changed, 0x2 view model replaced, 0x4 full rebind; the
   * constructor's invalidateAll narrows the all-ones start value to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PayCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private PayCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: id 0, the pay-type LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardPay = (CardPay) bindings[1];
    this.cardPay.setTag(null);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPayType((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPayType(MutableLiveData<Integer> viewModelPayType, int fieldId) {
    // Only fieldId 0 marks bit 0x1; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ActionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPayTypeSafeUnboxInt = 0;
    MutableLiveData<Integer> viewModelPayType = null;
    Integer viewModelPayTypeGet = null;
    PayViewModel viewModel = this.viewModel;

    // 0x7 covers all three bits, so any change rereads the pay type.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.getPayType()
            viewModelPayType = viewModel.getPayType();
        }
        // Observes the current pay-type LiveData under id 0; with null, any earlier registration
        // for that id is dropped.
        updateLiveDataRegistration(0, viewModelPayType);


        // safeUnbox below turns a missing LiveData or a null value into 0, so a view model whose
        // pay type was never set checks index 0.
        if (viewModelPayType != null) {
            // read viewModel.getPayType().getValue()
            viewModelPayTypeGet = viewModelPayType.getValue();
        }


        // read safeUnbox(viewModel.getPayType().getValue())
        viewModelPayTypeSafeUnboxInt = safeUnbox(viewModelPayTypeGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.cardPay.setCheckIndex(viewModelPayTypeSafeUnboxInt);
    }
    // The inverse listener is installed only on a full rebind (0x4), not each time the value
    // changes.
    if ((dirtyFlags & 0x4L) != 0) {

            CardPayBinder.setListeners(this.cardPay, null, checkIndexCallback);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled; other ids report false.
        if (15 == variableId) {
            setViewModel((ActionViewModel) variable);
            return true;
        }
        return false;
    }
}
