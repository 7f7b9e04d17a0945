/*
 * Binds a swipe-to-refresh web page layout to a ServiceViewModel. The loading-state LiveData
 * drives the swipe layout's refreshing state. A callback from RefreshListener reaches onClick,
 * which asks the view model to reload the web view. The listener is installed only on a full
 * rebind, which the constructor triggers through invalidateAll.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.callback.RefreshListener;
import app.web.WebViewUtils;
import app.service.ServiceViewModel;
import com.mellalia.purihome.R;

public class WebRefreshBinding extends WebPageBinding3 implements RefreshListener.RefreshCallback {

	final private LinearLayout rootLayout;

	// 监听
	final private RefreshListener refreshListener;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 2 is an included header layout bound separately, slot 3 the title TextView and slot
		// 4 the web view.
		sViewsWithIds.put(R.id.swipe_refresh_header, 2);
		sViewsWithIds.put(R.id.titleBar, 3);
		sViewsWithIds.put(R.id.swipe_target, 4);
	}

	public WebRefreshBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	// bit 0x1: loading state, 0x2: view model, 0x4: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Local field 0 is the loading-state LiveData. Only fieldId 0 sets bit 0x1 and requests a
	 * rebind.
	 */
	private boolean onChangeViewModelRefreshing(LiveData<Boolean> ViewModelRefreshing1, int fieldId) {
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
				return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setViewModel(ServiceViewModel viewModel) {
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
	public final void onClick(int sourceId) {
		ServiceViewModel myViewModel = this.viewModel;
		if (myViewModel != null) {
			myViewModel.reload(this.webView);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ServiceViewModel viewModel = this.viewModel;
		long refreshFlags = 0x7L & dirtyFlags;
		boolean viewModelRefreshing = false;
		if (refreshFlags != 0L) {
			LiveData<Boolean> viewModelLoadingState;
			if (viewModel != null) {
				viewModelLoadingState = viewModel.getLoadingState();
			} else {
				viewModelLoadingState = null;
			}
			updateLiveDataRegistration(0, viewModelLoadingState);
			// A null LiveData or null value unboxes to false, which is then passed to
			// setRefreshing.
			viewModelRefreshing = safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
		}
		if (refreshFlags != 0L) {
			this.swipeLayout.setRefreshing(viewModelRefreshing);
		}
		if ((dirtyFlags & 0x4L) != 0L) {
			// Installed only on a full rebind (0x4), so swapping view models keeps the same
			// listener, and onClick reads this.viewModel at call time.
			WebViewUtils.setRefreshListeners(this.swipeLayout, this.refreshListener, null);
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
			// 0x4 alone suffices because both masks in executeBindings contain it.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	private WebRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// The header slot is bound through RefreshHeaderBinding.bind only when that view exists;
		// otherwise null is passed. 1 is the LiveData slot count.
		super(bindingComponent, root, 1
				, (RefreshHeaderBinding) ((bindings[2] != null) ? RefreshHeaderBinding.bind((View) bindings[2]) : null)
				, (com.mellalia.common.views.DHWebView) bindings[4]
				, (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[1]
				, (android.widget.TextView) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		this.swipeLayout.setTag(null);
		setRootTag(root);
		// listeners
		refreshListener = new RefreshListener(this, 1);
		// runs the first binding expressions
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted, cast to ServiceViewModel; other ids return false.
        if (15 == variableId) {
            setViewModel((ServiceViewModel) variable);
            return true;
        }
        return false;
    }
}
