/*
 * Binds a swipe-to-refresh list to an ObnoTixViewModel: four observed values drive the swipe
 * layout's load-more, refreshing and loading state and the recycler's items, while two handler
 * classes send refresh and load-more gestures back to the model. Every change sets a bit in
 * mDirtyFlags; executeBindings takes and clears the bits under the lock, then re-reads and
 * re-applies only the parts whose bits are set. setViewModel sets 0x10 and invalidateAll 0x20, and
 * both are in every mask, so a new model or full invalidation refreshes everything.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionCallback;
import app.callback.RefreshCallback;

import com.mellalia.purihome.utils.AddressUtils;
import com.mellalia.purihome.widgets.ScrollFrameLayout;
import com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2;

import java.util.ArrayList;

import obnotix.ObnoTixViewModel;
import app.web.WebViewUtils;
import app.binding2.BindingAdapters;

public class SwipeLoadMoreBinding extends ListPageBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 to 7 of the eight-slot bindings array come from these IDs; 5 and 6 are included
    // layouts wrapped in their own header and footer bindings, 7 is the scroll container.
    sViewsWithIds.put(com.mellalia.purihome.R.id.swipe_refresh_header, 5);
    sViewsWithIds.put(com.mellalia.purihome.R.id.swipe_load_more_footer, 6);
    sViewsWithIds.put(com.mellalia.purihome.R.id.swipe_target, 7);
  }

  private LoadMoreHandler mLoadMoreHandler;

  private RefreshHandler mRefreshHandler;

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  public SwipeLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private SwipeLoadMoreBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, IDs 0 to 3, are observed. Header and footer bindings are built only if
    // their slots were found, otherwise the parent receives null.
    super(bindingComponent, root, 4
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , bindings[5] != null ? RefreshHeaderBinding.bind((View) bindings[5]) : null
        , bindings[6] != null ? RefreshFooterBinding.bind((View) bindings[6]) : null
        , (ScrollFrameLayout) bindings[7]
        , (SwipeToLoadLayoutAtViewPager2) bindings[1]
        , (TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, and every mask in executeBindings contains it, so the next pass
        // rebinds all parts.
        mDirtyFlags = 0x20L;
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
    // Each ID matches an updateRegistration call in executeBindings: 0 is the model's hasMore, 1
    // refreshing, 2 loadingMore, 3 the navEvents LiveData. The handler sets that source's dirty
    // bit and returns true, which asks for a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeRefreshing(((ObservableBoolean) object), fieldId);
        case 1 :
            return onChangeLoading(((ObservableBoolean) object), fieldId);
        case 2 :
            return onChangeLoadEnabled(((ObservableBoolean) object), fieldId);
        case 3 :
            return onChangeItems(((LiveData) object), fieldId);
    }
    return false;
  }
  private boolean onChangeRefreshing(ObservableBoolean ViewModel, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other ID returns false and causes no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                // Bit 0x1 belongs to field 0, hasMore, and selects the 0x31 blocks that re-read it
                // and set load-more enabled.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeLoadEnabled(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeItems(LiveData ViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // Bit 0x8, for the LiveData in field 3, selects the 0x38 blocks that rebuild the
                // item list and both visibilities.
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  /**
   * Forwards the swipe layout's load-more callback to the model; setViewModel returns null for a
   * null model, so no handler is handed out then.
   */
  public static class LoadMoreHandler implements RefreshCallback {
    private ObnoTixViewModel viewModel;

    public LoadMoreHandler setViewModel(ObnoTixViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public void onLoadMore() {
      viewModel.onLoadMore();
    }
  }

  public static class RefreshHandler implements ActionCallback {
    private ObnoTixViewModel viewModel;

    public RefreshHandler setViewModel(ObnoTixViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public void onRefresh() {
      viewModel.onRefresh();
    }
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means a change arriving during this pass sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableBoolean viewModelLoadEnabledGet = null;
    LiveData viewModelItemsGet = null;
    boolean viewModelLoadEnabledGetE = false;
    ObservableBoolean viewModelLoadingGet = null;
    boolean viewModelLoadingGetE = false;
    boolean viewModeItemsGetIsEmpty = false;
    ObservableBoolean viewModelRefreshingGet = null;
    int viewModelItemsGetIsEmptyViewInt = 0;
    boolean viewModelRefreshingGetE = false;
    ArrayList viewModelItemsGetE = null;
    LoadMoreHandler viewModelOnLoadMoreAndroidx2BindingCallbackNavEventCallback = null;
    RefreshHandler viewModelOnRefreshAndroidx2BindingCallbackNavEventCallback = null;
    int viewModeItemsGetIsEmptyViewIntViewMode = 0;
    ObnoTixViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3fL) != 0) {

            // With a null model both callbacks stay null, so the listeners set at the end are null
            // too.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // the handlers are created once and rebound to the current view model
                viewModelOnLoadMoreAndroidx2BindingCallbackNavEventCallback = (mLoadMoreHandler == null
                        ? (mLoadMoreHandler = new LoadMoreHandler()) : mLoadMoreHandler).setViewModel(viewModel);
                viewModelOnRefreshAndroidx2BindingCallbackNavEventCallback = (mRefreshHandler == null
                        ? (mRefreshHandler = new RefreshHandler()) : mRefreshHandler).setViewModel(viewModel);
            }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelLoadEnabledGet = viewModel.getHasMore();
                }
            // Runs even when the source is null so a previous model's observable is unregistered;
            // a null source leaves the boolean false.
            updateRegistration(0, viewModelLoadEnabledGet);

                if (viewModelLoadEnabledGet != null) {
                    viewModelLoadEnabledGetE = viewModelLoadEnabledGet.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshingGet = viewModel.getRefreshing();
                }
            updateRegistration(1, viewModelRefreshingGet);

                if (viewModelRefreshingGet != null) {
                    viewModelRefreshingGetE = viewModelRefreshingGet.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                viewModelLoadingGet = viewModel.getLoadingMore();
            }
            updateRegistration(2, viewModelLoadingGet);

            if (viewModelLoadingGet != null) {
                viewModelLoadingGetE = viewModelLoadingGet.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                viewModelItemsGet = viewModel.getNavEvents();
            }
            updateLiveDataRegistration(3, viewModelItemsGet);

            if (viewModelItemsGet != null) {
                // The LiveData value is read once at bind time; a null model, LiveData or value
                // leaves the list null.
                viewModelItemsGetE = (ArrayList) viewModelItemsGet.getValue();
            }

            if (viewModelItemsGetE != null) {
                viewModeItemsGetIsEmpty = viewModelItemsGetE.isEmpty();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(viewModeItemsGetIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // AddressUtils receives the possibly null list and returns the visibility applied to
            // imageView.
            viewModeItemsGetIsEmptyViewIntViewMode = AddressUtils.getEmptyStateVisibility(viewModelItemsGetE);
            // Example: an empty list gives VISIBLE, a list with items gives GONE, and a null list,
            // counted as not empty, also gives GONE.
            viewModelItemsGetIsEmptyViewInt = (viewModeItemsGetIsEmpty) ? View.VISIBLE : View.GONE;
        }
    }
    // View writes come after all reads, each behind the same mask as its read, so a view is only
    // updated when its value was just recomputed.
    if ((dirtyFlags & 0x38L) != 0) {

        this.imageView.setVisibility(viewModeItemsGetIsEmptyViewIntViewMode);
        BindingAdapters.setAdapterItems(this.recyclerView, viewModelItemsGetE);
        this.titleView.setVisibility(viewModelItemsGetIsEmptyViewInt);
    }
        if ((dirtyFlags & 0x31L) != 0) {

            this.swipeLayout.setLoadMoreEnabled(viewModelLoadEnabledGetE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.swipeLayout.setLoadingMore(viewModelLoadingGetE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.swipeLayout.setRefreshing(viewModelRefreshingGetE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both listeners are replaced together whenever the model changes or everything is
            // invalidated.
            WebViewUtils.setRefreshListeners(this.swipeLayout, viewModelOnRefreshAndroidx2BindingCallbackNavEventCallback, viewModelOnLoadMoreAndroidx2BindingCallbackNavEventCallback);
        }
  }

  @Override
  public void setViewModel(ObnoTixViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 makes every block in executeBindings run for the new model.
        mDirtyFlags |= 0x10L;
    }
    // Notifies observers of variable 15, the same ID setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((ObnoTixViewModel) variable);
            return true;
        }
        return false;
    }
}
