// Stand-in for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout), which is not served to
// this build: a pull-to-refresh / pull-up-to-load-more layout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Children are found by id: swipe_refresh_header (above the target), swipe_target and
 * swipe_load_more_footer (below it). Dragging the target down at its top past the header's height
 * starts a refresh; dragging it up at its bottom past the footer's height starts loading more.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /** Decides whether the target can still scroll up (so a pull does not refresh). */
    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(SwipeToLoadLayout parent, View child);
    }

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnChildScrollUpCallback childScrollUpCallback;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_DEFAULT;
    /** Target offset: positive while the header shows, negative while the footer shows. */
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes. The library's layout takes its swipe style, drag ratio,
     * trigger and final drag offsets and scroll durations from attributes. Here the drag ratio is
     * fixed at one half, and each trigger offset is the header's or footer's measured height.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        headerView = findViewById(context.getResources().getIdentifier("swipe_refresh_header", "id", context.getPackageName()));
        targetView = findViewById(context.getResources().getIdentifier("swipe_target", "id", context.getPackageName()));
        footerView = findViewById(context.getResources().getIdentifier("swipe_load_more_footer", "id", context.getPackageName()));
        if (targetView == null && getChildCount() > 0) {
            targetView = getChildAt(getChildCount() > 1 && headerView == getChildAt(0) ? 1 : 0);
        }
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == targetView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (targetView != null) {
            targetView.layout(left, top + offset, left + targetView.getMeasuredWidth(),
                    top + offset + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            int bottom = top + Math.max(offset, 0);
            headerView.layout(left, bottom - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), bottom);
        }
        if (footerView != null) {
            int footerTop = getHeight() - getPaddingBottom() + Math.min(offset, 0);
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + footerView.getMeasuredHeight());
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        childScrollUpCallback = callback;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == isRefreshing() || headerView == null && refreshing) {
            return;
        }
        if (refreshing) {
            if (status != STATUS_DEFAULT || !refreshEnabled) {
                return;
            }
            headerView.setVisibility(VISIBLE);
            trigger(headerView).onPrepare();
            startRefresh(true);
        } else {
            finish(headerView);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == isLoadingMore() || footerView == null && loadingMore) {
            return;
        }
        if (loadingMore) {
            if (status != STATUS_DEFAULT || !loadMoreEnabled) {
                return;
            }
            footerView.setVisibility(VISIBLE);
            trigger(footerView).onPrepare();
            startLoadMore(true);
        } else {
            finish(footerView);
        }
    }

    private void startRefresh(boolean automatic) {
        status = STATUS_REFRESHING;
        setOffset(headerView.getMeasuredHeight());
        trigger(headerView).onMove(offset, false, automatic);
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        status = STATUS_LOADING_MORE;
        setOffset(-footerView.getMeasuredHeight());
        trigger(footerView).onMove(offset, false, automatic);
        if (footerView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footerView).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * In this stub, onComplete and onReset run back to back and the offset snaps to zero. The
     * library first scrolls the views back to rest.
     */
    private void finish(View view) {
        if (view != null) {
            trigger(view).onComplete();
            trigger(view).onReset();
            view.setVisibility(GONE);
        }
        status = STATUS_DEFAULT;
        setOffset(0);
    }

    /**
     * The views jump to the new offset through a plain relayout in this stub, whereas the library
     * animates them there.
     */
    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    private static SwipeTrigger trigger(View view) {
        if (view instanceof SwipeTrigger) {
            return (SwipeTrigger) view;
        }
        return NO_TRIGGER;
    }

    private boolean canChildScrollUp() {
        if (childScrollUpCallback != null) {
            return childScrollUpCallback.canChildScrollUp(this, targetView);
        }
        return targetView != null && targetView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return targetView != null && targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (status != STATUS_DEFAULT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && headerView != null && refreshListener != null && !canChildScrollUp()) {
                    dragging = true;
                    headerView.setVisibility(VISIBLE);
                    trigger(headerView).onPrepare();
                } else if (-dy > touchSlop && loadMoreEnabled && footerView != null && loadMoreListener != null && !canChildScrollDown()) {
                    dragging = true;
                    footerView.setVisibility(VISIBLE);
                    trigger(footerView).onPrepare();
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && status == STATUS_DEFAULT || super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int y = (int) ((ev.getY() - downY) / 2);
                if (headerView != null && headerView.getVisibility() == VISIBLE) {
                    setOffset(Math.max(y, 0));
                    trigger(headerView).onMove(offset, false, false);
                } else if (footerView != null && footerView.getVisibility() == VISIBLE) {
                    setOffset(Math.min(y, 0));
                    trigger(footerView).onMove(offset, false, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                if (offset > 0 && headerView != null) {
                    trigger(headerView).onRelease();
                    if (offset >= headerView.getMeasuredHeight()) {
                        startRefresh(false);
                    } else {
                        finish(headerView);
                    }
                } else if (offset < 0 && footerView != null) {
                    trigger(footerView).onRelease();
                    if (-offset >= footerView.getMeasuredHeight()) {
                        startLoadMore(false);
                    } else {
                        finish(footerView);
                    }
                } else {
                    finish(headerView != null && headerView.getVisibility() == VISIBLE ? headerView : footerView);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onReset() {
        }
    };
}
