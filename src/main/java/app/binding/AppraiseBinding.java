/*
 * Binds the appraisal layout to an AppraiseViewModel. Four LiveData values from the view model are
 * watched: the submitting flag, the images list, the tags list and the content. Each change marks
 * a dirty bit, and executeBindings later turns the marked bits into view updates. Bits 0x1, 0x2,
 * 0x4 and 0x8 follow those four LiveData in that order, 0x10 marks a new view model and 0x20 a
 * full invalidation. Two click listeners send taps back into the view model through onClick. With
 * no view model set, a bind pass still attaches the listeners and passes null or false to the
 * views.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import appraise.AppraiseViewModel;

import app.callback.ClickListener;

import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.AppraiseContent;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AppraiseBinding extends DetailBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sparseIds = null;
    /**
     * Maps layout ids to binding-array slots 8 to 16 for the views found by id rather than by
     * binding tag; it is filled in the static block.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Read and reset only while holding this object's lock, so a bit set by a change callback
     * during a bind pass is not lost.
     */
    private long dirtyFlags;
    /**
     * Click id 1, attached to sectionThree; onClick turns it into resetSubmitting.
     */
    private final View.OnClickListener clickListener;
    /**
     * Click id 2, attached to dateText; onClick turns it into submitAppraise.
     */
    private final View.OnClickListener cvc;
    private final LinearLayout root;
    
    public AppraiseBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 17-slot array: slots 0 to 7 come from the layout's binding tags and
        // slots 8 to 16 from the ids in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, AppraiseBinding.sparseIds, AppraiseBinding.viewIdMap));
    }
    
    private AppraiseBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 4 is the number of observable slots and matches the registration ids 0 to 3 used in
        // executeBindings; the array order fixes which view each base-class field receives.
        super(bindingComponent, view, 4, (EditText)array[15], (ImageView)array[6], (ImageView)array[1], (LinearLayout)array[14], (LinearLayout)array[11], (LinearLayout)array[5], (LinearLayout)array[9], (MaterialRatingBar)array[10], (RecyclerView)array[4], (RecyclerView)array[3], (NestedScrollView)array[8], (TextView)array[16], (TextView)array[2], (TextView)array[12], (TextView)array[13], (TextView)array[7]);
        // Starts with every bit set; invalidateAll at the end narrows this to the
        // full-invalidation bit 0x20.
        this.dirtyFlags = -1L;
        // The binding tags used to find these views are cleared once the views are held in fields.
        this.clearIcon.setTag((Object)null);
        this.moreIcon.setTag((Object)null);
        this.sectionThree.setTag((Object)null);
        (this.root = (LinearLayout)array[0]).setTag((Object)null);
        this.reviewList.setTag((Object)null);
        this.photoList.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        setRootTag(view);
        // Both listeners are built once here and attached only on a pass that carries bit 0x20.
        this.clickListener = new ClickListener(this, 1);
        this.cvc = new ClickListener(this, 2);
        this.invalidateAll();
    }
    
    static {
        viewIdMap = new SparseIntArray();
        AppraiseBinding.viewIdMap.put(R.id.scrollView, 8);
        AppraiseBinding.viewIdMap.put(R.id.llRatingBar, 9);
        AppraiseBinding.viewIdMap.put(R.id.mRatingBar, 10);
        AppraiseBinding.viewIdMap.put(R.id.llDesc, 11);
        AppraiseBinding.viewIdMap.put(R.id.tvStarDesc, 12);
        AppraiseBinding.viewIdMap.put(R.id.tvStarTip, 13);
        AppraiseBinding.viewIdMap.put(R.id.llContent, 14);
        AppraiseBinding.viewIdMap.put(R.id.etTaskDesc, 15);
        AppraiseBinding.viewIdMap.put(R.id.tvDescCount, 16);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a change reported while binding
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
           this.dirtyFlags = 0L;
        }
        final AppraiseViewModel viewModel = this.mViewModel;
        boolean selected = false;
        ArrayList arrayList1 = null;
        List list1 = null;
        String realName = null;
        String icon = null;
        // 0x3F covers all six bits. Each inner test adds 0x10 and 0x20 to its own LiveData bit,
        // for example 0x31 = 0x1 | 0x10 | 0x20, so a new view model re-reads every value.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData submitting = null;
                if (viewModel != null) {
                    submitting = viewModel.getSubmitting();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData; passing null drops the old registration.
                this.updateLiveDataRegistration(0, submitting);
                // safeUnbox turns a null or unset value into false.
                selected = ViewDataBinding.safeUnbox((submitting != null) ? ((Boolean) submitting.getValue()) : null);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData images = null;
                if (viewModel != null) {
                    images = viewModel.getImages();
                }
                this.updateLiveDataRegistration(1, images);
                if (images != null) {
                     // Stays null when there is no view model or no value yet, and reaches
                     // setAdapterItems as null.
                     arrayList1 = ((ArrayList) images.getValue());
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData tags = null;
                if (viewModel != null) {
                    tags = viewModel.getTags();
                }
                this.updateLiveDataRegistration(2, tags);
                if (tags != null) {
                     list1 = ((List) tags.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData content = null;
                if (viewModel != null) {
                    content = viewModel.getContent();
                }
                this.updateLiveDataRegistration(3, content);
                AppraiseContent content2 = null;
                if (content != null) {
                    content2 = (AppraiseContent) content.getValue();
                }
                // Name and icon both stay null when the content LiveData has no value yet.
                if (content2 != null) {
                    realName = content2.getRealName();
                    icon = content2.getIcon();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // The selected state of clearIcon mirrors the submitting flag.
            this.clearIcon.setSelected(selected);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // moreIcon receives the content icon with the task_service_head drawable passed
            // alongside, and priceText shows the real name.
            BindingAdapters.loadImage(this.moreIcon, icon, null, AppCompatResources.getDrawable(this.moreIcon.getContext(), R.drawable.task_service_head), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, realName);
        }
        // Only bit 0x20 attaches the listeners, so this happens at construction and on
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.sectionThree.setOnClickListener(this.clickListener);
            this.dateText.setOnClickListener(this.cvc);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // reviewList shows the images list, and photoList the tags list.
            BindingAdapters.setAdapterItems(this.reviewList, arrayList1);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            BindingAdapters.setAdapterItems(this.photoList, list1);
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
            // Assigns rather than ors: 0x20 alone is enough because every mask tested in
            // executeBindings includes it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration id given in executeBindings and n2 the changed field. Each handler
        // accepts only field 0, which means the whole value changed, sets that id's bit and
        // returns true so a rebind is requested.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelAppraise((LiveData)o, n2);
            }
            case 2: {
                return this.onChangeViewModelRating((LiveData)o, n2);
            }
            case 1: {
                return this.onChangeViewModelDesc((LiveData)o, n2);
            }
            case 0: {
                return this.onChangeViewModelList((MutableLiveData)o, n2);
            }
        }
    }
    
    private boolean onChangeViewModelList(final MutableLiveData appraiseImageList, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onChangeViewModelDesc(final LiveData appraiseDesc, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onChangeViewModelRating(final LiveData appraisePrice, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    
    private boolean onChangeViewModelAppraise(final LiveData appraiseContent, final int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }
    
    @Override
    public void setViewModel( AppraiseViewModel caldeRioViewModel) {
        // Only marks the bit; the new view model's LiveData are registered on the next bind pass.
        this.mViewModel = caldeRioViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // 15 is the variable id under which setVariable accepts the view model.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // n is the id given to the ClickListener; when no view model is set, a tap does nothing.
        if (n == 1) {
             AppraiseViewModel caldeRioViewModel = this.mViewModel;
            if (caldeRioViewModel != null) {
                caldeRioViewModel.resetSubmitting();
            }
        }
        else if (n == 2) {
             AppraiseViewModel caldeRioViewModel = this.mViewModel;
            if (caldeRioViewModel != null) {
                // The rating bar and text input are handed over as views, so their values are read
                // at tap time.
                final MaterialRatingBar ratingBar = this.ratingBar;
                final EditText searchInput = this.searchInput;
                caldeRioViewModel.submitAppraise(ratingBar, searchInput);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((AppraiseViewModel) variable);
            return true;
        }
        return false;
    }
}
