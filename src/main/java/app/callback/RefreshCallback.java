package app.callback;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * The load-more listener a binding hands to a SwipeToLoadLayout.
 */
public interface RefreshCallback extends OnLoadMoreListener {
}
