// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served to
// this build: a year / month / day picker laid over the screen (the builder's decor view, else
// the activity's content) that slides in from the bottom; submit tells the listener the date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.PickerAnimationHelper;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int startYear;
    private final int endYear;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        decorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        Calendar start = builder.startDate != null ? builder.startDate : yearStart(1900);
        Calendar end = builder.endDate != null ? builder.endDate : yearStart(2100);
        startYear = start.get(Calendar.YEAR);
        endYear = end.get(Calendar.YEAR);

        rootView = new FrameLayout(context);
        rootView.setId(R.id.outmost_container);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        if (builder.cancelable) rootView.setOnClickListener(v -> dismiss());
        contentContainer = new LinearLayout(context);
        contentContainer.setId(R.id.content_container);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, R.id.btnCancel, builder.textContentCancel, builder.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(context, R.id.tvTitle, builder.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, R.id.btnSubmit, builder.textContentConfirm, builder.textColorConfirm);
        submit.setOnClickListener(this::submit);
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        contentContainer.addView(topBar);

        LinearLayout wheels = new LinearLayout(context);
        year = wheel(context, wheels, R.id.year, builder.type[0]);
        month = wheel(context, wheels, R.id.month, builder.type[1]);
        day = wheel(context, wheels, R.id.day, builder.type[2]);
        contentContainer.addView(wheels);
        year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        month.setAdapter(new NumericWheelAdapter(1, 12));
        year.setOnItemSelectedListener(index -> updateDays());
        month.setOnItemSelectedListener(index -> updateDays());
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int y) {
        Calendar c = Calendar.getInstance();
        c.set(y, Calendar.JANUARY, 1);
        return c;
    }

    private static TextView button(Context context, int id, String text, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private WheelView wheel(Context context, LinearLayout parent, int id, boolean shown) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.textSizeContent);
        wheel.setDividerColor(options.dividerColor);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Days 1..the length of the chosen month, keeping the chosen day where it still exists. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setAdapter(new NumericWheelAdapter(1, days));
        if (day.getCurrentItem() >= days) day.setCurrentItem(days - 1);
    }

    /** Shows this date, moved into the range. */
    public void setDate(Calendar date) {
        int y = Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR)));
        year.setCurrentItem(y - startYear);
        month.setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(Math.min(date.get(Calendar.DAY_OF_MONTH), day.getAdapter().getItemsCount()) - 1);
    }

    private void submit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        // Unlike the library, which narrows the month and day wheels at the ends of the range,
        // this stub offers every month and day and only clamps the chosen date into the range
        // here, at submit.
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), v);
        dismiss();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int anim = PickerAnimationHelper.getSlideAnimation(Gravity.BOTTOM, true);
        if (anim != -1) contentContainer.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), anim));
    }

    public void dismiss() {
        // This removes the picker at once, with no slide-out animation, unlike the library, which
        // animates the content out before removing it.
        if (isShowing()) decorView.removeView(rootView);
    }
}
