/*
 * Abstract data-binding base for a pull-to-refresh list screen. It holds the bound views (top bar,
 * footer, empty state, recycler view, swipe layout and title) as final fields set once by the
 * constructor. It also holds an OrderViewModel that subclasses supply through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2;
import app.order.OrderViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final FooterBinding mTopBar;

    public final RefreshFooterBinding mFooter;

    public final RefreshHeaderBinding mEmptyState;

    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public final com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2 mRefreshLayout;

    public final android.widget.TextView mTitleView;

    /**
     * Protected so that subclasses can keep and read the view model. This class neither reads nor
     * assigns it.
     */
    protected OrderViewModel viewModel;

    protected RefreshListBinding(Object bindingComponent, View root,
                                 int _localFieldCount, FooterBinding mTopBar, RefreshFooterBinding mFooter, RefreshHeaderBinding mEmptyState, RecyclerView mRecyclerView, SwipeToLoadLayoutAtViewPager2 mRefreshLayout, TextView mTitleView) {
        // Passes the observed-field count straight to ViewDataBinding. The view fields are
        // assigned in the order of the parameters.
        super(bindingComponent, root, _localFieldCount);

        this.mTopBar = mTopBar;
        this.mFooter = mFooter;
        this.mEmptyState = mEmptyState;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mTitleView = mTitleView;

    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
