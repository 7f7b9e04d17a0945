/*
 * Binds an order list item to an OrderDetailViewModel. One OrderInfo LiveData fills the total
 * count and cost texts, and two click wrappers route taps to the view model. Changes set bits in
 * mDirtyFlags, which executeBindings later consumes under the lock. An order info change, a new
 * view model or a full rebind therefore refreshes both texts together.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding2.SpannableBinding;
import app.callback.ClickListener;
import app.order.detail.OrderDetailViewModel;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.OrderInfo;

public class OrderItemBinding extends DetailBinding2 implements ClickListener.ClickCallback {

	final private FrameLayout rootLayout;

	// 监听
	final private View.OnClickListener deleteClickListener;
	/**
	 * deleteClickListener carries source id 2 (opens the status page) and confirmClickListener
	 * carries id 1 (opens appraise); onClick dispatches on those ids.
	 */
	final private View.OnClickListener confirmClickListener;
	/**
	 * Held in this class; shows the formatted total count.
	 */
	final private TextView totalCountView;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Views with ids but no expressions fill slots 5 to 13 of the 14-slot array; the
		// constructor passes them on to DetailBinding2.
		sViewsWithIds.put(R.id.bgView, 5);
		sViewsWithIds.put(R.id.llParent, 6);
		sViewsWithIds.put(R.id.container, 7);
		sViewsWithIds.put(R.id.llDetailService, 8);
		sViewsWithIds.put(R.id.btnDeleteOrder, 9);
		sViewsWithIds.put(R.id.btnConfirmOrder, 10);
		sViewsWithIds.put(R.id.btnContactService, 11);
		sViewsWithIds.put(R.id.rlPayOrder, 12);
		sViewsWithIds.put(R.id.tvPay, 13);
	}

	public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	// bit 0x1: order info, 0x2: view model, 0x4: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Local field 0 is the order info LiveData. Only fieldId 0 sets bit 0x1 and requests a rebind.
	 */
	private boolean onChangeViewModelOrderInfo(LiveData<OrderInfo> ViewModelOrderInfo1, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelOrderInfo((LiveData<OrderInfo>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setViewModel(OrderDetailViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	/**
	 * 监听
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		OrderDetailViewModel myViewModel;
		switch (sourceId) {
			case 1: {
				myViewModel = viewModel;
				if (myViewModel != null) {
					myViewModel.openAppraise();
				}
				break;
			}
			case 2: {
				myViewModel = viewModel;
				if (myViewModel != null) {
					myViewModel.openStatusPage();
				}
				break;
			}
			default: {
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OrderDetailViewModel viewModel = this.viewModel;
		long orderInfoFlags = dirtyFlags & 0x7L;
		boolean viewModelOrderInfoLiveECostCostNull = false;
		String costText = null;
		String viewModelOrderInfoLiveECostCost;
		String totalCountText;
		if (orderInfoFlags != 0L) {
			LiveData<OrderInfo> viewModelOrderInfoLive;
			if (viewModel != null) {
				viewModelOrderInfoLive = viewModel.getOrderInfoLive();
			} else {
				viewModelOrderInfoLive = null;
			}
			updateLiveDataRegistration(0, viewModelOrderInfoLive);
			OrderInfo viewModelOrderInfoLiveE;
			if (viewModelOrderInfoLive != null) {
				viewModelOrderInfoLiveE = viewModelOrderInfoLive.getValue();
			} else {
				viewModelOrderInfoLiveE = null;
			}
			int formatIntegerValuesViewModelOrderInfoLiveETotalCount;
			if (viewModelOrderInfoLiveE != null) {
				// A null LiveData or null value gives a count of 0 and a null cost, so both texts
				// still render.
				formatIntegerValuesViewModelOrderInfoLiveETotalCount = viewModelOrderInfoLiveE.getTotalCount();
				viewModelOrderInfoLiveECostCost = viewModelOrderInfoLiveE.getOrderCost();
			} else {
				formatIntegerValuesViewModelOrderInfoLiveETotalCount = 0;
				viewModelOrderInfoLiveECostCost = null;
			}
			// total_count is formatted with the integer count; for example, 3 is inserted into
			// that string.
			totalCountText = this.totalCountView.getResources().getString(R.string.total_count, formatIntegerValuesViewModelOrderInfoLiveETotalCount);
			if (viewModelOrderInfoLiveECostCost == null) {
				viewModelOrderInfoLiveECostCostNull = true;
			}
			if (orderInfoFlags != 0L) {
				dirtyFlags |= viewModelOrderInfoLiveECostCostNull ? 0x10L : 0x8L;
			}
		} else {
			viewModelOrderInfoLiveECostCost = null;
			totalCountText = null;
		}
		long costFlags = 0x7L & dirtyFlags;
		if (costFlags != 0L) {
			// A null cost falls back to "0.00". For example, a cost of "12.50" formats fmt_cost
			// with "12.50", while null formats it with "0.00".
			String viewModelOrderInfoLiveECostCostNull1 = viewModelOrderInfoLiveECostCostNull ? "0.00" : viewModelOrderInfoLiveECostCost;
			costText = this.noteView.getResources().getString(R.string.fmt_cost, viewModelOrderInfoLiveECostCostNull1);
		}
		// Click listeners are attached only on a full rebind, which the constructor's
		// invalidateAll triggers.
		if ((dirtyFlags & 0x4L) != 0L) {
			this.timeView.setOnClickListener(this.deleteClickListener);
			this.valueView.setOnClickListener(this.confirmClickListener);
		}
		if (costFlags != 0L) {
			TextViewBindingAdapter.setText(this.totalCountView, totalCountText);
			TextView view = this.noteView;
			// Hands the cost text, the money_unit string and the value 16 to
			// SpannableBinding.setHighlightText for noteView.
			SpannableBinding.setHighlightText(view, costText, view.getResources().getString(R.string.money_unit), 16, null, null, null, null);
		}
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
			// Overwrites with 0x4; every mask in executeBindings contains 0x4, so this one bit
			// redoes listeners and texts.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// 1 is the number of LiveData slots; each bindings index is cast to the view type
		// DetailBinding2 expects in that position.
		super(bindingComponent, root, 1
				, (ImageView) bindings[5]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				, (FrameLayout) bindings[7]
				, (LinearLayout) bindings[8]
				, (LinearLayout) bindings[6]
				, (RelativeLayout) bindings[12]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[13]
		);
		this.timeView.setTag(null);
		this.valueView.setTag(null);
		this.rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		this.totalCountView = (TextView) bindings[3];
		totalCountView.setTag(null);
		this.noteView.setTag(null);
		setRootTag(root);
		// listeners
		deleteClickListener = new ClickListener(this, 2);
		confirmClickListener = new ClickListener(this, 1);
		// runs the first binding expressions
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted, cast to OrderDetailViewModel; other ids return false.
        if (15 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
