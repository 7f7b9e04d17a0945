/*
 * Binds a user settings page to a MineViewModel. It shows the nickname in the inherited titleView,
 * loads the head image into avatarView, and turns clicks on eight views into view model navigation
 * calls. The two ObservableFields read from the view model are registered as local fields 0 and 1.
 * A change to either sets one dirty bit, and the next pass refreshes only the matching view. Click
 * listeners carry numeric ids that onClick maps to open methods, and they are attached only on the
 * invalidateAll bit.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.common.widgets.SettingLayout;
import com.mellalia.purihome.R;

import app.binding2.BindingAdapters;
import app.callback.ClickListener;
import mine.MineViewModel;

public class UserSettingsBinding extends SettingsBinding3 implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.llOrder is mapped to slot 11, so mapBindings finds it by id. It becomes the inherited
     * container and, unlike the tagged views, gets no setTag(null).
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.llOrder, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final SettingLayout settingTop;
    @androidx.annotation.NonNull
    private final ImageView avatarView;
    // listeners
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback46;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 holds the nickname ObservableField and field 1 the head image field,
        // following the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField title, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit alone passes mask 0xd but not 0xe, so only
        // titleView is updated.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField subtitle, int fieldId) {
        // Bit 0x2 alone passes mask 0xe but not 0xd, so only the avatar image reloads.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MineViewModel ViewModel) {
        // Bit 0x4 lies in both 0xd and 0xe, so both fields are re-read and re-registered. It is
        // not in 0x8, so listeners are not reattached. 15 is the id setVariable accepts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void onClick(int localFieldId, View view) {
        // Ids are fixed per listener in the constructor: 1 extraContainer, 2 settingC, 3 settingF,
        // 4 settingD, 5 settingB, 6 settingA, 7 settingE, 8 settingTop. viewModel is read at click
        // time, and a click does nothing while it is null.
        switch(localFieldId) {
            case 3: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openDeviceShareList();
                }
                break;
            }
            case 8: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAbout();
                }
                break;
            }
            case 1: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPersonalInfo();
                }
                break;
            }
            case 6: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAddressList();
                }
                break;
            }
            case 5: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openConsumablePurchase();
                }
                break;
            }
            case 4: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openMyOrder();
                }
                break;
            }
            case 7: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSetting();
                }
                break;
            }
            case 2: {
                // viewModel
                MineViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCustomerManagement();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a field change during the pass sets a new
        // bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headImagePath = null;
        androidx.databinding.ObservableField headImage = null;
        MineViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField nickname = null;
        java.lang.String nicknameNickname = null;
        // 0xf is the union of all four bits. Mask 0xd adds nickname to viewModel and
        // invalidateAll, and 0xe adds head image to the same two.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickname
                            nickname = viewModel.getNickname();
                        }
                        // Runs even when nickname is null, so field 0 follows the current view
                        // model. With no view model, nicknameNickname stays null.
                        updateRegistration(0, nickname);


                        if (nickname != null) {
                            // read viewModel.nickname value
                            nicknameNickname = (java.lang.String) nickname.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headImage
                            headImage = viewModel.getHeadImage();
                        }
                        // Local field 1 follows the head image field the same way, and a null
                        // field leaves headImagePath null.
                        updateRegistration(1, headImage);


                        if (headImage != null) {
                            // read viewModel.headImage value
                            headImagePath = (java.lang.String) headImage.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The path goes to BindingAdapters.loadImage together with the default_head drawable
            // obtained through AppCompatResources.
            BindingAdapters.loadImage(this.avatarView, headImagePath, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, nicknameNickname);
        }
        // Listeners are set only on bit 0x8, which only invalidateAll sets.
        if ((dirtyFlags & 0x8L) != 0) {

            this.settingTop.setOnClickListener(mCallback46);
            this.settingA.setOnClickListener(mCallback38);
            this.settingB.setOnClickListener(mCallback43);
            this.settingC.setOnClickListener(mCallback40);
            this.settingD.setOnClickListener(mCallback41);
            this.settingE.setOnClickListener(mCallback42);
            this.settingF.setOnClickListener(mCallback39);
            this.extraContainer.setOnClickListener(mCallback37);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): viewModel.headImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public UserSettingsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots: index 0 is the root LinearLayout, index 11 comes from the R.id.llOrder
        // entry, and the rest come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private UserSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow parameter order: settingA is 8, settingB 7, settingC 4,
        // settingD 6, settingE 9, settingF 5, extraContainer 1, titleView 3. The two local fields
        // match the two registered ObservableFields.
        super(bindingComponent, root, 2
        , (LinearLayout) bindings[11]
        , (SettingLayout) bindings[8]
        , (SettingLayout) bindings[7]
        , (SettingLayout) bindings[4]
        , (SettingLayout) bindings[6]
        , (SettingLayout) bindings[9]
        , (SettingLayout) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingTop = (SettingLayout) bindings[10];
        this.settingTop.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.settingA.setTag(null);
        this.settingB.setTag(null);
        this.settingC.setTag(null);
        this.settingD.setTag(null);
        this.settingE.setTag(null);
        this.settingF.setTag(null);
        this.extraContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new ClickListener(this, 6);
        mCallback41 = new ClickListener(this, 4);
        mCallback40 = new ClickListener(this, 2);
        mCallback42 = new ClickListener(this, 7);
        mCallback43 = new ClickListener(this, 5);
        mCallback39 = new ClickListener(this, 3);
        mCallback37 = new ClickListener(this, 1);
        mCallback46 = new ClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops other pending bits, yet every mask in executeBindings (0xf,
                // 0xd, 0xe, 0x8) contains it, so one pass redoes all views and listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled. Another object type fails the MineViewModel cast with
        // ClassCastException.
        if (15 == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }
}
