/*
 * Binds web_activity so the toolbar title follows the view model's title LiveData. setVariable
 * stores the view model and marks it dirty, and updates from the observed LiveData arrive through
 * onFieldChange. executeBindings then reads the pending flags, re-registers the current title
 * LiveData and copies its value to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import web.BaseViewModel;
import com.mellalia.common.views.DHWebView;
import com.mellalia.common.widgets.YcToolbar;
import com.mellalia.purihome.R;

/**
 * Binding of web_activity. Slot 0 is the root LinearLayout, slot 1 the toolbar showing the view
 * model's (BR id 15) title LiveData, slot 2 the DHWebView @id/webView. Dirty bits: 1 title, 2 view
 * model, 4 full invalidation.
 */
public class WebActivityBinding extends WebPageBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 2);
    }

    private final LinearLayout rootLayout;
    private final YcToolbar toolbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-invalidation bit alone.
     */
    private long mDirtyFlags = -1L;

    public WebActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, the one the title LiveData is registered under in
        // executeBindings.
        super(bindingComponent, root, 1, (DHWebView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar is not in sViewsWithIds, so mapBindings places it from its binding tag,
        // which is cleared on the next line.
        this.toolbar = (YcToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            this.webClient = (BaseViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the LiveData in local slot 0 counts; returning true lets
        // ViewDataBinding schedule the rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three bits lead to the same work. For example, setVariable sets 0x2, 0x2 & 0x7 is
        // nonzero, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> title = webClient != null ? webClient.getTitle() : null;
            // Registering the new LiveData, or null, under slot 0 drops the observer on any
            // earlier one. A null view model or LiveData leaves the toolbar title null.
            updateLiveDataRegistration(0, title);
            toolbar.setTitle(title != null ? title.getValue() : null);
        }
    }
}
