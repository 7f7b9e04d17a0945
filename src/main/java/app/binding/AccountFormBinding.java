/*
 * Binds a three-field password form to a ChangePasswordViewModel in both directions. Text typed
 * into the account, password and confirm inputs is copied into the view model's old, new and
 * confirm ObservableFields, and those fields' values are written back into the inputs. Each change
 * source sets a bit in mDirtyFlags under a lock. executeBindings then reads and clears the flags
 * and updates only the views whose bits are set. The submit button is enabled only when all three
 * fields are non-empty, and a click calls changePassword when a view model is set.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;

import app.password.ChangePasswordViewModel;
import app.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountFormBinding extends PasswordFormBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private InverseBindingListener accountInputandroidTextAttrChanged;
    /**
     * Pending-work bits: 1, 2 and 4 are changes in the old, new and confirm fields, 8 is a new
     * view model and 16 is a full rebind. Bits 32/64 and 128/256 are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback106;
    private InverseBindingListener passwordInputandroidTextAttrChanged;
    private InverseBindingListener repasswordInputandroidTextAttrChanged;

    public AccountFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has five slots: 0 is the root, 1 the account input, 2 the password input, 3
        // the confirm input and 4 the submit button.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable fields this binding may register, matching local field
        // ids 0, 1 and 2 used in updateRegistration.
        super(dataBindingComponent, view, 3, (Button) objArr[4], (ClearEditText) objArr[1], (PasswordEditText) objArr[2], (PasswordEditText) objArr[3]);
        // Runs on each text change in the account input and stores the text in the view model's
        // old-password field. It does nothing when there is no view model or that field is null.
        this.accountInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> observableField;
                String text = TextViewBindingAdapter.getTextString(AccountFormBinding.this.accountInput);
                ChangePasswordViewModel changePasswordViewModel = AccountFormBinding.this.viewModel;
                if (changePasswordViewModel != null && (observableField = changePasswordViewModel.getOldPassword()) != null) {
                    observableField.set(text);
                }
            }
        };
        // Same pattern for the password input, writing into the new-password field.
        this.passwordInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> observableField;
                String text = TextViewBindingAdapter.getTextString(AccountFormBinding.this.passwordInput);
                ChangePasswordViewModel changePasswordViewModel = AccountFormBinding.this.viewModel;
                if (changePasswordViewModel != null && (observableField = changePasswordViewModel.getNewPassword()) != null) {
                    observableField.set(text);
                }
            }
        };
        // Same pattern for the confirm input, writing into the confirm-password field.
        this.repasswordInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> observableField;
                String text = TextViewBindingAdapter.getTextString(AccountFormBinding.this.confirmInput);
                ChangePasswordViewModel changePasswordViewModel = AccountFormBinding.this.viewModel;
                if (changePasswordViewModel != null && (observableField = changePasswordViewModel.getConfirmPassword()) != null) {
                    observableField.set(text);
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Wraps this binding as the click callback with id 1; onClick below does not check that
        // id.
        this.mCallback106 = new ClickListener(this, 1);
        // Replaces the -1 set above with bit 16 and schedules the first executeBindings, which
        // attaches the watchers and the click listener.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0. Only property id 0 marks bit 1 and returns
     * true; any other id is ignored.
     */
    private boolean onChangeFirstField(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondField(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeThirdField(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 16 alone is enough: every mask tested in
            // executeBindings (31, 25, 26, 28, 16) includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateRegistration (0 old, 1 new, 2 confirm) and i2 is
        // the property id.
        if (i == 0) {
            return onChangeFirstField((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeSecondField((ObservableField) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeThirdField((ObservableField) obj, i2);
    }

    @Override
    public void setViewModel(ChangePasswordViewModel changePasswordViewModel) {
        this.viewModel = changePasswordViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26, 28 and 31, so the next pass re-reads every field from
            // the new view model.
            this.mDirtyFlags |= 8;
        }
        // Uses the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        String str;
        ObservableField<String> observableField;
        ObservableField<String> observableField3;
        String str2;
        boolean z2;
        String str4;
        boolean z3;
        // The flags are snapshotted and cleared under the lock, so changes arriving during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        // When any of bits 1–16 is set, the fields are re-read and re-registered, so later changes
        // in the current view model's fields reach onFieldChange.
        if ((31 & j) != 0) {
            ObservableField<String> observableField2 = changePasswordViewModel != null ? changePasswordViewModel.getOldPassword() : null;
            updateRegistration(0, observableField2);
            str2 = observableField2 != null ? observableField2.get() : null;
            boolean isEmpty = TextUtils.isEmpty(str2);
            z = !isEmpty;
            // Records whether the old password is non-empty (64) or empty (32) for the steps
            // below.
            if ((j & 31) != 0) {
                if (z) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // Mask 26 covers a new-field change, a new view model or a full rebind.
            if ((j & 26) != 0) {
                if (changePasswordViewModel != null) {
                    observableField = changePasswordViewModel.getNewPassword();
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                str = observableField != null ? observableField.get() : null;
            } else {
                observableField = null;
                str = null;
            }
            if ((j & 28) != 0) {
                if (changePasswordViewModel != null) {
                    observableField3 = changePasswordViewModel.getConfirmPassword();
                } else {
                    observableField3 = null;
                }
                updateRegistration(2, observableField3);
                str4 = observableField3 != null ? observableField3.get() : null;
            } else {
                observableField3 = null;
                str4 = null;
            }
        } else {
            observableField = null;
            observableField3 = null;
            z = false;
            str = null;
            str2 = null;
            str4 = null;
        }
        // Bit 64 means the old password is non-empty, so the new field is read, again if already
        // read above, to test whether it is empty too.
        if ((j & 64) != 0) {
            if (changePasswordViewModel != null) {
                observableField = changePasswordViewModel.getNewPassword();
            }
            updateRegistration(1, observableField);
            if (observableField != null) {
                str = observableField.get();
            }
            z2 = !TextUtils.isEmpty(str);
        } else {
            z2 = false;
        }
        // After this step z2 is true only when both old and new are non-empty. Bit 256 records
        // that case and 128 the other.
        if ((j & 31) != 0) {
            if (!z) {
                z2 = false;
            }
            if ((j & 31) != 0) {
                if (z2) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
        } else {
            z2 = false;
        }
        if ((j & 256) != 0) {
            if (changePasswordViewModel != null) {
                observableField3 = changePasswordViewModel.getConfirmPassword();
            }
            updateRegistration(2, observableField3);
            if (observableField3 != null) {
                str4 = observableField3.get();
            }
            z3 = !TextUtils.isEmpty(str4);
        } else {
            z3 = false;
        }
        // Example: old "abc", new "" and confirm "x" set 64, then 128, so z3 stays false and the
        // button is disabled. With new "d", bit 256 is set, confirm "x" makes z3 true and the
        // button is enabled.
        if ((31 & j) != 0) {
            if (!z2) {
                z3 = false;
            }
            this.submitButton.setEnabled(z3);
        }
        // The click listener and watchers do not depend on the view model, so they are attached
        // only on a full rebind. Each watcher reports changes through its matching inverse
        // listener.
        if ((j & 16) != 0) {
            this.submitButton.setOnClickListener(this.mCallback106);
            InverseBindingListener inverseBindingListener = this.accountInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, inverseBindingListener);
            InverseBindingListener inverseBindingListener2 = this.passwordInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, inverseBindingListener2);
            InverseBindingListener inverseBindingListener3 = this.repasswordInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, inverseBindingListener3);
        }
        // Each input's text is set only when its own field, the view model or a full rebind is
        // dirty (masks 25, 26 and 28).
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, str2);
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, str);
        }
        if ((j & 28) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, str4);
        }
    }

    @Override // callback.ClickListener.ClickCallback
    public final void onClick(int i, View view) {
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        if (changePasswordViewModel != null) {
            changePasswordViewModel.changePassword();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (15 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
