/*
 * Binds a login layout to a LoginViewModel: account and password inputs, a submit button, a
 * login-type text, three clickable texts and an included title bar. Observable changes and
 * setViewModel set bits in mDirtyFlags. executeBindings takes and clears them, rereads the
 * affected fields, enables the button only when both inputs have text and picks the login-type
 * text from the agreed flag. Text watchers copy typed input back into the view model's account and
 * password fields, and the three texts route through onClick to the view model's open methods. The
 * included title bar is invalidated, checked and executed together with this binding.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;
import app.callback.ClickListener;
import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;

public class LoginBinding extends AgreementLoginBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root (slot 0) includes include_locale, whose binding lands in slot 8;
    // agreement_policy_layout is found by id into slot 9, giving the 10 slots mapBindings fills
    // below.
    sIncludes.setIncludes(0, new String[] {"include_locale"}, new int[] {8}, new int[] {R.layout.include_locale});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreement_policy_layout, 9);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView loginTypeText;

  @NonNull
  private final TextView termsText;

  @NonNull
  private final TextView registerText;

  @NonNull
  private final android.widget.TextView helpText;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Inverse binding for the account input: each edit is copied into the view model's account
   * field, and skipped when the view model or that field is null.
   */
  private InverseBindingListener accountCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getAccount().get()
      String text = TextViewBindingAdapter.getTextString(clearEditText);

      LoginViewModel viewModel_ = viewModel;
      // viewModel != null
      if (viewModel_ != null) {
        // viewModel.getAccount()
        ObservableField<String> account = viewModel_.getAccount();

        if (account != null) {
          // viewModel.getAccount().set(text)
          account.set(text);
        }
      }
    }
  };

  /**
   * Same as accountCallback, but for the password input and the password field.
   */
  private InverseBindingListener passwordCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPassword().get()
      String text = TextViewBindingAdapter.getTextString(passwordEditText);

      LoginViewModel viewModel_ = viewModel;
      // viewModel != null
      if (viewModel_ != null) {
        // viewModel.getPassword()
        ObservableField<String> password = viewModel_.getPassword();

        if (password != null) {
          // viewModel.getPassword().set(text)
          password.set(text);
        }
      }
    }
  };

  /**
   * Bits: 0x1 title bar, 0x2 password field, 0x4 account field (by the masks in executeBindings),
   * 0x8 agreed flag, 0x10 view model replaced, 0x20 full rebind; 0x40 to 0x200 are set only on the
   * local copy inside executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observed local fields: the title bar binding plus the account, password and agreed
    // observables.
    super(bindingComponent, root, 4
        , (CheckAgreementPolicy) bindings[9]
        , (Button) bindings[6]
        , (ClearEditText) bindings[2]
        , (PasswordEditText) bindings[3]
        , (TextViewModelBinding) bindings[8]
        );
    this.submitButton.setTag(null);
    this.clearEditText.setTag(null);
    this.passwordEditText.setTag(null);
    // Makes this binding the container of the included title bar binding.
    setContainedBinding(this.titleBar);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loginTypeText = (android.widget.TextView) bindings[1];
    this.loginTypeText.setTag(null);
    this.termsText = (TextView) bindings[4];
    this.termsText.setTag(null);
    this.registerText = (TextView) bindings[5];
    this.registerText.setTag(null);
    this.helpText = (android.widget.TextView) bindings[7];
    this.helpText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    // Invalidate, since values have been set already
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar counts too, since executeBindings runs it through
    // executeBindingsOn.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    // The title bar is invalidated as well, so the next pass rebinds both layouts.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Ids follow the updateRegistration calls in executeBindings: 1 is the password field, 2 the
    // account field and 3 the agreed flag, and each handler sets the bit that executeBindings
    // tests for that id.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleBarBinding((TextViewModelBinding) object, fieldId);
      case 1 :
        return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitleBarBinding(TextViewModelBinding TitleBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAgreed(ObservableBoolean viewModelAgreed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccount(ObservableField<String> viewModelAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(ObservableField<String> viewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every value mask (0x32, 0x36, 0x38, 0x34, 0x30), so a new view model rereads
      // all fields and is handed to the title bar.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelPassword = null;
    String viewModelAccount = null;
    ObservableBoolean viewModelAgreed = null;
    ObservableField<String> viewModelAccountJavaLangObjectNull = null;
    ObservableField<String> viewModelPasswordJavaLangObjectNull = null;
    boolean viewModelAgreedGet = false;
    LoginViewModel viewModel = this.viewModel;
    boolean viewModelAccountIsEmptyViewModelPasswordNotNullViewModelPasswordIsEmpty = false;
    boolean viewModelAccountIsEmpty = false;
    String viewModelAgreedViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedTrueViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedFalse = null;
    boolean viewModelPasswordIsEmpty = false;

    // 0x3e is 0x2|0x4|0x8|0x10|0x20.
    if ((dirtyFlags & 0x3eL) != 0) {

        // 0x32 is 0x2|0x10|0x20: the password is reread when it changed, when the view model
        // changed or on a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPasswordJavaLangObjectNull = viewModel.getPassword();
                }

                // Observes the password field under local id 1; a null argument drops the earlier
                // registration for that id.
                updateRegistration(1, viewModelPasswordJavaLangObjectNull);


                if (viewModelPasswordJavaLangObjectNull != null) {
                    // read viewModel.getPassword().get()
                    viewModelPassword = viewModelPasswordJavaLangObjectNull.get();
                }
        }
        // 0x36 adds 0x4 to the password mask, so a change to either input reruns the account read
        // and the button-state calculation.
        if ((dirtyFlags & 0x36L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAccount()
                    viewModelAccountJavaLangObjectNull = viewModel.getAccount();
                }

                updateRegistration(2, viewModelAccountJavaLangObjectNull);


                if (viewModelAccountJavaLangObjectNull != null) {
                    // read viewModel.getAccount().get()
                    viewModelAccount = viewModelAccountJavaLangObjectNull.get();
                }


                // read !TextUtils.isEmpty(viewModel.getAccount().get())
                viewModelAccountIsEmpty = !TextUtils.isEmpty(viewModelAccount);
            // viewModelAccountIsEmpty is true when the account has text; that sets 0x200 on the
            // local flags (0x100 otherwise), and only 0x200 leads to the password check below.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModelAccountIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x38 is 0x8|0x10|0x20. A true agreed flag selects R.string.installer_login; false, or a
        // missing flag, selects R.string.user_login.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAgreed()
                    viewModelAgreed = viewModel.getAgreed();
                }
                updateRegistration(3, viewModelAgreed);


                if (viewModelAgreed != null) {
                    // read viewModel.getAgreed().get()
                    viewModelAgreedGet = viewModelAgreed.get();
                }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelAgreedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.getAgreed().get() ? @string/installer_login : @string/user_login
            viewModelAgreedViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedTrueViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedFalse = ((viewModelAgreedGet) ? (loginTypeText.getResources().getString(R.string.installer_login)) : (loginTypeText.getResources().getString(R.string.user_login)));
        }
    }
    // The password is checked only when the account has text, so viewModelPasswordIsEmpty stays
    // false otherwise; like the account flag, it is true when the password has text.
    if ((dirtyFlags & 0x200L) != 0) {

            if (viewModel != null) {
                // read viewModel.getPassword()
                viewModelPasswordJavaLangObjectNull = viewModel.getPassword();
            }

            updateRegistration(1, viewModelPasswordJavaLangObjectNull);


            if (viewModelPasswordJavaLangObjectNull != null) {
                // read viewModel.getPassword().get()
                viewModelPassword = viewModelPasswordJavaLangObjectNull.get();
            }


            // read !TextUtils.isEmpty(viewModel.getPassword().get())
            viewModelPasswordIsEmpty = !TextUtils.isEmpty(viewModelPassword);
    }

        // Example: account "abc" with password "" gives true and then false, so the button is
        // disabled; an empty account gives false without the password being read.
        if ((dirtyFlags & 0x36L) != 0) {

            // read account not empty ? password not empty : false
            viewModelAccountIsEmptyViewModelPasswordNotNullViewModelPasswordIsEmpty = ((viewModelAccountIsEmpty) ? (viewModelPasswordIsEmpty) : (false));
        }
    if ((dirtyFlags & 0x36L) != 0) {

        this.submitButton.setEnabled(viewModelAccountIsEmptyViewModelPasswordNotNullViewModelPasswordIsEmpty);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.clearEditText, viewModelAccount);
    }
    // Watchers and click listeners are attached only on a full rebind (0x20); ids 1, 2 and 3 go to
    // the terms, register and help texts.
    if ((dirtyFlags & 0x20L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.clearEditText, null, null, null, accountCallback);
        TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordCallback);
        this.termsText.setOnClickListener(mCallback1);
        this.registerText.setOnClickListener(mCallback2);
        this.helpText.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
    }
    // 0x30 means a view model change or full rebind; the title bar receives the same view model.
    if ((dirtyFlags & 0x30L) != 0) {

        this.titleBar.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        TextViewBindingAdapter.setText(this.loginTypeText, viewModelAgreedViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedTrueViewModelTipViewLoginTypeTextJavaLangStringViewModelAgreedFalse);
    }
    // Runs the included title bar's pending bindings now, after its view model was set above.
    executeBindingsOn(titleBar);
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
      // localize variables for thread safety
      LoginViewModel viewModel = this.viewModel;
      // The ids match the ClickListener instances: 1 is the forgotten-password text, 2 the register
      // text and 3 the help text. The view model is read once into a local, so the null check and the call
      // see the same reference, and a click with no view model is ignored.
      switch (sourceId) {
        // Id 1 is the listener that executeBindings attaches to termsText.
        case 1: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openForgetPassword();
          }
          break;
        }
        case 2: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openRegister();
          }
          break;
        }
        case 3: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openDirectScan();
          }
          break;
        }
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15, the view model, is handled; other ids return false.
        if (15 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
