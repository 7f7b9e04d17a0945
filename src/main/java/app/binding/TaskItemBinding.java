/*
 * Binds a task item layout to a TaskViewModel. A single TaskStatus LiveData supplies the header
 * icon URL and the task records shown in the RecyclerView. A LiveData change, a new view model or
 * a full rebind sets bits in mDirtyFlags. executeBindings consumes them under the lock and redraws
 * both together.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding2.BindingAdapters;
import app.task.TaskViewModel;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.TaskRecord;
import com.mellalia.purihome.model.net.TaskStatus;

import java.util.List;

public class TaskItemBinding extends RecordListBinding {

	final private LinearLayout rootLayout;

	/**
	 * Header image held by this class, loaded from the status icon together with the
	 * task_service_head drawable.
	 */
	final private ImageView iconView;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// tvName and tvTelephone map to slots 3 and 4 of the five-slot array and go to
		// RecordListBinding as TextViews.
		sViewsWithIds.put(R.id.tvName, 3);
		sViewsWithIds.put(R.id.tvTelephone, 4);
	}

	public TaskItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	// bit 0x1: task status, 0x2: view model, 0x4: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Local field 0 is the status LiveData. Only fieldId 0 sets bit 0x1 and requests a rebind.
	 */
	private boolean onChangeViewModelTaskStatus(LiveData<TaskStatus> ViewModelTaskStatus1, int fieldId) {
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
				return onChangeViewModelTaskStatus((LiveData<TaskStatus>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setViewModel(TaskViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		TaskViewModel viewModel = this.viewModel;
		// Mask 0x7 matches any of the three bits, so the icon and records are always refreshed as
		// a pair.
		long statusFlags = dirtyFlags & 0x7L;
		List<TaskRecord> viewModelStatusETaskRecords;
		String viewModelStatusEIcon;
		if (statusFlags != 0L) {
			LiveData<TaskStatus> viewModelStatus;
			if (viewModel != null) {
				viewModelStatus = viewModel.getStatus();
			} else {
				viewModelStatus = null;
			}
			// Moves the slot 0 observer to the current model's LiveData, or removes it when null.
			updateLiveDataRegistration(0, viewModelStatus);
			TaskStatus viewModelStatusE;
			if (viewModelStatus != null) {
				viewModelStatusE = viewModelStatus.getValue();
			} else {
				viewModelStatusE = null;
			}
			// A null LiveData or null status leaves both the icon URL and the record list null,
			// and those nulls are still passed to the adapters.
			if (viewModelStatusE != null) {
				viewModelStatusETaskRecords = viewModelStatusE.getTaskRecords();
				viewModelStatusEIcon = viewModelStatusE.getIcon();
			} else {
				viewModelStatusEIcon = null;
				viewModelStatusETaskRecords = null;
			}
		} else {
			viewModelStatusEIcon = null;
			viewModelStatusETaskRecords = null;
		}
		if (statusFlags != 0L) {
			ImageView view = this.iconView;
			BindingAdapters.loadImage(view, viewModelStatusEIcon, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.task_service_head), true);
			BindingAdapters.setAdapterItems(this.recyclerView, viewModelStatusETaskRecords);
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
			// 0x4 alone is enough because the only mask, 0x7, includes it.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// 1 LiveData slot. Slot 2 is the RecyclerView, and slots 3 and 4 are the two id-mapped
		// TextViews.
		super(bindingComponent, root, 1
				, (androidx.recyclerview.widget.RecyclerView) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		this.iconView = (ImageView) bindings[1];
		iconView.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		// runs the first binding expressions
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((TaskViewModel) variable);
            return true;
        }
        return false;
    }
}
