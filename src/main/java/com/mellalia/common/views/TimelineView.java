/*
 * Draws one timeline row from its type, marker size and optional marker drawable. The marker sits
 * at the top padding, with a vertical line centred in the content width above and/or below it.
 * Every setter calls invalidate so the row redraws.
 */
package com.mellalia.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One row of a vertical timeline: a marker with a line above and/or below it. Type 0 draws both
 * lines (a middle row), 1 only the lower one (the first row), 2 only the upper one (the last row).
 */
public class TimelineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int markerSize;
    private int type;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (8 * density);
        linePaint.setColor(0xFFCACACA);
        linePaint.setStrokeWidth(density);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public int getMarkerSize() {
        return markerSize;
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        invalidate();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Another name for setType.
     */
    public void setLineType(int type) {
        setType(type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        float cx = left + width / 2f;
        int markerTop = top;
        int markerBottom = top + markerSize;
        // Any type but 1 draws the line from the view's top edge to the marker; with no top
        // padding this line has zero length.
        if (type != 1) {
            canvas.drawLine(cx, 0, cx, markerTop, linePaint);
        }
        // Any type but 2 draws from the marker to the bottom edge, so values other than 0, 1 or 2
        // draw both lines.
        if (type != 2) {
            canvas.drawLine(cx, markerBottom, cx, getHeight(), linePaint);
        }
        if (marker != null) {
            // Centres the marker on the line: with width 40, no padding and size 16, cx is 20 and
            // the bounds run from 12 to 28.
            int ml = (int) (cx - markerSize / 2f);
            marker.setBounds(ml, markerTop, ml + markerSize, markerBottom);
            marker.draw(canvas);
        } else {
            // With no drawable, a dot in the line colour stands in, filled because the paint keeps
            // its default fill style.
            canvas.drawCircle(cx, markerTop + markerSize / 2f, markerSize / 2f, linePaint);
        }
    }
}
