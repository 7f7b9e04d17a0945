/*
 * Connects a ProductSearchViewModel and an observable itemList to a layout rooted at a scroll
 * layout. The view model's devices list feeds gridView and decides whether titleText is visible.
 * Its scroll position feeds the title's text and visibility, and itemList feeds listView. The
 * devices list, the scroll position and itemList are all observed through updateRegistration, so
 * element changes or a new int value mark their bit and trigger another bind pass. Two click
 * listeners send taps on title and titleText to the view model.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;

import app.callback.ClickListener;

import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.scrollable.YcScrollLayout;

import device.search.ProductSearchViewModel;

/**
 * Binds the product search screen. Dirty bits: 0x1 the found devices list, 0x2 the scroll
 * position, 0x4 itemList, 0x8 a new view model, and 0x10 a full invalidation.
 */
public class RadarScanBinding extends ScrollListBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sparseIds = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener cvc;
    private final TextView title;
    
    public RadarScanBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots: 0 is the root scroll layout, 1 titleText, 2 gridView, 3 title, 4 listView,
        // and 5 and 6 the views with ids ivRadar and tvScan.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, RadarScanBinding.sparseIds, RadarScanBinding.viewIdMap));
    }
    
    private RadarScanBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Three observable slots: 0 for devices, 1 for the scroll position and 2 for itemList.
        super(bindingComponent, view, 3, (ImageView)array[5], (RecyclerView)array[4], (RecyclerView)array[2], (TextView)array[6], (TextView)array[1], (YcScrollLayout)array[0]);
        this.dirtyFlags = -1L;
        (this.title = (TextView)array[3]).setTag((Object)null);
        this.listView.setTag((Object)null);
        this.gridView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.scrollLayout.setTag((Object)null);
        setRootTag(view);
        // clickListener carries id 2 and goes on title; cvc carries id 1 and goes on titleText.
        this.clickListener = new ClickListener(this, 2);
        this.cvc = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    static {
        viewIdMap = new SparseIntArray();
        RadarScanBinding.viewIdMap.put(R.id.ivRadar, 5);
        RadarScanBinding.viewIdMap.put(R.id.tvScan, 6);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
           this.dirtyFlags = 0L;
        }
        final ProductSearchViewModel viewModel = this.mViewModel;
        final ObservableList itemList = this.mItemList;
        ObservableInt scrollPosition2 = null;
        String valueOf = null;
        int j = 0;
        ObservableList filteredProducts;
        int i;
        // 0x1B covers the view-model values. 0x19 means a devices change, a new view model or a
        // full invalidation, and 0x1A does the same for the scroll position. itemList (0x4) needs
        // no reading here.
        if ((0x1BL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (viewModel != null) {
                    filteredProducts = viewModel.getDevices();
                }
                else {
                    filteredProducts = null;
                }
                this.updateRegistration(0, filteredProducts);
                boolean empty;
                if (filteredProducts != null) {
                    empty = filteredProducts.isEmpty();
                }
                else {
                    // A null list counts as non-empty, so titleText ends up hidden when there is
                    // no view model.
                    empty = false;
                }
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    dirtyFlags |= empty ? 0x40L : 0x20L;
                }
                // the empty hint is hidden while devices are found
                if (!empty) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE.
                    i = 4;
                }
                else {
                    i = 0;
                }
            }
            else {
                filteredProducts = null;
                i = 0;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                if (viewModel != null) {
                    scrollPosition2 = viewModel.getScrollPosition();
                }
                this.updateRegistration(1, scrollPosition2);
                int e;
                if (scrollPosition2 != null) {
                    e = scrollPosition2.get();
                }
                else {
                    e = 0;
                }
                // For example, a scroll position of 3 sets the title to "3" and keeps it visible.
                // A position of 0, or no view model, sets "0" and makes it invisible.
                valueOf = String.valueOf(e);
                final boolean positive = e > 0;
                if ((dirtyFlags & 0x1AL) != 0x0L) {
                    dirtyFlags |= positive ? 0x100L : 0x80L;
                }
                if (!positive) {
                    j = 4;
                }
            }
        }
        else {
            filteredProducts = null;
            i = 0;
        }
        // The listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.title.setOnClickListener(this.clickListener);
            this.titleText.setOnClickListener(this.cvc);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, valueOf);
            this.title.setVisibility(j);
        }
        // listView is refreshed when itemList changes or on a full invalidation; a new view model
        // alone (0x8) does not touch it.
        if ((dirtyFlags & 0x14L) != 0x0L) {
            BindingAdapters.setAdapterItems(this.listView, itemList);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // gridView and titleText's visibility share the 0x19 mask, so they always change
            // together.
            BindingAdapters.setAdapterItems(this.gridView, filteredProducts);
            this.titleText.setVisibility(i);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings includes it.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local ids: 0 is the found devices list (0x1), 1 the scroll position (0x2) and 2
        // itemList (0x4).
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelCount((ObservableList)o, n2);
            }
            case 1: {
                return this.onChangeViewModelState((ObservableInt)o, n2);
            }
            case 0: {
                return this.onChangeViewModelItems((ObservableList)o, n2);
            }
        }
    }
    
    private boolean onChangeViewModelItems(final ObservableList kObservableMap, final int i) {
        // Only field id 0 marks a change; any other field id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onChangeViewModelState(final ObservableInt viewModelState, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onChangeViewModelCount(final ObservableList i_2IntMap, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    
    @Override
    public void setItemList(final ObservableList itemList) {
        // Unlike the view model's values, itemList is registered here at once under id 2, so
        // element changes set bit 0x4 even before the next bind pass.
        this.updateRegistration(2, itemList);
        this.mItemList = itemList;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // 8 is the variable id that setVariable maps to itemList.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel( ProductSearchViewModel caldeRioViewModel) {
        this.mViewModel = caldeRioViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // With no view model set, both taps do nothing.
        if (n != 1) {
            if (n == 2) {
                 ProductSearchViewModel caldeRioViewModel = this.mViewModel;
                if (caldeRioViewModel != null) {
                    caldeRioViewModel.openNearbyDevices();
                }
            }
        }
        else {
             ProductSearchViewModel caldeRioViewModel2 = this.mViewModel;
            if (caldeRioViewModel2 != null) {
                caldeRioViewModel2.openWebPage();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setItemList((ObservableList) variable);
            return true;
        }
        if (15 == variableId) {
            setViewModel((ProductSearchViewModel) variable);
            return true;
        }
        return false;
    }
}
