package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.f_2;
import androidx.databinding.r_2;

import com.mellalia.purihome.R;
import logoff.LogoffViewModel;

/**
 * Binding that binds no data from its LogoffViewModel; l() only clears the flags.
 */
public class FrameContainerBinding extends FrameHolderBinding {

    private static final r_2.i_2 includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the view with id container, the FrameLayout passed up; the LinearLayout field
        // of that name is slot 0.
        sViewsWithIds.put(R.id.container, 1);
    }

    private long dirtyFlags = -1;
    private final LinearLayout container;

    public FrameContainerBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, r_2.A(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private FrameContainerBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        K(root);
        x();
    }

    @Override
    public void x() {
        synchronized (this) {
            // The only bit ever set here.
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
    public void setViewModel(LogoffViewModel ViewModel) {
        // Stored only. No dirty bit is set and F() is not called, as l() uses nothing from it.
        this.viewModelHolder = ViewModel;
    }

    @Override
    protected void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
