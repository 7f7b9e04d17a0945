/*
 * Binds a pull-to-refresh scene screen to a SceneViewModel. The screen has a manual-scene list, an
 * auto-scene list, a bottom layout shown only when both lists are empty, the swipe layout's
 * refreshing state, and a title click that opens scene creation. The loading flag and the two
 * LiveData lists set bits in mDirtyFlags through onFieldChange, while setViewModel and
 * invalidateAll set their own bits. executeBindings copies and clears those bits under the lock,
 * then reads and applies only the values whose masks match.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import app.callback.ClickListener;
import app.scene.SceneViewModel;
import app.web.WebViewUtils;

import com.mellalia.purihome.R;
import com.mellalia.purihome.utils.AddressUtils;
import com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2;

import java.util.List;

public class ManualSwipeBinding extends RefreshListLayoutBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found by resource id and fill slots 7 to 12. Slots 0 to 6 are found through
    // layout tags instead, giving the 13 slots passed to mapBindings.
    sViewsWithIds.put(R.id.swipe_refresh_header, 7);
    sViewsWithIds.put(R.id.swipe_load_more_footer, 8);
    sViewsWithIds.put(R.id.swipe_target, 9);
    sViewsWithIds.put(R.id.tvEmpty, 10);
    sViewsWithIds.put(R.id.manualMenu, 11);
    sViewsWithIds.put(R.id.autoMenu, 12);
  }
  // views
  private final android.widget.RelativeLayout mboundView3;
  private final android.widget.RelativeLayout mboundView5;
  // variables
  private ManualSwipeBinding.ManualRefreshListener mRefreshListener;
  // listeners
  private final View.OnClickListener mCallback1;

  public ManualSwipeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ManualSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed fields, matching registration slots 0 to 2 in
    // executeBindings. The header and footer are bound only when their views exist; otherwise null
    // is passed.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , bindings[8] != null ? RefreshFooterBinding.bind((android.view.View) bindings[8]) : null
        , bindings[7] != null ? RefreshHeaderBinding.bind((android.view.View) bindings[7]) : null
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (SwipeToLoadLayoutAtViewPager2) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that mapBindings read to locate each bound view.
    this.layoutBottom.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.rvList.setTag(null);
    this.rvFooter.setTag(null);
    this.swipeLayout.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    // Replaces the -1 start value with 0x10, so the first executeBindings does a full bind.
    invalidateAll();
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask used in executeBindings, so every value is read again and the
      // title click listener is attached.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(SceneViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 matches every mask except the bare 0x10 check, so all values refresh but the title
      // listener is not reattached.
      mDirtyFlags |= 0x8L;
    }
    // Notifies listeners of id 15, the same id setVariable accepts for the view model.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
    // loading, 1 manual scenes, 2 auto scenes. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onListLiveDataChanged((LiveData) object, fieldId);
      case 2 :
        return onStatusLiveDataChanged((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the loading bit and returns true to ask
    // for a rebind; any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onListLiveDataChanged(LiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onStatusLiveDataChanged(LiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means that a change arriving while the views are being
    // updated sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SceneViewModel viewModel = this.viewModel;
    boolean swipeLayoutRefreshing = false;
    List listGetValueViewModelManualScenesGetValue = null;
    int viewModelManualScenesEmptyStateVisibility = 0;
    boolean liveDataManualScenesIsEmpty = false;
    LiveData liveDataAutoScenes = null;
    List liveDataAutoScenesGetValue = null;
    ManualSwipeBinding.ManualRefreshListener viewModelGetViewRefreshListenerViewModel = null;
    int viewModelAutoScenesEmptyStateVisibility = 0;
    boolean liveDataAutoScenesIsEmpty = false;
    int layoutBottomVisibility = 0;

    if ((dirtyFlags & 0x1fL) != 0) {
        // Loading is read on 0x1, 0x8 or 0x10. Re-registering slot 0 follows whatever
        // ObservableBoolean the current model returns; null unregisters it.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.loading
            ObservableBoolean swipeLayoutLoading = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(0, swipeLayoutLoading);
            swipeLayoutRefreshing = swipeLayoutLoading != null ? swipeLayoutLoading.get() : false;
        }
        // Manual scenes are also read when only auto scenes changed, because the bottom layout
        // needs both emptiness checks. For example, with dirty 0x4 this block runs (0x4 & 0x1e =
        // 0x4), but the 0x1a check below fails, so the manual list views are left untouched.
        if ((dirtyFlags & 0x1eL) != 0) {
            // read viewModel.manualScenes
            LiveData liveDataManualScenes = viewModel != null ? viewModel.getManualScenesLiveData() : null;
            updateLiveDataRegistration(1, liveDataManualScenes);
            listGetValueViewModelManualScenesGetValue = liveDataManualScenes != null ? (List) liveDataManualScenes.getValue() : null;
            if ((dirtyFlags & 0x1aL) != 0) {
                viewModelManualScenesEmptyStateVisibility = AddressUtils.getEmptyStateVisibility(listGetValueViewModelManualScenesGetValue);
            }
            // A null list counts as not empty, so a list that was never loaded cannot show the
            // bottom layout.
            liveDataManualScenesIsEmpty = listGetValueViewModelManualScenesGetValue != null ? listGetValueViewModelManualScenesGetValue.isEmpty() : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(liveDataManualScenesIsEmpty) {
                        // 0x100 records that the manual list is empty and 0x80 that it is not;
                        // only 0x100 is tested further down.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Auto scenes are read on 0x4, 0x8 or 0x10, and their visibility is computed from the same
        // list.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.autoScenes
            liveDataAutoScenes = viewModel != null ? viewModel.getAutoScenesLiveData() : null;
            updateLiveDataRegistration(2, liveDataAutoScenes);
            liveDataAutoScenesGetValue = liveDataAutoScenes != null ? (List) liveDataAutoScenes.getValue() : null;
            viewModelAutoScenesEmptyStateVisibility = AddressUtils.getEmptyStateVisibility(liveDataAutoScenesGetValue);
        }
        // The refresh listener is built only when a view model exists; otherwise it stays null and
        // the swipe layout receives null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelGetViewRefreshListenerViewModel = (((mRefreshListener == null) ? (mRefreshListener = new ManualSwipeBinding.ManualRefreshListener()) : mRefreshListener)).withViewModel(viewModel);
        }
    }
    // Runs only when the manual list is empty. When the only dirty bit is 0x2, the 0x1c block was
    // skipped and liveDataAutoScenes is still null, so the auto list is fetched here to decide the
    // bottom layout.
    if ((dirtyFlags & 0x100L) != 0) {
        // the auto scenes are only checked when the manual scenes are empty
        if (viewModel != null) {
            liveDataAutoScenes = viewModel.getAutoScenesLiveData();
        }
        updateLiveDataRegistration(2, liveDataAutoScenes);
        if (liveDataAutoScenes != null) {
            liveDataAutoScenesGetValue = (List) liveDataAutoScenes.getValue();
        }
        liveDataAutoScenesIsEmpty = liveDataAutoScenesGetValue != null ? liveDataAutoScenesGetValue.isEmpty() : false;
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        // the bottom layout is shown only when both scene lists are empty
        liveDataAutoScenesIsEmpty = liveDataManualScenesIsEmpty ? liveDataAutoScenesIsEmpty : false;
        if((dirtyFlags & 0x1eL) != 0) {
            if(liveDataAutoScenesIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        layoutBottomVisibility = liveDataAutoScenesIsEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        this.layoutBottom.setVisibility(layoutBottomVisibility);
    }
    // The manual-scene visibility applies to mboundView3 and rvFooter, and the manual list items
    // go to rvFooter.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.mboundView3.setVisibility(viewModelManualScenesEmptyStateVisibility);
        this.rvFooter.setVisibility(viewModelManualScenesEmptyStateVisibility);
        BindingAdapters.setAdapterItems(this.rvFooter, listGetValueViewModelManualScenesGetValue);
    }
    // The auto-scene visibility applies to mboundView5 and rvList, which receives the auto list
    // items.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.mboundView5.setVisibility(viewModelAutoScenesEmptyStateVisibility);
        this.rvList.setVisibility(viewModelAutoScenesEmptyStateVisibility);
        BindingAdapters.setAdapterItems(this.rvList, liveDataAutoScenesGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.swipeLayout.setRefreshing(swipeLayoutRefreshing);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Passes the listener built above, or null when there is no view model.
        WebViewUtils.setRefreshListeners(this.swipeLayout, viewModelGetViewRefreshListenerViewModel, null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full invalidate, since mCallback1 is fixed and reads the view model
        // when clicked.
        this.tvTitle.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    app.scene.SceneViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click that arrives before a view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.openAddScene();
    }
  }
    /**
     * Forwards swipe refreshes to a view model. withViewModel returns null for a null model, so
     * the swipe layout then gets no listener.
     */
    public static class ManualRefreshListener implements app.callback.ActionCallback {
        private SceneViewModel viewModel;
        public app.binding.ManualSwipeBinding.ManualRefreshListener withViewModel(SceneViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onRefresh() {
                // Calls refresh on the model last passed to withViewModel.
                viewModel.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is the view model; every other id returns false so callers know the variable
        // was not taken.
        if (15 == variableId) {
            setViewModel((SceneViewModel) variable);
            return true;
        }
        return false;
    }
}
