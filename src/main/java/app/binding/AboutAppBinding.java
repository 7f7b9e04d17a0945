/*
 * Binds the about-app settings layout to its views. The constructor maps the inflated tree into a
 * four-slot array, hands three of those views to BaseSettingBinding and keeps the root
 * LinearLayout itself. No view is bound to data, so the dirty-flag methods only track whether a
 * rebind was requested, and executeBindings just clears the flags. A view model can be stored
 * through setVariable or setViewModel, but no view reads it here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base2.SimpleViewModel;
import com.mellalia.common.widgets.SettingLayout;
import com.mellalia.purihome.R;

public class AboutAppBinding extends BaseSettingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the array returned by mapBindings. Slot 0 is read below as
     * the root LinearLayout, so the registered ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvAppVersion, 1);
        sViewsWithIds.put(R.id.kefuLayout, 2);
        sViewsWithIds.put(R.id.tvLink, 3);
    }

    /**
     * Field initializers run before the constructor body, so the invalidateAll call at the end of
     * construction overwrites this -1 with 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout container;

    public AboutAppBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above. includes is null because no
        // included layout bindings are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private AboutAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The SettingLayout from slot 2 is passed
        // first, then the TextViews from slots 1 and 3; each cast fails with ClassCastException if
        // the layout uses other view types.
        super(bindingComponent, root, 0
                , (SettingLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, and any nonzero value makes hasPendingBindings
            // return true until executeBindings runs.
            dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setViewModel(SimpleViewModel ViewModel) {
        // Stored in the inherited viewModelHolder without setting a dirty bit or requesting a
        // rebind, since no binding expression reads the view model.
        this.viewModelHolder = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is accepted. Any other id returns false, and a value that is not a
        // SimpleViewModel throws ClassCastException at the cast.
        if (15 == variableId) {
            setViewModel((SimpleViewModel) variable);
            return true;
        }
        return false;
    }
}
