/*
 * Binds a language dialog to a BaseViewModel. Three option TextViews show which locale is current
 * and, when clicked, ask the view model to switch to Chinese, English or German. The inherited
 * textView calls close and is shown or hidden by isSelectorVisible. executeBindings reads the view
 * model's locale LiveData, observes it as local field 0, and updates views by dirty bit. Each
 * click goes through a ClickListener carrying a numeric id that comes back through onClick.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.base.BaseViewModel;
import app.callback.ClickListener;
import com.mellalia.purihome.utils.RegionManager;

public class LanguageDialogBinding extends TextViewModelBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    private final TextView optionChinese;
    @androidx.annotation.NonNull
    private final TextView optionEnglish;
    @androidx.annotation.NonNull
    private final TextView optionGerman;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the locale LiveData registered in executeBindings. Any other index
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onLocaleChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLocaleChanged(LiveData locale, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes ViewDataBinding request a rebind. That
        // rebind refreshes only the selected states, because 0x1 lies inside mask 0x7 but outside
        // 0x6 and 0x4.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BaseViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read the locale (mask 0x7) and selector visibility (mask
        // 0x6) but not reattach listeners (0x4). Id 15 matches the one setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void onClick(int localFieldId, View view) {
        // mViewModel is read at click time, so a click while it is null does nothing.
        switch(localFieldId) {
            case 1: {
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 4: {
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.changeLocale(Locale.GERMAN);
                }
                break;
            }
            case 3: {
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.changeLocale(Locale.ENGLISH);
                }
                break;
            }
            case 2: {
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.changeLocale(Locale.SIMPLIFIED_CHINESE);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetLocaleDataValueIsSimplifiedChinese = false;
        Locale viewModelGetLocaleDataValue = null;
        LiveData viewModelGetLocaleData = null;
        boolean viewModelSelectorVisible = false;
        int viewModelSelectorVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelGetLocaleDataValueIsGerman = false;
        boolean viewModelGetLocaleDataValueIsEnglish = false;
        BaseViewModel viewModel = this.mViewModel;
        // Mask 0x7 covers the LiveData (0x1), a new view model (0x2) and invalidateAll (0x4). The
        // constructor leaves 0x4 set, so the first pass runs every block.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.localeData
                viewModelGetLocaleData = viewModel.getLocaleData();
            }
            // Runs even when the LiveData is null, so field 0 always follows the current view
            // model's LiveData in place of any earlier registration.
            updateLiveDataRegistration(0, viewModelGetLocaleData);


            if (viewModelGetLocaleData != null) {
                // read viewModel.localeData.value
                viewModelGetLocaleDataValue = (Locale) viewModelGetLocaleData.getValue();
            }

            // read RegionManager.isSameLanguage(testLocale, viewModel.localeData.value)
            viewModelGetLocaleDataValueIsSimplifiedChinese = RegionManager.isSameLanguage(Locale.SIMPLIFIED_CHINESE, viewModelGetLocaleDataValue);
            // read RegionManager.isSameLanguage(testLocale, viewModel.localeData.value)
            viewModelGetLocaleDataValueIsEnglish = RegionManager.isSameLanguage(Locale.ENGLISH, viewModelGetLocaleDataValue);
            // read RegionManager.isSameLanguage(testLocale, viewModel.localeData.value)
            viewModelGetLocaleDataValueIsGerman = RegionManager.isSameLanguage(Locale.GERMAN, viewModelGetLocaleDataValue);

            // isSelectorVisible is read only for bits 0x2 or 0x4 and is not observed. Flags 0x1
            // skip this block, leaving textView visibility as it was, while flags 0x2 re-read it.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModel != null) {
                    // read viewModel.selectorVisible
                    viewModelSelectorVisible = viewModel.isSelectorVisible();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSelectorVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.selectorVisible ? View.VISIBLE : View.GONE
                viewModelSelectorVisibleViewVISIBLEViewGONE = viewModelSelectorVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each option's selected state is RegionManager.isSameLanguage of its own locale
            // against the current LiveData value.
            this.optionChinese.setSelected(viewModelGetLocaleDataValueIsSimplifiedChinese);
            this.optionEnglish.setSelected(viewModelGetLocaleDataValueIsEnglish);
            this.optionGerman.setSelected(viewModelGetLocaleDataValueIsGerman);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.optionChinese.setOnClickListener(mCallback3);
            this.optionEnglish.setOnClickListener(mCallback4);
            this.optionGerman.setOnClickListener(mCallback5);
            this.textView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Yields View.GONE when there is no view model, since viewModelSelectorVisible then
            // stays false.
            this.textView.setVisibility(viewModelSelectorVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.localeData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectorVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.selectorVisible ? View.VISIBLE : View.GONE
    flag mapping end*/

    public LanguageDialogBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the single observed LiveData. bindings[1] becomes the inherited
        // textView, and slots 2 to 4 are the three options.
        super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.optionChinese = (TextView) bindings[2];
        this.optionChinese.setTag(null);
        this.optionEnglish = (TextView) bindings[3];
        this.optionEnglish.setTag(null);
        this.optionGerman = (TextView) bindings[4];
        this.optionGerman.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 3);
        // These ids are what onClick receives: mCallback4 uses 3 (English), mCallback5 uses 4
        // (German), mCallback2 uses 1 (close) and mCallback3 uses 2 (Chinese). executeBindings
        // attaches them to optionEnglish, optionGerman, textView and optionChinese.
        mCallback5 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits. 0x4 alone still selects
                // every block, because masks 0x7, 0x6 and 0x4 all contain it.
                mDirtyFlags = 0x4L;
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
        // Only id 15 is handled. Any other object type fails the BaseViewModel cast with
        // ClassCastException.
        if (15 == variableId) {
            setViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }
}
