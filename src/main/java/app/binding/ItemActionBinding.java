/*
 * Binds an account settings item to an AccountViewModel. It shows the masked account text as the
 * right-hand text of one SettingLayout and sends clicks on three views to the view model's
 * change-password, verification and logoff actions. Dirty bits record what changed: 1 for the
 * observed account field, 2 for a new view model and 4 for a full rebind. setViewModel and the
 * field callback set bits, and executeBindings takes and clears them under the lock, then applies
 * only the affected updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.account3.AccountViewModel;
import app.callback.ClickListener;
import com.mellalia.common.widgets.SettingLayout;
import app.binding2.SettingBinding;

public class ItemActionBinding extends SettingsItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Each listener is built with the number that onClick switches on: 1 opens change password, 2
     * opens account verification and 3 opens logoff.
     */
    private final View.OnClickListener mCallbackTwo;
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackOne;

    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;
    private final SettingLayout mSettingView;

    public ItemActionBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(
                bindingComp, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // There is one observed slot, slot 0, for the masked account field. bindings[3] and
        // bindings[2] become the superclass's textView and settingLayout.
        super(bindingComp, root, 1
                , (TextView) bindings[3]

                , (SettingLayout) bindings[2]
        );
        textView.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mSettingView = (SettingLayout) bindings[1];
        mSettingView.setTag(null);
        settingLayout.setTag(null);
        setRootTag(root);

        this.mCallbackTwo = new ClickListener(this, 2);
        this.mCallbackThree = new ClickListener(this, 3);
        this.mCallbackOne = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelText(ObservableField<String>
                                                  viewModelField, int viewModelFieldId) {
        // Only property id 0 counts as a change. Any other id returns false and leaves the flags
        // alone.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int ViewModelFieldId, Object viewModelField, int viewModelFieldId) {
        switch (ViewModelFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField<String>) viewModelField,
                        viewModelFieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies variable id 15, the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        AccountViewModel viewModel;

        // A null view model turns every click into a no-op instead of failing.
        switch (id) {
            case 1:
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.openChangePassword();
                }
                return;

            case 2:
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.openAccountVerification();
                }
                return;
            case 3:
                viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.openLogoff();
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.viewModel;
        // Mask 7 covers the field bit, the view-model bit and the full-rebind bit. For example,
        // after setViewModel the flags are 2, 7 & 2 = 2, and the account text is read again.
        long accountFlags = 7L & dirtyFlags;
        String sEmail = null;
        if (accountFlags != 0L) {
            ObservableField<String> accountField;
            if (viewModel != null) {
                accountField = viewModel.getAccountMasked();
            } else {
                accountField = null;
            }
            // Moves the slot 0 observation to the current field so that later changes arrive
            // through onFieldChange. With a null view model, null is passed and nothing is
            // observed in that slot.
            updateRegistration(0, accountField);

            if (accountField != null) {
                sEmail = (String) accountField.get();
            }
        }
        // Listeners are attached only on a full rebind (bit 4), which the constructor's
        // invalidateAll sets. A later setViewModel (bit 2) does not attach them again.
        if ((dirtyFlags & 4L) != 0L) {
            textView.setOnClickListener(this.mCallbackThree);
            mSettingView.setOnClickListener(this.mCallbackOne);
            settingLayout.setOnClickListener(this.mCallbackTwo);
        }
        if (accountFlags != 0L) {
            // sEmail stays null when the view model or the field is null, and in that case null is
            // passed to setRightText.
            SettingBinding.setRightText(settingLayout, sEmail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing any pending bits with bit 4. Both masks in
            // executeBindings include bit 4, so everything is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((AccountViewModel) variable);
            return true;
        }
        return false;
    }
}
