/*
 * Load-more footer for SwipeToLoadLayout that changes only one line of text. The library's onMove
 * calls switch it between the pull-up prompt and the release prompt, and onLoadMore shows the
 * loading text. The TextView is bound in onFinishInflate, so the layout must contain tvLoadMore
 * before any callback runs.
 */
package com.mellalia.purihome.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.mellalia.purihome.R;

public class RefreshFooterView extends SwipeLoadMoreFooterLayout {

    private TextView loadMoreText;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onLoadMore() {
        loadMoreText.setText(R.string.loading_data);
    }

    @Override
    public void onMove(int i, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // The code treats i as negative while pulling up, so -i is the pull distance. For
            // example, a 120 px footer dragged to i = -130 shows the release prompt, and one
            // dragged to i = -80 keeps the pull-up prompt.
            if (-i >= getHeight()) {
                loadMoreText.setText(R.string.release_load_more);
            } else {
                loadMoreText.setText(R.string.pull_up_to_load_more);
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
    }
}
