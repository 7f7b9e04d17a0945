/*
 * Binds an OrderViewModel to an order list screen: a RecyclerView of orders, a swipe layout
 * handling refresh and load-more, a title view and an included order_footer binding (mTopBar).
 * setViewModel and changes to observed fields set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, re-reads and re-registers only the flagged model
 * values, and pushes them to the views. Listener stubs forward swipe callbacks to the model, and
 * each pass ends by running the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding2.BindingAdapters;
import app.order.OrderViewModel;
import app.callback.ActionCallback;
import app.callback.RefreshCallback;
import app.web.WebViewUtils;

import com.mellalia.purihome.R;

import java.util.ArrayList;

public class RefreshOrderListBinding 
    extends RefreshListBinding {
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // The root, index 0, contains one include: the order_footer layout, whose binding is
        // stored in slot 6 of the bindings array.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, 
            new String[] {"order_footer"},
            new int[] {6},
            new int[] {R.layout.order_footer});
        viewIdMap = new SparseIntArray();
        // Header and footer roots are found by id and stored in slots 4 and 5, which the
        // constructor wraps as nested view bindings.
        viewIdMap.put(R.id.swipe_refresh_header, 4);
        viewIdMap.put(R.id.swipe_load_more_footer, 5);
    }
    @NonNull
    private final FrameLayout footerRoot;
    @Nullable
    private RefreshListener refreshListener;
    @Nullable
    private LoadMoreListener loadMoreListener;
    
    public RefreshOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 root FrameLayout, 1 title TextView, 2 swipe layout, 3
        // RecyclerView, 4 header, 5 footer, 6 included footer binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private RefreshOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are declared, matching onFieldChange cases 0-5. The header and footer
        // become null when their views are absent, and RefreshHeaderBinding.bind throws when the
        // header exists but lacks a required child.
        super(bindingComponent, root, 6
            , (app.binding.FooterBinding) bindings[6]
            , bindings[5] != null ? app.binding.RefreshFooterBinding.bind((View) bindings[5]) : null
            , bindings[4] != null ? app.binding.RefreshHeaderBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.mTopBar);
        this.footerRoot = (FrameLayout) bindings[0];
        // Mapping is done, so the tags on the root and the mapped views are cleared before
        // setRootTag stores this binding on the root.
        this.footerRoot.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mRefreshLayout.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so the next pass reads and applies everything.
                mDirtyFlags = 0x80L;
        }
        mTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it at the
        // end of each pass.
        if (mTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is part of every view model mask, so the next pass re-reads each observable from
     * the new model, re-registers it and rebinds the stubs. Example: on a clean binding, flags
     * become 0x40 and all six branches of executeBindings run.
     */
    public void setViewModel(@Nullable app.order.OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration in executeBindings: 0 hasMore, 1
        // refreshing, 2 loadingMore, 4 emptyState, 5 ordersLiveData; case 3 covers the included
        // footer binding.
        switch (localFieldId) {
            case 0 :
                return onLoadMoreEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLoadingMoreChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFooterChanged((FooterBinding) object, fieldId);
            case 4 :
                return onFooterVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onListChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLoadMoreEnabledChanged(androidx.databinding.ObservableBoolean LoadMoreEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit; any other property id is
        // ignored and returns false. Each handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingMoreChanged(androidx.databinding.ObservableBoolean LoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(FooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterVisibleChanged(androidx.databinding.ObservableBoolean FooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the 0xe0 branch re-read the list, then reset the adapter items and the title
     * visibility.
     */
    private boolean onListChanged(LiveData List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelLoadMoreEnabled = false;
        boolean viewModelRefreshing = false;
        boolean viewModelLoadingMore = false;
        int viewModelShowTitleVisibility = 0;
        ObservableBoolean viewModelLoadMoreEnabledGet = null;
        int viewModelShowBottomVisibility = 0;
        LiveData viewModelOrdersLiveData = null;
        ObservableBoolean viewModelRefreshingGet = null;
        ObservableBoolean viewModelShowBottom = null;
        boolean viewModelShowBottomGet = false;
        ArrayList viewModelOrdersLiveDataGetValue = null;
        boolean viewModelOrdersLiveDataGetValueIsEmpty = false;
        ObservableBoolean viewModelLoadingMoreGet = null;
        app.order.OrderViewModel viewModel = this.viewModel;
        RefreshListener viewModelRefreshListener = null;
        LoadMoreListener viewModelLoadMoreListener = null;

        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf7 is every low bit except 0x8, so a change reported only for the included binding
        // skips all model reads. Example: flags 0x2 pass this test, and only the refreshing branch
        // and setRefreshing run.
        if (((dirtyFlags & 0xf7L) != 0)) {

                // Stubs are rebound only for a new model or a full invalidation; with a null model
                // they stay null, so null listeners are installed below.
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // the listener stubs are created once and rebound to the current view model
                    viewModelRefreshListener = ((refreshListener == null) ? (refreshListener = new RefreshListener()) : refreshListener).bind(viewModel);
                    viewModelLoadMoreListener = ((loadMoreListener == null) ? (loadMoreListener = new LoadMoreListener()) : loadMoreListener).bind(viewModel);
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasMore
                            viewModelLoadMoreEnabledGet = viewModel.getHasMore();
                        }
                        // Called even with a null observable so a previous model's registration in
                        // slot 0 is dropped; slot 0 routes changes to onLoadMoreEnabledChanged.
                        updateRegistration(0, viewModelLoadMoreEnabledGet);


                        if (viewModelLoadMoreEnabledGet != null) {
                            // read viewModel.hasMore.get()
                            viewModelLoadMoreEnabled = viewModelLoadMoreEnabledGet.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshingGet = viewModel.getRefreshing();
                        }
                        updateRegistration(1, viewModelRefreshingGet);


                        if (viewModelRefreshingGet != null) {
                            // read viewModel.refreshing.get()
                            viewModelRefreshing = viewModelRefreshingGet.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingMore
                            viewModelLoadingMoreGet = viewModel.getLoadingMore();
                        }
                        updateRegistration(2, viewModelLoadingMoreGet);


                        if (viewModelLoadingMoreGet != null) {
                            // read viewModel.loadingMore.get()
                            viewModelLoadingMore = viewModelLoadingMoreGet.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyState
                            viewModelShowBottom = viewModel.getEmptyState();
                        }
                        // emptyState sits in slot 4 and drives the included binding's root
                        // visibility: true gives View.VISIBLE, while false or a null observable
                        // gives View.GONE.
                        updateRegistration(4, viewModelShowBottom);


                        if (viewModelShowBottom != null) {
                            // read viewModel.emptyState.get()
                            viewModelShowBottomGet = viewModelShowBottom.get();
                        }
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelShowBottomGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.emptyState.get() ? View.VISIBLE : View.GONE
                        viewModelShowBottomVisibility = ((viewModelShowBottomGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ordersLiveData
                            viewModelOrdersLiveData = viewModel.getOrdersLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelOrdersLiveData);

                        // read viewModel.ordersLiveData.getValue()
                        viewModelOrdersLiveDataGetValue = (viewModelOrdersLiveData != null) ? (ArrayList) viewModelOrdersLiveData.getValue() : null;

                        // read viewModel.ordersLiveData.getValue().isEmpty()
                        viewModelOrdersLiveDataGetValueIsEmpty = (viewModelOrdersLiveDataGetValue) != null ? (viewModelOrdersLiveDataGetValue).isEmpty() : false;
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelOrdersLiveDataGetValueIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.ordersLiveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                        viewModelShowTitleVisibility = ((viewModelOrdersLiveDataGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each view is written only when its bits are set, so values that did not change cause no
        // view calls.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mTopBar.getRoot().setVisibility(viewModelShowBottomVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setAdapterItems(this.mRecyclerView, viewModelOrdersLiveDataGetValue);
            this.mTitleView.setVisibility(viewModelShowTitleVisibility);
            }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mRefreshLayout.setLoadMoreEnabled(viewModelLoadMoreEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mRefreshLayout.setLoadingMore(viewModelLoadingMore);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mRefreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            WebViewUtils.setRefreshListeners(this.mRefreshLayout, viewModelRefreshListener, viewModelLoadMoreListener);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(mTopBar);
    }
    /**
     * Reusable stub that forwards refresh to the OrderViewModel it was last bound to; bind returns
     * null for a null model, so no stub reaches the swipe layout without a target.
     */
    public static class RefreshListener implements ActionCallback{
        private app.order.OrderViewModel value;
        public RefreshListener bind(app.order.OrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onRefresh() {
            this.value.onRefresh();
        }
    }
    /**
     * Same pattern as RefreshListener for the load-more callback, forwarding onLoadMore to the
     * bound OrderViewModel.
     */
    public static class LoadMoreListener implements RefreshCallback{
        private app.order.OrderViewModel value;
        public LoadMoreListener bind(app.order.OrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onLoadMore() {
            this.value.onLoadMore();
        }
    }
    // bits 0-5: observed fields, bit 6: view model, bit 7: invalidate all,
    // bits 8-11: which side of the visibility conditions was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (15 == variableId) {
            setViewModel((app.order.OrderViewModel) variable);
            return true;
        }
        return false;
    }
}
