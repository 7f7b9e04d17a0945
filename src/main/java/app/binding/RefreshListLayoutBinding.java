/*
 * Abstract data binding base for a list screen built around a SwipeToLoadLayoutAtViewPager2 inside
 * a NestedScrollView. It holds title and subtitle texts, top and loading images, a bottom area and
 * two RecyclerViews. The refresh header and footer are kept as nested view bindings rather than
 * raw views. Subclasses supply every view through the constructor and decide how setViewModel
 * binds a SceneViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scene.SceneViewModel;

import com.mellalia.purihome.widgets.viewPager.SwipeToLoadLayoutAtViewPager2;

public abstract class RefreshListLayoutBinding extends ViewDataBinding {
    public final ImageView ivTop;
    
    public final LinearLayout layoutBottom;
    
    public final ImageView ivLoading;
    
    public final RecyclerView rvList;
    
    public final RecyclerView rvFooter;
    
    /**
     * Protected and not final so a subclass's setViewModel can replace it; it stays null until a
     * model is set.
     */
    protected SceneViewModel viewModel;
    
    public final RefreshFooterBinding footer;
    
    public final RefreshHeaderBinding header;
    
    public final NestedScrollView scrollView;
    
    public final SwipeToLoadLayoutAtViewPager2 swipeLayout;
    
    public final TextView tvTitle;
    
    public final TextView tvSubtitle;
    
    protected RefreshListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTop, LinearLayout layoutBottom, ImageView ivLoading, RecyclerView rvList,
        RecyclerView rvFooter, RefreshFooterBinding footer, RefreshHeaderBinding header,
        NestedScrollView scrollView, SwipeToLoadLayoutAtViewPager2 swipeLayout, TextView tvTitle,
        TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.layoutBottom = layoutBottom;
        this.ivLoading = ivLoading;
        this.rvList = rvList;
        this.rvFooter = rvFooter;
        this.footer = footer;
        this.header = header;
        this.scrollView = scrollView;
        this.swipeLayout = swipeLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
    
    public abstract void setViewModel(@Nullable SceneViewModel viewModel);
}
