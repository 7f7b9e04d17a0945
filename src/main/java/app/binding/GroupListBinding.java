/*
 * Binds a list layout to a GroupViewModel. The view model's sections LiveData is observed, and its
 * ArrayList value is handed to the RecyclerView through BindingAdapters.setAdapterItems. Three
 * dirty bits record why a rebind is needed: 1 for a sections change, 2 for a new view model and 4
 * for invalidateAll. executeBindings reads and clears them under the lock, then re-registers the
 * LiveData and pushes the list when any of the three is set. Without a view model the adapter
 * receives a null list.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.R;

import java.util.ArrayList;

import device.group.GroupViewModel;
import app.binding2.BindingAdapters;

public class GroupListBinding extends RecyclerEmptyBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final LinearLayout rootLayout;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // Only tvAddGroup is looked up by id, at index 2. The RecyclerView at index 1 has no entry
      // here, and the constructor clears its binding tag.
      viewsWithIds.put(R.id.tvAddGroup, 2);
   }

   public GroupListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
   }

   private boolean onChangeList(LiveData sections, int fieldId) {
     // Only field id 0 marks bit 1. Any other id returns false, so no rebind is requested.
     if (fieldId == 0) {
        synchronized (this) {
           this.mDirtyFlags |= 1L;
        }
        return true;
     } else {
        return false;
     }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     // Local field 0 is the sections LiveData registered in executeBindings. Any other slot is
     // ignored.
     return localFieldId != 0 ? false : this.onChangeList((LiveData) object, fieldId);
   }

   @Override
   public void setViewModel(GroupViewModel viewModel) {
     this.mViewModel = viewModel;
     synchronized (this) {
        this.mDirtyFlags |= 2L;
     }

     // 15 is the same variable id that setVariable routes here.
     this.notifyPropertyChanged(15);
     super.requestRebind();
   }

   @Override
   protected void executeBindings() {
     long dirtyFlags;
     synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
     }

     GroupViewModel viewModel = this.mViewModel;
     // Mask 7 covers bits 1, 2 and 4. So a bare setViewModel, which sets bit 2, still fetches and
     // re-registers the sections LiveData.
     long sectionsFlags = dirtyFlags & 7L;
     ArrayList list = null;
     if (sectionsFlags != 0L) {
        LiveData sections;
        if (viewModel != null) {
           sections = viewModel.getSections();
        } else {
           sections = null;
        }

        // Registering on every pass moves the observer from any earlier LiveData to the current
        // one. Passing null when there is no view model drops the observation for slot 0.
        this.updateLiveDataRegistration(0, sections);
        if (sections != null) {
           // The LiveData's value must be an ArrayList or null because of this cast. A null value
           // leaves list null, and null is what the adapter then receives.
           list = (ArrayList) sections.getValue();
        }
     }

     if (sectionsFlags != 0L) {
        BindingAdapters.setAdapterItems(this.recyclerView, list);
     }

   }

   @Override
   public boolean hasPendingBindings() {
     synchronized (this) {
        if (this.mDirtyFlags != 0L) {
           return true;
        }
     }

     return false;
   }

   @Override
   public void invalidateAll() {
     synchronized (this) {
        // Bit 4 lies inside mask 7, so the next pass goes through the sections branch even when no
        // view model is set.
        this.mDirtyFlags = 4L;
     }

     this.requestRebind();
   }

   private GroupListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2]);
     // Replaced by 4 when invalidateAll runs as the last step of this constructor.
     this.mDirtyFlags = -1L;
     this.rootLayout = (LinearLayout) bindings[0];
     this.rootLayout.setTag(null);
     this.recyclerView.setTag(null);
     this.setRootTag(root);
     this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((GroupViewModel) variable);
            return true;
        }
        return false;
    }
}
