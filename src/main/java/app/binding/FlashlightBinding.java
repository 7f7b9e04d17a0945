/*
 * Binds a card to a CardViewModel. The view model's status LiveData chooses whether the title
 * shows the on or the off string, and taps on the icon go back to the view model's onClick. Dirty
 * bits are 0x1 for a status change, 0x2 for a new view model and 0x4 for a full invalidation,
 * which also attaches the click listener. The status is read only inside executeBindings, right
 * after it is registered with updateLiveDataRegistration.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickListener;

import card.CardViewModel;

import com.mellalia.purihome.R;


public class FlashlightBinding extends ItemCardBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sparseIds = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final RelativeLayout root;
    
    public FlashlightBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: 0 is the root, 1 the icon, 2 the title, and 3 to 5 the views found by id
        // through viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, FlashlightBinding.sparseIds, FlashlightBinding.viewIdMap));
    }
    
    private FlashlightBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // One observable slot, id 0, for the status LiveData.
        super(bindingComponent, view, 1, (LinearLayout)array[4], (FrameLayout)array[3], (ImageView)array[1], (TextView)array[2], (TextView)array[5]);
        this.dirtyFlags = -1L;
        this.iconView.setTag((Object)null);
        (this.root = (RelativeLayout)array[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        setRootTag(view);
        // Click id 1; onClick does not check the id because this is the only listener.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    static {
        viewIdMap = new SparseIntArray();
        FlashlightBinding.viewIdMap.put(R.id.container, 3);
        FlashlightBinding.viewIdMap.put(R.id.capture_flashlight, 4);
        FlashlightBinding.viewIdMap.put(R.id.tvTips, 5);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
           this.dirtyFlags = 0L;
        }
        final CardViewModel viewModel = this.mViewModel;
        Resources resources = null;
        String s = null;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            LiveData viewModelStatus = null;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            }
            this.updateLiveDataRegistration(0, viewModelStatus);
            // A true status shows off_flashlight. False, null or a missing view model shows
            // on_flashlight. For example, status true gives the title the off_flashlight string.
            if (ViewDataBinding.safeUnbox((viewModelStatus != null) ? ((Boolean) viewModelStatus.getValue()) : null)) {
                if ((dirtyFlags & 0x7L) != 0x0L) {
                     dirtyFlags |= 0x10L;
                }
                resources = this.titleText.getResources();
                s = resources.getString(R.string.off_flashlight);
            }
            else {
                if ((dirtyFlags & 0x7L) != 0x0L) {
                     dirtyFlags |= 0x8L;
                }
                resources = this.titleText.getResources();
                s = resources.getString(R.string.on_flashlight);
            }
        }
        // The listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, s);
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
            // 0x4 alone is enough: both the 0x7 and the 0x4 masks include it, so one pass sets
            // both the listener and the title.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only id 0 exists; the short-circuit returns false for anything else.
        return n == 0 && this.onChangeViewModelStatus((LiveData)o, n2);
    }
    
    private boolean onChangeViewModelStatus(final LiveData<Boolean> viewModelStatus, final int i) {
        // Field 0 means the LiveData's value changed.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel( CardViewModel viewModel) {
        // Observation moves to the new view model's status on the next bind pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
         // A tap does nothing while no view model is set.
         CardViewModel caldeRioViewModel = this.mViewModel;
        if (caldeRioViewModel != null) {
            caldeRioViewModel.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((CardViewModel) variable);
            return true;
        }
        return false;
    }
}
