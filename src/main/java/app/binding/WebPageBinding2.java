/*
 * Connects a CaldeRioViewModel to a layout holding a web view, a title and a confirm button. The
 * value of the LiveData returned by getUrl is handed to WebViewUtils.loadScript for the web view.
 * The getLoading ObservableBoolean sets both whether the button is enabled and whether the title
 * is selected. Each bind pass re-registers these two sources under ids 0 and 1, so their changes
 * call onFieldChange and mark a bit for the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.rennoza.CaldeRioViewModel;
import app.web.WebViewUtils;

import app.callback.ClickListener;

import com.mellalia.common.views.DHWebView;

/**
 * Binds the web page layout to an CaldeRioViewModel. Dirty bits: 0x1 means the getDeviceSn
 * LiveData changed, 0x2 the getLoading flag changed, 0x4 a new view model was set, and 0x8 a full
 * invalidation. Click ids 1 and 2 are routed through onClick.
 */
public class WebPageBinding2 extends WebPageBinding implements ClickListener.ClickCallback {
     private static final ViewDataBinding.IncludedLayouts sparseIds
    = null;
     /**
      * Null, so all four views are located through binding tags and none by id.
      */
     private static final SparseIntArray viewIdMap
    = null;
    private  long dirtyFlags
    = -1L;
     private final View.OnClickListener clickListener;
     private final View.OnClickListener cvc;
    private  final LinearLayout content;
    private  final TextView title;
    
    public WebPageBinding2( DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is content, 1 webView, 2 title and 3 confirmButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , sparseIds, viewIdMap));
    }
    
    private WebPageBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for the getUrl LiveData and one for the loading flag.
        super(bindingComponent, root, 2
        , (Button) bindings[3], (DHWebView) bindings[1]
        );
        this.confirmButton.setTag((Object)null
        );
        this.webView.setTag((Object)null
        );
        this.content = (LinearLayout) bindings[0];
        this.content.setTag((Object)null
        );
        this.title = (TextView) bindings[2];
        this.title.setTag((Object)null
        );
        setRootTag(root);
        // clickListener (id 1) goes on title and leads to reset; cvc (id 2) goes on confirmButton
        // and leads to navigateNext.
        this.clickListener = new ClickListener
        (this, 1
        );
        this.cvc = new ClickListener
        (this, 2
        );
        invalidateAll();
    }
    
    @Override
    protected  boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // executeBindings registers local id 0 with the getUrl LiveData and id 1 with the
        // getLoading flag.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelTitle((LiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelEnabled((ObservableBoolean)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private  boolean onChangeViewModelTitle(final LiveData<String> viewModelTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private  boolean onChangeViewModelEnabled(final ObservableBoolean viewModelEnabled, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel( CaldeRioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelTitleGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean booleanUnboxViewModelEnabled = false;
        final CaldeRioViewModel viewModel = this.mViewModel;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xD = 0x1 | 0x4 | 0x8, so the page is reloaded only on a URL change, a new view
            // model or a full invalidation. A loading change (0x2) never reloads it.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getUrl();
                }
                this.updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getLoading();
                }
                this.updateRegistration(1, viewModelEnabled);
                // A null flag or a missing view model leaves false, which disables the button and
                // deselects the title.
                if (viewModelEnabled != null) {
                    booleanUnboxViewModelEnabled = viewModelEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.confirmButton.setEnabled(booleanUnboxViewModelEnabled);
            this.title.setSelected(booleanUnboxViewModelEnabled);
        }
        // The listeners are attached only on a full invalidation.
        if ((0x8L & dirtyFlags) != 0x0L) {
            this.confirmButton.setOnClickListener(this.cvc);
            this.title.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // The value may be null when there is no view model or the LiveData has no value yet.
            WebViewUtils.loadScript(this.webView, viewModelTitleGet);
        }
    }
    
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public  void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough because it is part of every mask tested in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // Taps do nothing while no view model is set.
        if (n != 1) {
            if (n == 2) {
                      CaldeRioViewModel caldeRioViewModel = this.mViewModel;
                if (caldeRioViewModel != null) {
                    caldeRioViewModel.navigateNext();
                }
            }
        }
        else {
              CaldeRioViewModel caldeRioViewModel2 = this.mViewModel;
            if (caldeRioViewModel2 != null) {
                caldeRioViewModel2.reset();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((CaldeRioViewModel) variable);
            return true;
        }
        return false;
    }
}
