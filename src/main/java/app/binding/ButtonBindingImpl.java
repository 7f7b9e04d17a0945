/*
 * Binds a layout of a container, an edit text and a button to a VerifyViewModel. The view model's
 * account field fills the edit text, and the button is enabled only for non-empty text. Typing
 * writes back into the field, and a button click asks the view model to request verification.
 * Every state change is recorded as a bit in dirtyFlags, and executeBindings later reads and
 * clears those bits to decide what to push to the views. The account field is observed as local
 * field 0, so its changes come back through onFieldChange and set bit 1.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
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

import app.account2.VerifyViewModel;
import app.callback.ClickListener;

public class ButtonBindingImpl extends ButtonBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout container;
    private final ClearEditText editText;

    // callbacks
    private final View.OnClickListener clickListener;
    // listeners
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This is the inverse half of the two-way text binding: each edit-text change is
            // copied into the view model's account field. With no view model or a null field, the
            // typed text is not stored. Setting the field marks it dirty through onFieldChange, so
            // the next bind reapplies the text and the button state.
            String textValue = TextViewBindingAdapter.getTextString(editText);
            // Set it to the ViewModel
            VerifyViewModel viewModel = ButtonBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> account = viewModel.getAccount();
                if (account != null) {
                    account.set(textValue);
                }
            }
        }
    };

    /**
     * Bit 1 means the account field changed, bit 2 means the view model was replaced, and bit 4
     * means a full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's three bound views into the array the private
        // constructor reads: slot 0 is the container, 1 the edit text and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Only a change reported with field id 0 marks the account dirty (bit 1); any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeText(ObservableField<String> aliasesString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the account ObservableField registered in executeBindings; no other
        // local id is observed by this binding.
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the new view model and sets bit 2 so executeBindings rereads its account field. It
     * then notifies property callbacks under the same id setVariable accepts and schedules a
     * rebind.
     */
    @Override
    public void setViewModel(VerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * This is the target of the click listener built in the constructor; a click while no view
     * model is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final VerifyViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestVerification();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsToProcess;
        boolean aliasesJavaLangString0EmptyAndAliasesJavaLangStringEmpty = false;
        String androidDatabindingViewAdaptersTextViewAndroidTextViewBeforeTextChangedAndroidTextViewOnTextChangedAndroidTextViewAfterTextChangedAliasesJavaLangStringNull = null;
        java.lang.String aliasesString = null;
        ObservableField<String> value = null;

        // Flags are copied and cleared under the lock, so a change arriving while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsToProcess = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so every pass with work rereads the account. With no view
        // model the field stays null, and updateRegistration(0, null) drops any earlier
        // observation.
        if ((dirtyFlagsToProcess & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.getAccount()
                value = viewModel.getAccount();
            }

            updateRegistration(0, value);


            // A null field leaves the text null, and TextUtils.isEmpty treats null and "" alike.
            // For example, null or "" disables the button, while "a" enables it.
            if (value != null) {
                // read viewModel.account.get()
                aliasesString = value.get();
            }

            // the button is enabled only when some text was entered
            aliasesJavaLangString0EmptyAndAliasesJavaLangStringEmpty = !TextUtils.isEmpty(aliasesString);

            androidDatabindingViewAdaptersTextViewAndroidTextViewBeforeTextChangedAndroidTextViewOnTextChangedAndroidTextViewAfterTextChangedAliasesJavaLangStringNull = aliasesString;
        }
        if ((dirtyFlagsToProcess & 7) != 0) {
            this.button.setEnabled(aliasesJavaLangString0EmptyAndAliasesJavaLangStringEmpty);
            TextViewBindingAdapter.setText(this.editText, androidDatabindingViewAdaptersTextViewAndroidTextViewBeforeTextChangedAndroidTextViewOnTextChangedAndroidTextViewAfterTextChangedAliasesJavaLangStringNull);
        }
        // Bit 4 is set only by invalidateAll and by the initial -1. The click listener and text
        // watcher are therefore attached on the first bind after construction rather than on every
        // data change.
        if ((dirtyFlagsToProcess & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null,
                    textListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags with bit 4 instead of OR-ing it in; since 4 lies inside mask 7,
        // a full invalidation also rereads the account and refreshes both views.
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of one local observable field matches the single updateRegistration(0, ...)
        // slot; the button comes from slot 2 of the mapped array.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
        );
        // Clears the tags mapBindings used to locate the views; setRootTag then associates this
        // binding with the root view.
        this.button.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText = (ClearEditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs last, once every view field and the click listener are assigned, so the first bind
        // it schedules finds them all in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 is the only variable accepted here, and it is cast to VerifyViewModel, so any
        // other object type throws ClassCastException; every other id returns false.
        if (15 == variableId) {
            setViewModel((VerifyViewModel) variable);
            return true;
        }
        return false;
    }
}
