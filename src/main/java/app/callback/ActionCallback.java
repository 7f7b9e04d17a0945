package app.callback;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * The pull-to-refresh listener a binding hands to a SwipeToLoadLayout.
 */
public interface ActionCallback extends OnRefreshListener {
}
