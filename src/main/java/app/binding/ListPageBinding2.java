/*
 * Abstract data-binding base for a home list screen with swipe-to-load. It keeps final references
 * to cards, header and footer frames, a RecyclerView, and icon and text views. It also holds three
 * SingleTextBinding objects and one RefreshHeaderBinding that wrap nested layouts. A subclass
 * implements setModel to store a HomeViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import app.device2.HomeViewModel;

public abstract class ListPageBinding2 extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final CardView cardFirst;
    public final CardView cardSecond;
    /**
     * These three are child bindings rather than views, so their own views are reached through
     * them.
     */
    public final SingleTextBinding actionFirst;
    public final SingleTextBinding actionSecond;
    public final SingleTextBinding actionThird;
    public final CardView cardThird;
    public final RelativeLayout headerContainer;
    public final RecyclerView itemRecycler;
    /**
     * Also a child binding; its views are reached through it, not directly from this class.
     */
    public final RefreshHeaderBinding statusView;
    public final FrameLayout footerFrame;
    public final SwipeToLoadLayout swipeLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Stays null until the subclass's setModel stores a value.
     */
    protected HomeViewModel model;

    /**
     * Stores every reference once. numBindings is handed to ViewDataBinding as the number of
     * observable slots the subclass uses.
     */
    protected ListPageBinding2(Object obj, View root, int numBindings,
                              FrameLayout contentFrame,
                              CardView cardFirst,
                              CardView cardSecond,
                              SingleTextBinding actionFirst,
                              SingleTextBinding actionSecond,
                              SingleTextBinding actionThird,
                              CardView cardThird,
                              RelativeLayout headerContainer,
                              RecyclerView itemRecycler,
                              RefreshHeaderBinding statusView,
                              FrameLayout footerFrame,
                              SwipeToLoadLayout swipeLayout,
                              ImageView iconView,
                              TextView titleView,
                              TextView subtitleView) {
        super(obj, root, numBindings);
        this.contentFrame = contentFrame;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.actionFirst = actionFirst;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.cardThird = cardThird;
        this.headerContainer = headerContainer;
        this.itemRecycler = itemRecycler;
        this.statusView = statusView;
        this.footerFrame = footerFrame;
        this.swipeLayout = swipeLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations keep the model in the protected field and schedule the view refresh it
     * drives.
     */
    public abstract void setModel(HomeViewModel model);
}
