/*
 * Wraps an inflated include_title_btn_text header, giving direct access to its back icon, title
 * and right-hand text. inflate goes through DataBindingUtil. The public constructor gathers the
 * root and the three table ids with mapBindings, and the private one casts each slot. A layout
 * whose views have other types fails there with ClassCastException.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellalia.common.R;

/** Binding of the common module's layout include_title_btn_text: no variables, the views by id. */
public class IncludeTitleBtnTextBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the root, so back, title and right text are numbered 1 to 3.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }

    private long dirtyFlags = -1;
    public final android.widget.RelativeLayout root;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvRight;

    public IncludeTitleBtnTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IncludeTitleBtnTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[3];
        // Stores this binding in the root view's tag, which is where DataBindingUtil.getBinding
        // looks for it.
        setRootTag(root);
        invalidateAll();
    }

    public static IncludeTitleBtnTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.include_title_btn_text, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because the layout declares no variables to accept.
        return false;
    }
}
