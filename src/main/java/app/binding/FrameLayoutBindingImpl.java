/*
 * Binds a layout that has no variables or observed fields. It finds a FrameLayout through the
 * container id in slot 1 and a LinearLayout in slot 0, and it clears their tags. Every rebind only
 * resets dirtyFlags, because no view value depends on data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class FrameLayoutBindingImpl extends FrameLayoutBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        // The container id is looked up into slot 1 of the two-slot array, and that slot becomes
        // the superclass's FrameLayout.
        viewsWithIds.put(R.id.container, 1);
    }

    private final LinearLayout container;

    private long dirtyFlags = -1L;

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldType) {
        return false;
    }

    /**
     * There is nothing to push to the views, so a pass only clears the flag, letting
     * hasPendingBindings report false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables declared, every id is refused and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
