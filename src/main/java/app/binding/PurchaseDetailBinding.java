/*
 * Binds the purchase detail screen to two view models: a payment model giving the pay-type index
 * and purchase info, and an address model giving the delivery address. LiveData changes and
 * view-model setters set bits in dirtyFlags and request a rebind; executeBindings then snapshots
 * and clears the bits and refreshes only the view groups whose mask matches. Choosing a card in
 * cardPay is written back to the pay-type LiveData through an inverse listener, and a click on
 * layoutPay asks the payment model to check the pay result. Many views and both view-model fields
 * belong to ScrollPageBinding.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.address2.AddressPicker;
import app.binding2.BindingAdapters;
import app.binding2.SpannableBinding;
import app.callback.ClickListener;
import app.pay.PayViewModel;
import payment.PaymentViewModel;
import app.web.CardPayBinder;

import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.Address;
import com.mellalia.purihome.model.net.AddressInfo;
import com.mellalia.purihome.model.net.Consumable;
import com.mellalia.purihome.model.net.PurchaseInfo;
import com.mellalia.purihome.utils.AddressUtils;
import com.mellalia.purihome.widgets.CardPay;

import java.util.List;

public class PurchaseDetailBinding extends ScrollPageBinding implements ClickListener.ClickCallback {

  private final TextView tvRemain;
  private final RelativeLayout layoutPay;
  private final RelativeLayout layoutAddress;
  private final TextView tvTotalCount;
  private final TextView tvPhone;
  private final TextView tvAddress;
  private final LinearLayout rootLayout;
  private final CardPay cardPay;
  /**
   * No included layouts, so mapBindings gets null for includes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have IDs but no bound expressions, mapped to array slots 14 and 15 after the 14
   * bound views in slots 0 to 13.
   */
  private static final SparseIntArray sViewsWithIds;
  // 0x1 check index, 0x2 purchase info, 0x4 address, 0x8/0x10 view models, 0x20 full rebind
  private long dirtyFlags;
  private final View.OnClickListener mCallback;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.scrollView, 14);
    sViewsWithIds.put(R.id.ivLocation, 15);
  }

  public PurchaseDetailBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings fills a 16-slot array, one slot per bound view plus the two ID-only views, which
    // the private constructor then casts into fields.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }

  private PurchaseDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
    // The 3 is the number of LiveData slots observed: 0 pay-type index, 1 purchase info, 2
    // address, matching the cases in onFieldChange.
    super(bindingComponent, view, 3, ImageView.class.cast(objArr[15]), RecyclerView.class.cast(objArr[8]),
            NestedScrollView.class.cast(objArr[14]), TextView.class.cast(objArr[12]), TextView.class.cast(objArr[9]),
            TextView.class.cast(objArr[4]), TextView.class.cast(objArr[13]), TextView.class.cast(objArr[10]));
    // Marks every bit dirty before setup; invalidateAll at the end replaces this with the
    // full-rebind bit.
    dirtyFlags = -1;
    rootLayout = LinearLayout.class.cast(objArr[0]);
    // Clearing each view's tag after it has been mapped keeps the layout's binding tags from
    // staying on the views.
    rootLayout.setTag(null);
    layoutPay = RelativeLayout.class.cast(objArr[1]);
    layoutPay.setTag(null);
    tvTotalCount = TextView.class.cast(objArr[11]);
    tvTotalCount.setTag(null);
    tvRemain = TextView.class.cast(objArr[2]);
    tvRemain.setTag(null);
    layoutAddress = RelativeLayout.class.cast(objArr[3]);
    layoutAddress.setTag(null);
    tvPhone = TextView.class.cast(objArr[5]);
    tvPhone.setTag(null);
    tvAddress = TextView.class.cast(objArr[6]);
    tvAddress.setTag(null);
    cardPay = CardPay.class.cast(objArr[7]);
    cardPay.setTag(null);
    recyclerView.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    emptyView.setTag(null);
    summaryView.setTag(null);
    footerView.setTag(null);
    setRootTag(view);
    // Routes clicks on layoutPay to onClick with id 1.
    mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Inverse binding for cardPay: when the user changes the selection, the new index is written
   * into the payment model's pay-type LiveData. With no view model or no LiveData the change is
   * dropped.
   */
  private InverseBindingListener mCheckIndexListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int checkIndex = cardPay.getCheckIndex();
      PayViewModel vm = recyclerViewModel;
      if (vm != null) {
        MutableLiveData<Integer> checkIndexLiveData = vm.getPayType();
        if (checkIndexLiveData != null) {
          checkIndexLiveData.setValue(checkIndex);
        }
      }
    }
  };

  /**
   * localFieldId is the slot given to updateLiveDataRegistration; returning true tells the base
   * class to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCheckIndexLiveData((MutableLiveData<Integer>) object, fieldId);
      case 1:
        return onChangePurchaseLiveData((LiveData<PurchaseInfo>) object, fieldId);
      case 2:
        return onChangeAddressLiveData((LiveData<AddressInfo>) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeCheckIndexLiveData(MutableLiveData<Integer> liveData, int fieldId) {
    // Field id 0 means the whole LiveData value changed; any other id is ignored and causes no
    // rebind.
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangePurchaseLiveData(LiveData<PurchaseInfo> liveData, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeAddressLiveData(LiveData<AddressInfo> liveData, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setSettingsViewModel(AddressPicker viewModel) {
    settingsViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    // Property id 4 matches the id setVariable accepts for this model.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setRecyclerViewModel(PaymentViewModel viewModel) {
    recyclerViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  /**
   * Flags are copied and cleared under the lock, so a change that arrives during binding sets
   * fresh bits and triggers another pass rather than being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String footCost = null;
    PurchaseInfo dataInfo = null;
    int checkIndex = 0;
    String totalNumber = null;
    List<Consumable> consumables = null;
    int acountcount = 0;
    String phone = null;
    String text = null;
    PaymentViewModel viewModel = recyclerViewModel;
    int summaryViewEnabled = 0;
    AddressPicker settingsViewModel = this.settingsViewModel;
    int addressVisibility = 0;
    int i = 0;
    boolean inversefooCost = false;
    String addressBoolean = null;
    boolean addrssString = false;
    // 0x2B covers a full rebind (0x20), a new payment model (0x8), purchase info (0x2) and
    // pay-type index (0x1), the only sources for the values computed in this block.
    if ((dirtyFlags & 0x2B) != 0) {
      {
        if ((dirtyFlags & 0x29) != 0) {
          {
            LiveData<Integer> checkIndexLiveData = null;
            if (viewModel != null) {
              checkIndexLiveData = viewModel.getPayType();
            }
            // Re-pointing slot 0 at the current model's LiveData makes a swapped-out model stop
            // driving this screen; a null model leaves the slot with nothing to observe.
            updateLiveDataRegistration(0, checkIndexLiveData);
            Integer checkIndexLivedata = checkIndexLiveData != null ? checkIndexLiveData.getValue() : null;
            // safeUnbox turns a null value into 0, so with no pay type set cardPay is given index
            // 0.
            checkIndex = ViewDataBinding.safeUnbox(checkIndexLivedata);
          }
        }
        if ((dirtyFlags & 0x2A) != 0) {
          {
            LiveData<PurchaseInfo> purchaseLiveData = null;
            if (viewModel != null) {
              purchaseLiveData = viewModel.getPurchaseInfoLiveData();
            }
            updateLiveDataRegistration(1, purchaseLiveData);
            dataInfo = purchaseLiveData != null ? purchaseLiveData.getValue() : null;
            if (dataInfo != null) {
              {
                consumables = dataInfo.getConsumable();
                footCost = dataInfo.getCost();
                acountcount = dataInfo.getAllCount();
              }
            }
            // Records a missing cost so the cost strings fall back to "0.00" later; for example,
            // with no purchase info footCost stays null, i becomes 1, and title and footer both
            // show fmt_cost applied to "0.00".
            i = footCost == null ? 1 : 0;
            Resources rs = tvTotalCount.getResources();
            // Formatted even when purchase info is absent, in which case the count shown is 0.
            totalNumber = rs.getString(R.string.total_count, acountcount);
            if ((dirtyFlags & 0x2A) != 0) {
              dirtyFlags |= (i != 0) ? 0x800 : 0x400;
            }
          }
        }
      }
    }
    if ((dirtyFlags & 0x34) != 0) {
      {
        LiveData<AddressInfo> dataInfoLiveData = null;
        if (settingsViewModel != null) {
          dataInfoLiveData = settingsViewModel.getAddress();
        }
        updateLiveDataRegistration(2, dataInfoLiveData);
        AddressInfo address = dataInfoLiveData != null ? dataInfoLiveData.getValue() : null;
        // inversefooCost is true when there is no address and addrssString is its opposite; both
        // drive visibility and enabled state below.
        inversefooCost = address == null ? true : false;
        addrssString = address == null ? false : true;
        if ((dirtyFlags & 0x34) != 0) {
          dirtyFlags |= inversefooCost ? 0x200 : 0x100;
        }
        if ((dirtyFlags & 0x34) != 0) {
          dirtyFlags |= addrssString ? 0x80 : 0x40;
        }
        if ((dirtyFlags & 0x34) != 0) {
          {
            String name = null;
            Address addressInfo111 = null;
            String address1 = null;
            if (address != null) {
              {
                name = address.getName();
                addressInfo111 = address.getAddress();
                address1 = address.getTelephone();
              }
            }
            Address address2 = addressInfo111;
            // 8 is View.GONE and 0 View.VISIBLE: with an address, layoutAddress shows and tvRemain
            // hides; without one, layoutAddress hides and tvRemain shows.
            addressVisibility = (inversefooCost ? 8 : 0);
            summaryViewEnabled = (addrssString ? 8 : 0);
            addressBoolean = AddressUtils.formatAddress(address2);
            text = name;
            phone = address1;
          }
        }
      }
    }
    String footCostText = null;
    String costValue = null;
    if ((dirtyFlags & 0x2A) != 0) {
      {
        if (i != 0) {
          footCost = "0.00";
        }
        Resources rs = footerView.getResources();
        footCostText = rs.getString(R.string.fmt_cost, footCost);
      }
    }
    if ((dirtyFlags & 0x2A) != 0) {
      {
        Resources rs = titleView.getResources();
        costValue = rs.getString(R.string.fmt_cost, footCost);
      }
    }
    // 0x20 is set only by invalidateAll, so listener wiring and the fixed "0.00" subtitle happen
    // once per full rebind, not on every data change.
    if ((dirtyFlags & 0x20) != 0) {
      {
        layoutPay.setOnClickListener(mCallback);
        CardPayBinder.setListeners(cardPay, null, this.mCheckIndexListener);
        Resources rs = subtitleView.getResources();
        SpannableBinding.setHighlightText(subtitleView,
                rs.getString(R.string.fmt_cost, "0.00"),
                subtitleView.getResources().getString(R.string.money_unit), 10, null, null, null, null);
      }
    }
    if ((dirtyFlags & 0x2A) != 0) {
      {
        TextViewBindingAdapter.setText(tvTotalCount, totalNumber);
        BindingAdapters.setAdapterItems(recyclerView, consumables);
        SpannableBinding.setHighlightText(titleView,
                costValue,
                titleView.getResources().getString(R.string.money_unit), 16, null, null, null, null);
        SpannableBinding.setHighlightText(footerView,
                footCostText,
                footerView.getResources().getString(R.string.money_unit), 12, null, null, null, null);
      }
    }
    if ((dirtyFlags & 0x34) != 0) {
      {
        tvRemain.setVisibility(summaryViewEnabled);
        layoutAddress.setVisibility(addressVisibility);
        TextViewBindingAdapter.setText(tvPhone, phone);
        TextViewBindingAdapter.setText(tvAddress, addressBoolean);
        TextViewBindingAdapter.setText(emptyView, text);
        // summaryView is enabled only when an address is present.
        summaryView.setEnabled(addrssString);
      }
    }
    if ((dirtyFlags & 0x29) != 0) {
      {
        // Pushes the LiveData index into cardPay; the reverse path, from user choice back to
        // LiveData, is mCheckIndexListener.
        cardPay.setCheckIndex(checkIndex);
      }
    }
  }

  /**
   * The id is ignored because layoutPay's callback is the only one created.
   */
  @Override
  public final void onClick(int id, View view) {
    PaymentViewModel paymentViewModel = recyclerViewModel;
    if (paymentViewModel != null) {
      paymentViewModel.checkPayResult();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces all bits with 0x20 alone; since 0x20 is in every mask tested in executeBindings, this
   * forces every view group to refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20;
    }
    requestRebind();
  }

    /**
     * Ids 4 and 15 match the ids passed to notifyPropertyChanged by the two setters; other ids
     * return false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setSettingsViewModel((AddressPicker) variable);
            return true;
        }
        if (15 == variableId) {
            setRecyclerViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
