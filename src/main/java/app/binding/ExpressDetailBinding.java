/*
 * Binds an ExpressViewModel's express result LiveData to a detail layout. Each bind pass reads the
 * company icon into an image view and the list of time points into a RecyclerView. Dirty bits are
 * 0x1 for a change in that LiveData, 0x2 for a new view model and 0x4 for a full invalidation, and
 * any one of them redoes the whole bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;

import app.express.ExpressViewModel;

import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.ExpressCompany;
import com.mellalia.purihome.model.net.ExpressInfo;
import com.mellalia.purihome.model.net.TimePoint;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class ExpressDetailBinding extends FooterBinding2
{
    private static final ViewDataBinding.IncludedLayouts sparseIds
    = null;
    private static final SparseIntArray viewIdMap
    = new SparseIntArray();
    private  long dirtyFlags
    = -1L;
    private  final LinearLayout root
    ;
    private  final ImageView icon
    ;
    
    static {
        viewIdMap.put(R.id.tvStatus, 3);
        viewIdMap.put(R.id.tvName, 4);
        viewIdMap.put(R.id.tvTelephone, 5);
    }
    
    public ExpressDetailBinding( DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the icon, 2 the list, and 3 to 5 the views with ids
        // tvStatus, tvName and tvTelephone from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
        , sparseIds, viewIdMap));
    }
    
    private ExpressDetailBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, for the express result LiveData.
        super(bindingComponent, root, 1
        , (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag((Object)null
        );
        this.icon = (ImageView) bindings[1];
        this.icon.setTag((Object)null
        );
        this.listView.setTag((Object)null
        );
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected  boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only id 0 is ever registered, so any other id is ignored.
        if (localFieldId == 0) {
            return this.onChangeViewModelInfo((LiveData)object, fieldId);
        }
        return false;
    }
    
    private  boolean onChangeViewModelInfo(final LiveData<ExpressInfo> viewModelInfo, final int fieldId) {
        // Field 0 signals that the LiveData's value changed as a whole.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel( ExpressViewModel viewModel) {
        // The new view model's LiveData is registered on the next bind pass, not here.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<TimePoint> adapterItemsList = null;
        String s = null;
        final ExpressViewModel viewModel = this.mViewModel;
        // A null at any step (view model, LiveData value, info or company) leaves the list or the
        // icon URL null.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            LiveData expressResult = null;
            if (viewModel != null) {
                expressResult = viewModel.getExpressResult();
            }
            // Moves observation to the current view model's LiveData, or drops it when there is
            // none.
            this.updateLiveDataRegistration(0, expressResult);
            ExpressInfo expressInfo = null;
            if (expressResult != null) {
                expressInfo = (ExpressInfo) expressResult.getValue();
            }
            ExpressCompany expressCompany = null;
            if (expressInfo != null) {
                adapterItemsList = expressInfo.getList();
                expressCompany = expressInfo.getCompany();
            }
            if (expressCompany != null) {
                s = expressCompany.getIcon();
            }
        }
        // Same 0x7 mask as above, so both views are updated whenever any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The express_detail_car drawable is passed along with the icon URL, which may be
            // null.
            BindingAdapters.loadImage(this.icon, s, null, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.express_detail_car), false);
            BindingAdapters.setAdapterItems(this.listView, adapterItemsList);
        }
    }
    
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public  void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because the 0x7 mask includes it, so a full invalidation rebinds
            // everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((ExpressViewModel) variable);
            return true;
        }
        return false;
    }
}
