/*
 * Binds a verification-code form to a VerifyCodeViewModel in both directions. The account and code
 * ObservableFields fill searchInput and etInput, and text watchers write each edit back into those
 * fields. The countdown view is enabled only while the account is non-empty and its click sends a
 * code; the submit button is enabled only when both fields are non-empty, and its click submits
 * the code. Field changes set bits through onFieldChange, and executeBindings copies and clears
 * those bits, then refreshes only the views whose masks match.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.login.VerifyCodeViewModel;

public class VerifyCodeBinding extends SearchBarBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, all five views, root included, are located by tag into slots 0 to 4.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout layoutRoot;
  private final com.mellalia.common.widgets.CountdownView countdownView;
  private final android.widget.Button submitButton;
  // variables
  private VerifyCodeBinding.VerifyClickListener mClickListener;
  // listeners
  private final View.OnClickListener mCallback2;

  public VerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 observed fields are the code field in slot 0 and the account field in slot 1.
    super(bindingComponent, root, 2
        , (com.mellalia.common.widgets.ClearEditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        );
    this.searchInput.setTag(null);
    this.etInput.setTag(null);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.countdownView = (com.mellalia.common.widgets.CountdownView) bindings[3];
    this.countdownView.setTag(null);
    this.submitButton = (android.widget.Button) bindings[4];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    // Replaces the -1 start value with 0x8, so the first executeBindings attaches the watchers and
    // listeners and sets every value.
    invalidateAll();
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the only bit that attaches the text watchers and the submit click listener, and it
      // also matches every other mask.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(VerifyCodeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 refreshes all values and the countdown listener, but leaves the watchers and submit
      // listener in place because they read the view model at event time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 is the code field and 1 is the account field;
    // anything else is ignored.
    switch (localFieldId) {
      case 0 :
        return onCodeChanged((ObservableField) object, fieldId);
      case 1 :
        return onPhoneChanged((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onCodeChanged(ObservableField<String> object, int fieldId) {
    // Only fieldId 0, a replaced value, marks the field dirty and returns true to request a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhoneChanged(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so edits made during binding schedule a
      // new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VerifyCodeViewModel viewModel = this.viewModel;
    boolean submitButtonEnabled = false;
    ObservableField<String> viewModelCodeField = null;
    String stringGetViewModelCodeFieldE = null;
    String stringNormalLengthPhone = null;
    VerifyCodeBinding.VerifyClickListener viewModelSendVerifyCode = null;
    boolean viewModelAccountFieldNotEmpty = false;
    boolean viewModelCodeFieldNotEmpty = false;

    if ((dirtyFlags & 0xfL) != 0) {
        // The code is read on 0x1, 0x4 or 0x8, and registering slot 0 follows whichever field the
        // current model returns.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.codeField
            viewModelCodeField = viewModel != null ? viewModel.getCodeField() : null;
            updateRegistration(0, viewModelCodeField);
            stringGetViewModelCodeFieldE = viewModelCodeField != null ? (String) viewModelCodeField.get() : null;
        }
        // read viewModel.accountField
        ObservableField<String> viewModelAccountField = viewModel != null ? viewModel.getAccountField() : null;
        updateRegistration(1, viewModelAccountField);
        stringNormalLengthPhone = viewModelAccountField != null ? (String) viewModelAccountField.get() : null;
        viewModelAccountFieldNotEmpty = !TextUtils.isEmpty(stringNormalLengthPhone);
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelAccountFieldNotEmpty) {
                    // 0x20 marks a non-empty account and 0x10 an empty one; only 0x20 is tested
                    // afterwards.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The countdown listener is rebuilt on 0x4 or 0x8 and only when a view model exists.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelSendVerifyCode = (((mClickListener == null) ? (mClickListener = new VerifyCodeBinding.VerifyClickListener()) : mClickListener)).withViewModel(viewModel);
        }
    }
    // The code emptiness is checked only when the account is filled. When the only dirty bit is
    // 0x2, the 0xd block was skipped, so the code is fetched here.
    if ((dirtyFlags & 0x20L) != 0) {
        // the code field is only checked when the account field is filled
        if (viewModel != null) {
            viewModelCodeField = viewModel.getCodeField();
        }
        updateRegistration(0, viewModelCodeField);
        if (viewModelCodeField != null) {
            stringGetViewModelCodeFieldE = (String) viewModelCodeField.get();
        }
        viewModelCodeFieldNotEmpty = !TextUtils.isEmpty(stringGetViewModelCodeFieldE);
    }
    if ((dirtyFlags & 0xfL) != 0 && viewModelAccountFieldNotEmpty) {
        // The submit button ends up enabled only when both fields are non-empty. For example,
        // account "abc" with code "12" enables it, account "abc" with code "" disables it, and
        // account "" disables it whatever the code is.
        submitButtonEnabled = viewModelCodeFieldNotEmpty;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Pushes the account text into searchInput and enables the countdown only when the account
        // has text.
        TextViewBindingAdapter.setText(this.searchInput, stringNormalLengthPhone);
        this.countdownView.setEnabled(viewModelAccountFieldNotEmpty);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The watchers and submit click are attached once, on a full invalidate. They look up the
        // view model each time they fire, so swapping models needs no reattachment.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mPhoneTextWatcher);
        TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, mCodeTextWatcher);
        this.submitButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Shows the code field's value in etInput.
        TextViewBindingAdapter.setText(this.etInput, stringGetViewModelCodeFieldE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A null listener, set when no view model exists, removes the countdown's click handling.
        this.countdownView.setOnClickListener(viewModelSendVerifyCode);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Submit enablement is rewritten on every pass, since any dirty bit can change it.
        this.submitButton.setEnabled(submitButtonEnabled);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.login.VerifyCodeViewModel viewModel = this.viewModel;



    // Submitting before a view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.submitVerifyCode();
    }
  }
  // Inverse Binding Event Handlers
    private InverseBindingListener mPhoneTextWatcher = new InverseBindingListener() {
        // Copies searchInput's text into the account field. Through the registration in slot 1,
        // that write can mark 0x2 and schedule a rebind that updates the submit and countdown
        // states.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountField.get()
            java.lang.String viewModelAccountFieldGet = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel.accountField
            ObservableField<java.lang.String> viewModelAccountField = null;
            // viewModel.accountField != null
            boolean viewModelAccountFieldJavaLangObjectNull = false;
            // viewModel
            app.login.VerifyCodeViewModel viewModel = VerifyCodeBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The edit is dropped if either the view model or its account field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountField = viewModel.getAccountField();

                viewModelAccountFieldJavaLangObjectNull = (viewModelAccountField) != (null);
                if (viewModelAccountFieldJavaLangObjectNull) {



                    viewModelAccountField.set(((java.lang.String) (viewModelAccountFieldGet)));
                }
            }
        }
    };
    /**
     * Does the same for the code: etInput's text goes into the code field, watched through slot 0
     * and bit 0x1.
     */
    private InverseBindingListener mCodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeField.get()
            java.lang.String viewModelCodeFieldGet = TextViewBindingAdapter.getTextString(etInput);
            // viewModel.codeField
            ObservableField<java.lang.String> viewModelCodeField = null;
            // viewModel.codeField != null
            boolean viewModelCodeFieldJavaLangObjectNull = false;
            // viewModel
            app.login.VerifyCodeViewModel viewModel = VerifyCodeBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeField = viewModel.getCodeField();

                viewModelCodeFieldJavaLangObjectNull = (viewModelCodeField) != (null);
                if (viewModelCodeFieldJavaLangObjectNull) {



                    viewModelCodeField.set(((java.lang.String) (viewModelCodeFieldGet)));
                }
            }
        }
    };
    /**
     * Click handler for the countdown view that sends a verification code through the view model
     * it was last given.
     */
    public static class VerifyClickListener implements android.view.View.OnClickListener {
        private VerifyCodeViewModel viewModel;
        public VerifyCodeBinding.VerifyClickListener withViewModel(VerifyCodeViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings clear the countdown listener.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // The clicked view is passed along to sendVerifyCode.
                viewModel.sendVerifyCode(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 sets the view model; any other id returns false.
        if (15 == variableId) {
            setViewModel((VerifyCodeViewModel) variable);
            return true;
        }
        return false;
    }
}
