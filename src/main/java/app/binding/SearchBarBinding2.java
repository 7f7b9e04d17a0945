/*
 * Binds a search bar layout to a ProductSearchViewModel. It observes the view model's filtered
 * product list and shows its size in a count TextView, which is made invisible when the list is
 * empty. Clicks on an image view go to openNearbyDevices. Five id'd views are mapped through the
 * static table and handed to the ImageInputBinding superclass, while the root, the clickable image
 * and the count text stay here. A list change, a new view model and invalidateAll set bits 1, 2
 * and 4 of mDirtyFlags, which executeBindings reads and clears under a lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

import app.callback.ClickListener;
import device.search.ProductSearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchBarBinding2 extends ImageInputBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ImageView mboundView1;
    /**
     * Shows the filtered list's size and is hidden when that list is empty.
     */
    private final TextView mboundView2;
    private final LinearLayout mboundView711;
    private final View.OnClickListener mCallback87;

    static {
        // Indices 3–7 are the views located by id; indices 0–2 are the root, image and count text.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.flMore, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.ivScan, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    public SearchBarBinding2(DataBindingComponent dataBindingComponent, View view) {
        // The array has eight slots, matching the highest index 7 in the table above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One local field: the filtered product list registered as field 0.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[7], (EditText) objArr[5], (FrameLayout) objArr[4], (ImageView) objArr[3], (ImageView) objArr[6]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView711 = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        setRootTag(view);
        // Clicks are forwarded to onClick with id 1, which onClick does not check.
        this.mCallback87 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only property id 0 marks bit 1 and returns true; any other id is ignored.
     */
    private boolean onChangeItems(ObservableList observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks tested in executeBindings (7 and 4), so it triggers a
            // complete bind.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeItems((ObservableList) obj, i2);
    }

    @Override
    public void setViewModel(ProductSearchViewModel productSearchViewModel) {
        this.viewModel = productSearchViewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next pass reads the new view model's list.
            this.mDirtyFlags |= 2L;
        }
        // Uses the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str = null;
        // Snapshot and clear under the lock, so changes arriving mid-bind set bits for the next
        // pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductSearchViewModel productSearchViewModel = this.viewModel;
        boolean z = false;
        int i = 0;
        int i2 = 0;
        // Mask 7 covers a list change, a new view model or a full rebind. The list is re-read and
        // re-registered as field 0 so that changes to the current list reach onFieldChange.
        if ((j & 7) != 0) {
            ObservableList results = productSearchViewModel != null ? productSearchViewModel.getFilteredProducts() : null;
            updateRegistration(0, results);
            // A null list leaves empty false and size 0, so the count shows "0" and stays visible.
            if (results != null) {
                z = results.isEmpty();
                i = results.size();
            }
            if ((j & 7) != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE. For example, an empty list gives text "0"
            // with the view hidden, and three items give "3" shown.
            int i3 = z ? 4 : 0;
            str = String.valueOf(i);
            i2 = i3;
        }
        // The click listener does not depend on the view model, so it is set only on a full
        // rebind.
        if ((4 & j) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback87);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, str);
            this.mboundView2.setVisibility(i2);
        }
    }

    @Override // callback.ClickListener.ClickCallback
    public final void onClick(int i, View view) {
        // Ignores the id and view, and opens nearby devices only when a view model is set.
        ProductSearchViewModel productSearchViewModel = this.viewModel;
        if (productSearchViewModel != null) {
            productSearchViewModel.openNearbyDevices();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled; other ids return false.
        if (15 == variableId) {
            setViewModel((ProductSearchViewModel) variable);
            return true;
        }
        return false;
    }
}
