/*
 * Binds a ShareDeviceViewModel to a row with an avatar image, a phone-number text and an action
 * button. The telephone and head LiveData are observed as local fields 0 and 1, and their changes
 * set dirty bits 0x1 and 0x2. A new view model sets 0x4 and a full invalidation 0x8, and
 * executeBindings captures and clears these bits under the lock, then updates only the views whose
 * inputs changed. A button click goes through a ClickListener wrapper to shareDevice on the
 * current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mellalia.purihome.R;
import app.callback.ClickListener;
import app.share.ShareDeviceViewModel;
import app.binding2.BindingAdapters;

public class UserPhoneBinding extends PhoneNumberBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag; slots 0 to 3 are the container,
     * avatar, phone text and button.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;

    private final Button actionButton;

    private final ImageView avatarView;
    /**
     * Forwards button clicks to onClick with source id 1; it is attached only during the
     * full-invalidation pass.
     */
    private final View.OnClickListener mCallback18;
    private final TextView phoneView;
    /**
     * Starts with every bit set, so hasPendingBindings is true before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public UserPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, matching indices 0 to 3 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the telephone LiveData and 1 the head LiveData.
        super(bindingComponent, root, 2
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[2];
        this.phoneView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the first binding pass attaches it to the button.
        mCallback18 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in every mask in executeBindings, so the first pass sets the text
            // and image and attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    private boolean onPhoneChanged(LiveData phone, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1 and asks the base class for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAvatarChanged(LiveData avatar, int fieldId) {
        // Same rule for the avatar LiveData, marking bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((LiveData) object, fieldId);
            case 1:
                return onAvatarChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(ShareDeviceViewModel ViewModel) {
        // The view model is kept in the base class field viewModelHolder, which executeBindings
        // and onClick read.
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 15 is the variable id that setVariable also accepts for the view model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareDeviceViewModel viewModel = viewModelHolder;
        String head = null;
        String phoneText;

        // 0xf is any pending bit; 0xd is the phone bit plus view model or full invalidation, and
        // 0xe the avatar bit plus the same two.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData telephoneData;
                if (viewModel != null) {
                    telephoneData = viewModel.getTelephone();
                } else {
                    telephoneData = null;
                }
                // Registering null when there is no view model drops the observer left from a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, telephoneData);
                String telephone = telephoneData != null ? (String) telephoneData.getValue() : null;
                // With no view model or no value, telephone is null and is still formatted into
                // the your_phone_number string.
                phoneText = phoneView.getResources().getString(R.string.your_phone_number, telephone);
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData headData;
                if (viewModel != null) {
                    headData = viewModel.getHead();
                } else {
                    headData = null;
                }
                updateLiveDataRegistration(1, headData);
                // head stays null when there is no LiveData or no value, and loadImage then
                // receives null along with the default drawables.
                if (headData != null) {
                    head = (String) headData.getValue();
                }
            }
        } else {
            phoneText = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageView view = avatarView;
            // Both drawable arguments are the default_head drawable, each loaded separately from
            // the avatar view's context.
            BindingAdapters.loadImage(view, head,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.default_head),
                    AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.default_head), true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the full-invalidation pass, not on each data
            // change.
            this.actionButton.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click is ignored while no view model is set; the source id is not checked because this
        // is the only click source.
        ShareDeviceViewModel viewModel = viewModelHolder;
        if (viewModel != null) {
            viewModel.shareDevice();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted; an object that is not a ShareDeviceViewModel makes this cast
        // throw ClassCastException.
        if (15 == variableId) {
            setViewModel((ShareDeviceViewModel) variable);
            return true;
        }
        return false;
    }
}
