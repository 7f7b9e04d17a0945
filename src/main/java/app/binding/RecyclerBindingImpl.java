/*
 * Binds a product search screen: the view model's filtered product list feeds the RecyclerView
 * through BindingAdapters.setAdapterItems, and its noResults flag switches between the list and an
 * empty-state text. Both are observed, as local fields 0 and 1, and their changes set bits 1 and 2
 * of dirtyFlags. Setting the view model sets bit 4, and invalidateAll sets bit 8. executeBindings
 * reads and clears the bits and refreshes only the part whose mask matches: 13 for the list and 14
 * for visibility.
 */
package app.binding;

import androidx.databinding.ObservableList;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import device.search.ProductSearchViewModel;

public class RecyclerBindingImpl extends RecyclerBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = null;
    }

    private final FrameLayout frameLayout;

    private long dirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots: 0 is the FrameLayout root, 1 the empty-state text and 2
        // the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * A noResults change with field id 0 sets bit 2, which lies only in mask 14, so just the
     * visibility is refreshed.
     */
    private boolean onChangeVisible(ObservableBoolean aliases, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * A filtered-list change with field id 0 sets bit 1, which lies only in mask 13, so just the
     * adapter items are refreshed.
     */
    private boolean onChangeImage(ObservableList aliasesProductStructure, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImage((ObservableList) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 4, which both masks include, so a new view model refreshes the list and the
     * visibility together.
     */
    @Override
    public void setViewModel(ProductSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsToProcess;
        ObservableList aliases = null;
        ObservableBoolean aliasesNoResults = null;
        int aliasesNoResultsBooleanInt0Int8 = 0;
        int aliasesNoResultsBooleanIntPx24Int0 = 0;
        boolean aliasesNoResultsBoolean = false;

        // Flags are copied and cleared under the lock, so changes arriving during this pass are
        // kept for a later one.
        synchronized (this) {
            dirtyFlagsToProcess = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductSearchViewModel viewModel = this.viewModel;
        if ((dirtyFlagsToProcess & 15) != 0) {

            // Mask 13 is bits 1, 4 and 8: the list changed, the view model was set, or a full
            // invalidation ran.
            if ((dirtyFlagsToProcess & 13) != 0) {

                if (viewModel != null) {
                    // read viewModel.filteredProducts
                    aliases = viewModel.getFilteredProducts();
                }
                // Registers the list as local field 0 in place of any earlier list; with a null
                // view model the observation is dropped.
                updateRegistration(0, aliases);
            }
            // Mask 14 is bits 2, 4 and 8: noResults changed, the view model was set, or a full
            // invalidation ran.
            if ((dirtyFlagsToProcess & 14) != 0) {

                if (viewModel != null) {
                    // read viewModel.noResults
                    aliasesNoResults = viewModel.getNoResults();
                }
                updateRegistration(1, aliasesNoResults);


                // A null noResults field counts as false. For example, true gives the RecyclerView
                // 8 (View.GONE) and the empty text 0 (View.VISIBLE); false reverses this, showing
                // the list and hiding the text.
                if (aliasesNoResults != null) {
                    // read viewModel.noResults.get()
                    aliasesNoResultsBoolean = aliasesNoResults.get();
                }
                if ((dirtyFlagsToProcess & 14) != 0) {
                    if (aliasesNoResultsBoolean) {
                        dirtyFlagsToProcess |= 32;
                    } else {
                        dirtyFlagsToProcess |= 16;
                    }
                }

                // read viewModel.noResults ? 8 : 0
                aliasesNoResultsBooleanInt0Int8 = ((aliasesNoResultsBoolean) ? (8) : (0));
                // read viewModel.noResults ? 0 : 8
                aliasesNoResultsBooleanIntPx24Int0 = ((aliasesNoResultsBoolean) ? ((0)) : (8));
                if ((dirtyFlagsToProcess & 14) != 0) {

                    if (aliasesNoResultsBoolean) {
                        dirtyFlagsToProcess |= 128;
                    } else {
                        dirtyFlagsToProcess |= 64;
                    }
                }
            }
        }
        if ((dirtyFlagsToProcess & 13) != 0) {
            // Also runs when no view model is set, in which case setAdapterItems receives a null
            // list.
            BindingAdapters.setAdapterItems(this.recyclerView, aliases);
        }
        if ((dirtyFlagsToProcess & 14) != 0) {
            this.recyclerView.setVisibility(aliasesNoResultsBooleanInt0Int8);
            this.emptyView.setVisibility(aliasesNoResultsBooleanIntPx24Int0);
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
            // Bit 8 lies in both masks, so a full invalidation rebuilds the list items and the
            // visibility.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching registrations 0 and 1; the superclass takes the
        // RecyclerView from slot 2 and the empty text from slot 1.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted and cast to ProductSearchViewModel; another object type throws
        // ClassCastException, and other ids return false.
        if (15 == variableId) {
            setViewModel((ProductSearchViewModel) variable);
            return true;
        }
        return false;
    }
}
