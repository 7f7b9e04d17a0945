/*
 * Draws its two-state switch entirely in onDraw from the checked flag, with the colours and thumb
 * position both chosen by that flag. A click toggles through setChecked and then tells the
 * listener the new state. Sizing defaults to 44 by 24 dp.
 */
package com.mellalia.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import widget.OnCheckChangeListener;

/**
 * A two-state switch drawn as a rounded track with a round thumb. A tap toggles it and tells the
 * listener; setChecked changes it silently.
 */
public class DHSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckChangeListener listener;

    public DHSwitch(Context context) {
        this(context, null);
    }

    public DHSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // setChecked runs first, so the listener receives the state after the toggle.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckChanged(this, checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // An unchanged value neither redraws nor notifies.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the layout and caps the default by an at-most
        // limit; at density 2 the default is 88 by 48 pixels.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? 0xFF308CDA : 0xFFCACACA);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The 2-pixel margin keeps the thumb inside the track.
        float radius = h / 2 - 2;
        // The thumb's centre sits half a height from the left or right end; for 88 by 48 that is x
        // = 24 unchecked or 64 checked, with radius 22.
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, radius, paint);
    }
}
