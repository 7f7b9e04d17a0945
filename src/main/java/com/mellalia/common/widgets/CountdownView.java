/*
 * TextView-based countdown. On start it disables itself and shows ingText formatted with the
 * remaining seconds once per second, from timeCount down to 0. It then re-enables itself and shows
 * endText, or startText when endText is empty. Texts come from XML attributes, where startText and
 * ingText are required, and the setters can replace them. stop, which is also called on detach,
 * disposes a running timer; this re-enables the view and restores startText.
 */
package com.mellalia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mellalia.common.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;


/**
 * description: 倒计时控件
 */
public class CountdownView extends AppCompatTextView {
    private String startText; //开始时文本
    /**
     * Starting number of seconds and the count that take limits the ticks to at each start.
     */
    private int timeCount = 60; //倒计时开始时间 s，默认60秒
    private String endText; //结束时文本
    private String ingText; //正在倒计时文本
    private Disposable disposable;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountdownView);
        startText = a.getString(R.styleable.CountdownView_startText);
        ingText = a.getString(R.styleable.CountdownView_ingText);
        endText = a.getString(R.styleable.CountdownView_endText);
        a.recycle();
        if (startText == null || ingText == null) {
            throw new NullPointerException("start text and ing text can not null !");
        }
    }

    public String formatIngText(int time) {
        // ingText is a String.format pattern given the remaining seconds as an int; for example,
        // "%ds" with 5 gives "5s".
        return String.format(ingText, time);
    }

    public void start() {
        // Disposing any earlier run first keeps two timers from writing the text at once.
        stop();
        // Interval emits 0, 1, 2 and so on with no initial delay. take(timeCount + 1) and the map
        // turn these into timeCount down to 0. With timeCount 3, the view shows 3, 2, 1 and 0 at
        // 0, 1, 2 and 3 seconds, and take completes as soon as the 0 passes.
        disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(timeCount + 1)
                .map(i -> timeCount - i)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs at subscription, before the first tick, so the view cannot be clicked
                    // during the countdown.
                    setEnabled(false);
                })
                .doOnDispose(() -> {
                    // Runs only when the subscription is disposed through stop, not on normal
                    // completion.
                    setEnabled(true);
                    if (!TextUtils.isEmpty(startText)) {
                        setText(startText);
                    }
                })
                .subscribe(time -> {
                    // The map yields a Long, narrowed to int for formatIngText.
                    setText(formatIngText(time.intValue()));
                }, throwable -> {

                }, () -> {
                    setEnabled(true);
                    // After the last tick, endText is shown if set; otherwise the view falls back
                    // to startText.
                    if (TextUtils.isEmpty(endText)) {
                        setText(startText);
                    } else {
                        setText(endText);
                    }
                });
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Clearing the reference makes repeated stop calls do nothing.
            disposable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setIngText(String ingText) {
        this.ingText = ingText;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public void setCountDownListener(CountDownListener listener) {
    }

    public interface CountDownListener {
    }
}
