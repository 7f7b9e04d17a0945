/*
 * Binds a layout whose root is itself the TabBottomViewPager, so mapBindings fills a single slot
 * and that view becomes tabPager. There are no ids to map, no variables and no observed fields.
 * The binding therefore tracks only the one dirty bit set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.widgets.tab.TabBottomViewPager;

public class TabBottomPagerBinding extends TabBottomBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the only bound view is the root, which mapBindings places in slot 0 without any
     * id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public TabBottomPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private TabBottomPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabBottomViewPager) bindings[0]
        );
        // tabPager is the root here, so this clears the root's plain tag before setRootTag
        // attaches the binding to that same view.
        this.tabPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass. That pass only resets dirtyFlags, so hasPendingBindings
        // reports true until it runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
