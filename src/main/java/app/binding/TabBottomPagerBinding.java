package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.r_2;

import com.mellalia.purihome.widgets.tab.TabBottomViewPager;

/**
 * The root is the pager itself. Slot 0 is both root and tabPager, and no view is found by id.
 */
public class TabBottomPagerBinding extends TabBottomBaseBinding {

    private static final r_2.i_2 includes = null;
    /**
     * Null because no view is located by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public TabBottomPagerBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, r_2.A(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private TabBottomPagerBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabBottomViewPager) bindings[0]
        );
        // Cleared because the pager was taken by position.
        this.tabPager.setTag(null);
        K(root);
        x();
    }

    @Override
    public void x() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        // No local fields are declared (count 0 passed up), so changes are never reported.
        return false;
    }

    @Override
    protected void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
