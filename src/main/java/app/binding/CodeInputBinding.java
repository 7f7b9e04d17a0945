/*
 * Keeps a logoff confirmation layout in step with a LogoffViewModel: a code input, a hint text, a
 * countdown view and a confirm button. Setting the view model, or a change in one of its two
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags, rereads only the values whose bits are set and writes them to the
 * views. Typing flows back through inputCallback into the verification-code LiveData. The confirm
 * click reaches onClick and submitLogoff, and the countdown click goes through a reused
 * CountdownClickListener to sendVerificationCode.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import logoff.LogoffViewModel;

public class CodeInputBinding extends ButtonEditBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView hintText;

  @NonNull
  private final com.mellalia.common.widgets.CountdownView countdownView;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Inverse half of the two-way input binding: on each text change it reads the EditText and
   * stores the string in the verification-code LiveData, doing nothing when the view model or that
   * LiveData is null.
   */
  private InverseBindingListener inputCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getVerificationCode().getValue()
      String text = TextViewBindingAdapter.getTextString(inputText);

      LogoffViewModel viewModel_ = viewModel;
      // viewModel != null
      if (viewModel_ != null) {
        // viewModel.getVerificationCode()
        MutableLiveData<String> verificationCode = viewModel_.getVerificationCode();

        if (verificationCode != null) {
          verificationCode.setValue(text);
        }
      }
    }
  };

  /**
   * Bit meanings: 0x1 code LiveData changed, 0x2 tips LiveData changed, 0x4 view model replaced,
   * 0x8 full rebind; the all-ones start value is narrowed to 0x8 by the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Created the first time executeBindings needs it and then reused; later view models are only
   * swapped into it.
   */
  @Nullable
  private CodeInputBinding.CountdownClickListener countdownClickListener;

  public CodeInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    // mapBindings fills a 5-slot array; the casts below take slot 0 as the root, 1 the hint, 2 the
    // input, 3 the countdown and 4 the confirm button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private CodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observed local fields: id 0, the verification code, and id 1, the tips, as
    // used by onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (Button) bindings[4]
        , (EditText) bindings[2]
        );
    this.confirmButton.setTag(null);
    this.inputText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hintText = (android.widget.TextView) bindings[1];
    this.hintText.setTag(null);
    this.countdownView = (com.mellalia.common.widgets.CountdownView) bindings[3];
    this.countdownView.setTag(null);
    setRootTag(root);
    // listeners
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of OR-ing: 0x8 alone falls inside every mask in executeBindings (0xd, 0xe,
      // 0xc and 0x8), so one pass rereads all values and reattaches the listeners.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local id 0 is the verification-code LiveData and 1 the tips LiveData, matching
    // executeBindings; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVerificationCode((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelHint((LiveData<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVerificationCode(MutableLiveData<String> viewModelVerificationCode, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks bit 0x1; returning true makes the base
    // class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(LiveData<CharSequence> viewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LogoffViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
      // and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<String> viewModelVerificationCode = null;
    LiveData<? extends CharSequence> viewModelHint = null;
    String viewModelVerificationCodeGet = null;
    LogoffViewModel viewModelInput = this.viewModel;
    CodeInputBinding.CountdownClickListener androidDatabindingCollectionsNullViewModelSetViewModelViewModelInputviewModelSetViewModelViewModelInputBindingUtilNull = null;
    CharSequence viewModelHintGet = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1|0x4|0x8: the code is reread when it changed, when the view model changed or
        // on a full rebind. A tips-only change (0x2) gives 0x2 & 0xd = 0 and leaves the input
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelInput != null) {
                    // read viewModel.getVerificationCode()
                    viewModelVerificationCode = viewModelInput.getVerificationCode();
                }
        // Runs even with null, so observation follows the current view model's LiveData and any
        // earlier registration under id 0 is dropped.
        updateLiveDataRegistration(0, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.getVerificationCode().getValue()
                    viewModelVerificationCodeGet = viewModelVerificationCode.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



            // read viewModel == null ? null : countdown listener bound to viewModel
            androidDatabindingCollectionsNullViewModelSetViewModelViewModelInputviewModelSetViewModelViewModelInputBindingUtilNull = ((viewModelInput) == (null)) ? (null) : (((countdownClickListener == null) ? (countdownClickListener = new CountdownClickListener()) : countdownClickListener).setViewModel(viewModelInput));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelInput != null) {
                    // read viewModel.getTips()
                    viewModelHint = viewModelInput.getTips();
                }
        updateLiveDataRegistration(1, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.getTips().getValue()
                    viewModelHintGet = viewModelHint.getValue();
                }
        }
    }
    // 0x8 comes only from invalidateAll or the initial all-ones value, so the click listener and
    // text watcher are attached on full rebinds, not on each value change.
    if ((dirtyFlags & 0x8L) != 0) {

        this.confirmButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.inputText, viewModelVerificationCodeGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // A null argument removes any listener left from an earlier view model.
        this.countdownView.setOnClickListener(androidDatabindingCollectionsNullViewModelSetViewModelViewModelInputviewModelSetViewModelViewModelInputBindingUtilNull);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {

    // localize variables for thread safety
    LogoffViewModel viewModelInt = viewModel;

    // The view model is read once into a local, and with none the confirm click is ignored;
    // sourceId is not checked because 1 is the only id this binding creates.
    if (viewModelInt != null) {

      // trigger user's callback
      viewModelInt.submitLogoff();
    }
  }
  /**
   * One instance serves every view model; setViewModel returns this, or null when given null, so
   * its result can go straight to setOnClickListener.
   */
  public static class CountdownClickListener implements View.OnClickListener {
    private LogoffViewModel viewModel;
    public CountdownClickListener setViewModel(LogoffViewModel viewModel) {
      this.viewModel = viewModel;
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.sendVerificationCode(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15, the view model, is handled; false tells the caller the variable is not part
        // of this layout.
        if (15 == variableId) {
            setViewModel((LogoffViewModel) variable);
            return true;
        }
        return false;
    }
}
