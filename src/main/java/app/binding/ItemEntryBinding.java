/*
 * Binds a profile page to a ProfileViewModel. Six observable string fields feed an avatar image
 * and the right-hand text of five SettingLayout rows, and one row opens nickname editing when
 * clicked. Each observed slot n owns dirty bit 1<<n, 0x40 marks a new view model and 0x80 marks a
 * full rebind from invalidateAll. executeBindings takes and clears the bits under the lock, reads
 * and registers again only the fields whose masks match, then pushes each value to its view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import com.mellalia.common.widgets.SettingLayout;
import com.mellalia.purihome.R;
import app.profile.ProfileViewModel;
import app.binding2.BindingAdapters;
import app.binding2.SettingBinding;

public class ItemEntryBinding extends SettingsBinding4 implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rlHeader and ivEntry only get fixed slots 7 and 8 of the nine-element bindings array.
        // Those slots are passed to the superclass and get no values here.
        sViewsWithIds.put(R.id.rlHeader, 7);
        sViewsWithIds.put(R.id.ivEntry, 8);
    }

    private final LinearLayout mRootLayout;

    private final View.OnClickListener mClickListener;

    private long mDirtyFlags = -1L;
    private final ImageView mIconImage;
    private final SettingLayout mSettingView;

    public ItemEntryBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(
                bindingComp, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemEntryBinding(DataBindingComponent bindingComp, View root,
                             Object[] bindings) {
        // There are six observed slots, 0 to 5, matching the updateRegistration calls and the
        // cases in onFieldChange.
        super(bindingComp, root, 6
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (SettingLayout) bindings[4]
                , (SettingLayout) bindings[6]
                , (SettingLayout) bindings[3]
                , (SettingLayout) bindings[5]
        );
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mIconImage = (ImageView) bindings[1];
        mIconImage.setTag(null);
        mSettingView = (SettingLayout) bindings[2];
        mSettingView.setTag(null);
        itemFirst.setTag(null);
        itemSecond.setTag(null);
        itemThird.setTag(null);
        itemFourth.setTag(null);
        setRootTag(root);
        // One listener serves the whole layout. onClick ignores its id and always navigates to
        // nickname editing.
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelTitle(ObservableField<String>
                                                   viewModelField, int viewModelFieldId) {
        // Slot 1 handler: it sets bit 0x02, which selects the birthday field and itemFirst. Like
        // the other five handlers, it reacts only to property id 0.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String>
                                                    viewModelField, int viewModelFieldId) {
        // Slot 5 handler: bit 0x20 drives the email field and itemSecond.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String>
                                                  viewModelField, int viewModelFieldId) {
        // Slot 0 handler: bit 0x01 drives the gender field and itemThird.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(ObservableField<String>
                                                  viewModelField, int viewModelFieldId) {
        // Slot 3 handler: bit 0x08 drives the head URL and the avatar image.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<String>
                                                     viewModelField, int viewModelFieldId) {
        // Slot 4 handler: bit 0x10 drives the nickname field and mSettingView.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String>
                                                      viewModelField, int viewModelFieldId) {
        // Slot 2 handler: bit 0x04 drives the telephone field and itemFourth.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int ViewModelFieldId, Object viewModelField, int viewModelFieldId) {
        // The first argument is the registration slot used in executeBindings, so the switch sends
        // each slot to the handler that owns its bit. Unknown slots return false.
        switch (ViewModelFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) viewModelField,
                        viewModelFieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) viewModelField,
                        viewModelFieldId);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<String>) viewModelField,
                        viewModelFieldId);
            case 3:
                return onChangeViewModelIcon((ObservableField<String>) viewModelField,
                        viewModelFieldId);
            case 4:
                return onChangeViewModelEnabled((ObservableField<String>) viewModelField,
                        viewModelFieldId);
            case 5:
                return onChangeViewModelStatus((ObservableField<String>) viewModelField,
                        viewModelFieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is part of every field mask (0xc1 to 0xe0), so a new view model causes all
            // six fields to be read again.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // The click id is not checked, and a null view model makes the click a no-op.
        ProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateToNickname();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProfileViewModel viewModel = this.viewModel;
        // The local names do not follow the getters. sTitle holds the gender text, birthnHint the
        // birthday, landline the telephone, head_url the head URL, numberField the nickname and
        // sNickname the email.
        String sTitle = null;
        String sNickname = null;
        String numberField = null;
        String landline = null;
        String head_url = null;
        String birthnHint = null;

        // Bits 0x01..0x20 mark the observed fields, 0x40 the view model, 0x80 a full rebind
        if ((0xffL & dirtyFlags) != 0L) {
            // Each block tests its own bit plus 0xc0 (view model or full rebind). For example, a
            // telephone change sets 0x04: 0x04 & 0xc1 = 0 here, while 0x04 & 0xc4 = 4 below, so
            // only the telephone is read again.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> thirdItemField;
                if (viewModel != null) {
                    thirdItemField = viewModel.getGenderText();
                } else {
                    thirdItemField = null;
                }
                // Registering again with the current field moves the observation to that field. A
                // null view model passes null, so this slot observes nothing until a view model is
                // set.
                updateRegistration(0, thirdItemField);


                if (thirdItemField != null) {
                    sTitle = (String) thirdItemField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> birthdayField;
                if (viewModel != null) {
                    birthdayField = viewModel.getBirthdayField();
                } else {
                    birthdayField = null;
                }
                updateRegistration(1, birthdayField);


                if (birthdayField != null) {
                    birthnHint = (String) birthdayField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> telephoneField;
                if (viewModel != null) {
                    telephoneField = viewModel.getTelephoneField();
                } else {
                    telephoneField = null;
                }
                updateRegistration(2, telephoneField);


                if (telephoneField != null) {
                    landline = (String) telephoneField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> headUrlField;
                if (viewModel != null) {
                    headUrlField = viewModel.getHeadUrl();
                } else {
                    headUrlField = null;
                }
                updateRegistration(3, headUrlField);


                if (headUrlField != null) {
                    head_url = (String) headUrlField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> nicknameField;
                if (viewModel != null) {
                    nicknameField = viewModel.getNicknameField();
                } else {
                    nicknameField = null;
                }
                updateRegistration(4, nicknameField);


                if (nicknameField != null) {
                    numberField = (String) nicknameField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                } else {
                    emailField = null;
                }
                updateRegistration(5, emailField);


                if (emailField != null) {
                    sNickname = (String) emailField.get();
                }
            }
        }

        if ((0xc8L & dirtyFlags) != 0) {
            // Runs on the avatar bit or on 0xc0. It passes the URL, together with the default_head
            // drawable, to BindingAdapters.loadImage. head_url is null when the field or the view
            // model is absent.
            BindingAdapters.loadImage(this.mIconImage, head_url, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mIconImage.getContext(), R.drawable.default_head), true);
        }

        // The listener is attached only on a full rebind, which the constructor's invalidateAll
        // sets once.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mSettingView.setOnClickListener(this.mClickListener);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // Each row update reuses its field's mask, so a row is written exactly when its value
            // was read above. Values left null by an absent field are passed to setRightText as
            // null.
            SettingBinding.setRightText(this.mSettingView, numberField);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            SettingBinding.setRightText(this.itemFirst, birthnHint);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            SettingBinding.setRightText(this.itemSecond, sNickname);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            SettingBinding.setRightText(this.itemThird, sTitle);
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            SettingBinding.setRightText(this.itemFourth, landline);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 instead of ORing. Every mask includes 0x80, so the next executeBindings
            // refreshes all fields and the click listener.
            this.mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15, the id that setViewModel notifies, is accepted. Any other id
        // returns false.
        if (15 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
