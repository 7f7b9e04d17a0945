/*
 * Binds a settings screen to a NavigationViewModel. Clicks on five SettingLayout rows go through
 * ClickListener ids to onClick, which calls the matching open method, and a further row shows the
 * view model's observable version text on its right side. setViewModel and version changes set
 * bits in mDirtyFlags. executeBindings takes and clears them, rereads the version when any bit is
 * set and attaches the click listeners only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.SettingBinding;
import app.callback.ClickListener;
import com.mellalia.purihome.R;
import ui.nav.NavigationViewModel;

public class SettingsBinding2 extends SettingsBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // btnLogout is found by id into slot 7 of the 8-slot array; slot 0 is the root and slots 1 to
    // 6 are setting rows.
    sViewsWithIds.put(R.id.btnLogout, 7);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final com.mellalia.common.widgets.SettingLayout settingLayoutOne;

  @NonNull
  private final com.mellalia.common.widgets.SettingLayout settingLayoutTwo;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 version field changed, 0x2 view model replaced, 0x4 full rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: id 0, the version-info ObservableField.
    super(bindingComponent, root, 1
        , (Button) bindings[7]
        , (com.mellalia.common.widgets.SettingLayout) bindings[2]
        , (com.mellalia.common.widgets.SettingLayout) bindings[6]
        , (com.mellalia.common.widgets.SettingLayout) bindings[5]
        , (com.mellalia.common.widgets.SettingLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.settingLayoutOne = (com.mellalia.common.widgets.SettingLayout) bindings[3];
    this.settingLayoutOne.setTag(null);
    this.settingLayoutTwo = (com.mellalia.common.widgets.SettingLayout) bindings[4];
    this.settingLayoutTwo.setTag(null);
    this.firstItem.setTag(null);
    this.secondItem.setTag(null);
    this.thirdItem.setTag(null);
    this.fourthItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 4);
    mCallback5 = new ClickListener(this, 5);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies in both masks (0x7 and 0x4), so one pass rereads the version and attaches all
      // click listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVersionInfo((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVersionInfo(ObservableField<String> viewModelVersionInfo, int fieldId) {
    // Only fieldId 0 marks 0x1; returning true asks the base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NavigationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 15 is the id that setVariable maps to this method.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a change that arrives during the pass for a
      // later pass.
      mDirtyFlags = 0;
    }
    String viewModelVersionInfoGet = null;
    NavigationViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelVersionInfo = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.getVersionInfo()
            viewModelVersionInfo = viewModel.getVersionInfo();
        }
        // Observes the current version field under id 0; null drops the earlier registration.
        updateRegistration(0, viewModelVersionInfo);


        if (viewModelVersionInfo != null) {
            // read viewModel.getVersionInfo().get()
            viewModelVersionInfoGet = viewModelVersionInfo.get();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Listener ids pair views with actions in onClick: settingLayoutOne 2 openUserAgreement,
        // settingLayoutTwo 3 openFlutterMain, firstItem 1 openPrivacyPolicy, secondItem 5
        // openAccountSecurity, thirdItem 4 openLanguage.
        this.settingLayoutOne.setOnClickListener(mCallback2);
        this.settingLayoutTwo.setOnClickListener(mCallback3);
        this.firstItem.setOnClickListener(mCallback1);
        this.secondItem.setOnClickListener(mCallback5);
        this.thirdItem.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null version, from a missing view model or field, is passed on as null.
        SettingBinding.setRightText(this.fourthItem, viewModelVersionInfoGet);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
      // localize variables for thread safety
      NavigationViewModel viewModel = this.viewModel;
      // The view model is read once into a local; a click with no view model set does nothing.
      switch (sourceId) {
        case 1: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openPrivacyPolicy();
          }
          break;
        }
        case 2: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openUserAgreement();
          }
          break;
        }
        case 3: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openFlutterMain();
          }
          break;
        }
        case 4: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openLanguage();
          }
          break;
        }
        case 5: {
          if (viewModel != null) {
            // trigger user's callback
            viewModel.openAccountSecurity();
          }
          break;
        }
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled; other ids return false.
        if (15 == variableId) {
            setViewModel((NavigationViewModel) variable);
            return true;
        }
        return false;
    }
}
