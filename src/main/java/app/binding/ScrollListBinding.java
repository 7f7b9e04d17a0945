/*
 * Abstract data-binding base for a product search layout. It holds a back button, list and grid
 * RecyclerViews, empty and title text and a YcScrollLayout. It has two variables, an
 * ObservableList of items and a ProductSearchViewModel, each set through an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.widgets.scrollable.YcScrollLayout;

import device.search.ProductSearchViewModel;

public abstract class ScrollListBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView emptyText;
    public final RecyclerView gridView;
    public final RecyclerView listView;
    /**
     * Raw ObservableList, so the element type is not checked.
     */
    protected ObservableList mItemList;
    protected ProductSearchViewModel mViewModel;
    public final YcScrollLayout scrollLayout;
    public final TextView titleText;

    public abstract void setItemList(ObservableList observableList);

    public abstract void setViewModel(ProductSearchViewModel productSearchViewModel);

    /**
     * Argument order is back button, list, grid, empty text, title text, scroll layout.
     */
    protected ScrollListBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, YcScrollLayout ycScrollLayout) {
        super(obj, view, i);
        this.backButton = imageView;
        this.listView = recyclerView;
        this.gridView = recyclerView2;
        this.emptyText = textView;
        this.titleText = textView2;
        this.scrollLayout = ycScrollLayout;
    }
}
