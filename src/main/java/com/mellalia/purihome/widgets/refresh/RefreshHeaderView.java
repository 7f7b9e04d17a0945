/*
 * Pull-to-refresh header for SwipeToLoadLayout with a status line, a last-updated line and a
 * looping logo animation. onPrepare resets both texts and starts the animation, onMove switches
 * between the pull prompt and the release prompt, onRefresh shows the refreshing status and the
 * age of the previous refresh, and onReset stops the animation. The views are bound in
 * onFinishInflate, so the layout must hold all three ids.
 */
package com.mellalia.purihome.widgets.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.mellalia.purihome.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView statusText;
    private TextView timeText;

    private AnimationDrawable loadingAnimation;

    /**
     * Time of the last onRefresh in epoch milliseconds; 0 means this view has not refreshed yet.
     */
    private long lastUpdateTime;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRefresh() {
        statusText.setText(R.string.refreshing_data);
        long now = System.currentTimeMillis();
        if (lastUpdateTime == 0) {
            timeText.setText(getContext().getString(R.string.last_update_fmt,
                getContext().getString(R.string.just_now)));
        } else {
            long millisAgo = now - lastUpdateTime;
            // Under a minute still reads as just now. At 90000 ms the previous refresh's clock
            // time is shown as HH:mm instead.
            if (millisAgo < 60000) {
                timeText.setText(getContext().getString(R.string.last_update_fmt,
                    getContext().getString(R.string.just_now)));
            } else {
                timeText.setText(getContext().getString(R.string.last_update_fmt,
                    new SimpleDateFormat("HH:mm").format(new Date(lastUpdateTime))));
            }
        }
        // Stored after formatting, so the next refresh reports this one.
        lastUpdateTime = now;
    }

    @Override
    public void onMove(int i, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // Unlike the footer, the prompt changes only when the pull strictly exceeds the header
            // height.
            if (i > getHeight()) {
                statusText.setText(R.string.release_update_data);
            } else {
                statusText.setText(R.string.pull_down_to_refresh_data);
            }
        }
    }

    @Override
    public void onReset() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView refreshLogo = (ImageView) findViewById(R.id.iv_refresh_logo);
        statusText = (TextView) findViewById(R.id.tv_refresh_status);
        timeText = (TextView) findViewById(R.id.tv_refresh_time);
        // The logo's drawable must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) refreshLogo.getDrawable();
    }

    @Override
    public void onPrepare() {
        timeText.setText(getContext().getString(R.string.last_update_fmt,
            getContext().getString(R.string.just_now)));
        statusText.setText(R.string.pull_down_to_refresh_data);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }
}
