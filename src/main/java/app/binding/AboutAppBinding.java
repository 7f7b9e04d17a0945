package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.r_2;

import app.base2.SimpleViewModel;
import com.mellalia.common.widgets.SettingLayout;
import com.mellalia.purihome.R;

/**
 * Binding that keeps views found by id but binds no data; l() only clears the flags.
 */
public class AboutAppBinding extends BaseSettingBinding {

    private static final r_2.i_2 includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The superclass receives slot 2 first, then 1, then 3, so slot numbers do not follow
        // argument order.
        sViewsWithIds.put(R.id.tvAppVersion, 1);
        sViewsWithIds.put(R.id.kefuLayout, 2);
        sViewsWithIds.put(R.id.tvLink, 3);
    }

    private long dirtyFlags = -1;
    private final LinearLayout container;

    public AboutAppBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, r_2.A(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private AboutAppBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SettingLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        K(root);
        x();
    }

    @Override
    public void x() {
        synchronized (this) {
            // The only bit used; any nonzero value makes v() report pending work.
            dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setViewModel(SimpleViewModel ViewModel) {
        // Stored only. No dirty bit is set and F() is not called, since l() reads nothing from it.
        this.viewModelHolder = ViewModel;
    }

    @Override
    protected void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
