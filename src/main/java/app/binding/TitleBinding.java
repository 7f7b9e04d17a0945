/*
 * Binds a title layout: the root LinearLayout wraps a FrameLayout with id container and a TextView
 * whose text follows the LiveData title of an ActionViewModel. setViewModel stores the model and
 * requests a rebind. executeBindings then reads the title, registers an observer on it in local
 * field slot 0, and writes its current value to the TextView. Later title changes arrive through
 * onFieldChange, which sets dirty bit 0x1 and returns true so the base class schedules another
 * pass.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import action.ActionViewModel;
import com.mellalia.purihome.R;

public class TitleBinding extends BaseFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container id maps to slot 2. Slot 1, the title TextView, is not located through this
        // map.
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Bit 0x1 means the title LiveData changed, 0x2 means the view model was replaced, and 0x4
     * means a full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final TextView titleText;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed title LiveData.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable. The unchecked cast relies on
                // updateLiveDataRegistration having put the title LiveData there.
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> vmTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true tells the base class a rebind is
        // needed; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActionViewModel ViewModel) {
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding under id 15, the same id
        // setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A change that arrives while the views
            // update then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionViewModel viewModel = this.viewModelHolder;
        java.lang.String viewModelTitleGet = null;
        LiveData<String> viewModelTitle = null;

        // Every bit in use lies within 0x7, so any dirty reason re-reads the title. For example,
        // flags of 0x2 after setViewModel take this branch just as 0x1 after a title change does.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Called even when viewModelTitle is null, which drops the observer on any previously
            // bound LiveData; a new LiveData moves the observer there. LiveData values only reach
            // this binding once a lifecycle owner is set on it.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title's current value
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null title passes null, so the TextView shows no text.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 15 goes through setViewModel so the dirty bit and rebind happen. Other ids
        // return false.
        if (15 == variableId) {
            setViewModel((ActionViewModel) variable);
            return true;
        }
        return false;
    }
}
