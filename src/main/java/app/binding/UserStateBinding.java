/*
 * Binds a label that switches between two string resources depending on the agreed
 * ObservableBoolean of a LoginViewModel. The root LinearLayout wraps a FrameLayout with id
 * container and that TextView. executeBindings reads agreed, keeps an observer on it in local
 * field slot 0 and picks the string; on a full invalidation it also installs the click listener. A
 * click calls onClick, which calls toggleAgreed on the current model. If that changes agreed, the
 * observer marks dirty bit 0x1 and the text is re-read on the next pass.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;
import app.callback.ClickListener;
import com.mellalia.purihome.R;

public class UserStateBinding extends BaseFrameTextBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container id maps to slot 2. Slot 1 is the TextView passed to the superclass, and it
        // is not located through this map.
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Bit 0x1 means agreed changed, 0x2 means the view model was replaced, and 0x4 means a full
     * invalidation; 0x4 alone also re-installs the click listener.
     */
    private long dirtyFlags = -1;
    private final LinearLayout container;
    /**
     * Created once in the constructor with this binding as its callback and source id 1, and
     * attached to the TextView only in executeBindings.
     */
    private final View.OnClickListener clickListener;

    public UserStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private UserStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the agreed ObservableBoolean registered by updateRegistration, and
                // the cast relies on that.
                return onChangeBoolean((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoolean(ObservableBoolean vmAgreed, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class schedule a rebind; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property callbacks on this binding hear id 15 before the rebind is requested, which
        // matches the id setVariable routes here.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock. A toggle during the view update then lands in
            // this.dirtyFlags for the following pass.
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModelHolder;
        java.lang.String androidStringImUserImInstallerViewModelAgreedTextviewAndroidStringImUserAndroidStringImInstaller = null;
        boolean viewModelAgreed = false;
        ObservableBoolean viewModelAgreed1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.agreed
                viewModelAgreed1 = viewModel.getAgreed();
            }
            // Passing null when the model or its agreed field is absent removes any earlier
            // registration, and a new ObservableBoolean replaces the old one in slot 0. Unlike
            // LiveData, an ObservableBoolean needs no lifecycle owner.
            updateRegistration(0, viewModelAgreed1);


            // viewModelAgreed stays false when nothing can be read, so a missing model shows the
            // im_installer string.
            if (viewModelAgreed1 != null) {
                // read viewModel.agreed.get()
                viewModelAgreed = viewModelAgreed1.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelAgreed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.agreed ? im_user : im_installer
            androidStringImUserImInstallerViewModelAgreedTextviewAndroidStringImUserAndroidStringImInstaller = viewModelAgreed ? textView.getResources().getString(R.string.im_user) : textView.getResources().getString(R.string.im_installer);
        }
        // Any bit in 0x7 rewrites the text. For example, after a click changes agreed from false
        // to true, the flags hold 0x1, agreed reads true, and the text switches from im_installer
        // to im_user.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, androidStringImUserImInstallerViewModelAgreedTextviewAndroidStringImUserAndroidStringImInstaller);
        }
        // Only a full invalidation (0x4) sets the listener. setViewModel (0x2) and agreed changes
        // (0x1) leave it in place, because onClick reads the current model at click time anyway.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads viewModelHolder when the click happens, so the click acts on whichever model is
        // set then. sourceId and the clicked view are not consulted.
        LoginViewModel viewModel = this.viewModelHolder;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleAgreed();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 15 is routed through setViewModel so the dirty bit and rebind happen. Other
        // ids return false, and a value that is not a LoginViewModel throws ClassCastException.
        if (15 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
