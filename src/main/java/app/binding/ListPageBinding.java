/*
 * Abstract data-binding base for a refreshable list page. It stores an image, a RecyclerView,
 * header and footer binding objects, a ScrollFrameLayout, a SwipeToLoadLayoutAtViewPager2 and a
 * title TextView, all supplied once by a generated subclass. The ObnoTixViewModel sits in the
 * protected viewModel field, while setViewModel is abstract, so how that field is filled belongs
 * to the subclass.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.widgets.ScrollFrameLayout;
import com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2;

import obnotix.ObnoTixViewModel;

public abstract class ListPageBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     *  List
     * */
    public final RecyclerView recyclerView;

    /**
     * Header
     * */
    public final RefreshHeaderBinding headerAdapter;

    /**
     * Footer
     * */
    public final RefreshFooterBinding footerAdapter;

    public final ScrollFrameLayout scrollFrame;

    /**
     * A custom layout for refresh operation.
     * */
    public final SwipeToLoadLayoutAtViewPager2 swipeLayout;

    /**
     * Title
     * */
    public final TextView titleView;

    /**
     * Bind viewModel
     * */
    protected ObnoTixViewModel viewModel;

    /**
     * Marked nullable, so implementations must treat null as a legal argument.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ObnoTixViewModel viewModel);

    /**
     * Each argument is stored unchanged in the field of the same name, and the local field count
     * goes to ViewDataBinding for observable tracking. The views are fixed for the binding's
     * lifetime.
     */
    protected ListPageBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              ImageView imageView,
                              RecyclerView recyclerView,
                              RefreshHeaderBinding headerAdapter,
                              RefreshFooterBinding footerAdapter,
                              ScrollFrameLayout scrollFrame,
                              SwipeToLoadLayoutAtViewPager2 swipeLayout,
                              TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.headerAdapter = headerAdapter;
        this.footerAdapter = footerAdapter;
        this.scrollFrame = scrollFrame;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
    }
}
