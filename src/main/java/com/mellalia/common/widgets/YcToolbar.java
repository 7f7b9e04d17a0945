/*
 * Toolbar that can draw its own centered title, or a centered title above a subtitle, in place of
 * the built-in ones, and can add always-visible menu items on the right. XML attributes are read
 * once in the constructor and decide which custom views are built and whether one right item is
 * added. Once a custom title or subtitle view exists, the setTitle overloads and the text colour
 * setters write to it instead of calling Toolbar's versions. Clicks on any menu item reach
 * OnRightMenuClickListener as the item's position in the menu.
 */
package com.mellalia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.mellalia.common.R;

public class YcToolbar extends Toolbar {

    private boolean hasTitle, hasSubtitle;
    private CharSequence titleText, subtitleText;
    private TextView titleView, subtitleView;
    private int titleTextAppearance, subtitleTextAppearance;
    private OnRightMenuClickListener rightMenuClickListener;
    /**
     * Set to 0x1000 in parseAttributes and pre-incremented, so the first added item gets id
     * 0x1001.
     */
    private int menuItemIdCounter;
    private final int defaultMenuOrder = 101;
    /**
     * Post-decremented per added item, so the first gets order 101 and the second 100; the later
     * item sorts before the earlier one.
     */
    private int menuOrder = defaultMenuOrder;

    public YcToolbar(Context context) {
        this(context, null);
    }

    public YcToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public YcToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // The finally block recycles the TypedArray even if reading an attribute throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YcToolbar);
        boolean rightShow;
        String rightText;
        Drawable rightIcon;
        try {
            hasTitle = a.getBoolean(R.styleable.YcToolbar_tb_has_title, false);
            titleText = a.getString(R.styleable.YcToolbar_tb_title_text);
            hasSubtitle = a.getBoolean(R.styleable.YcToolbar_tb_has_subtitle, false);
            subtitleText = a.getString(R.styleable.YcToolbar_tb_sub_title_text);
            rightShow = a.getBoolean(R.styleable.YcToolbar_tb_right_show, false);
            rightText = a.getString(R.styleable.YcToolbar_tb_right_text);
            rightIcon = a.getDrawable(R.styleable.YcToolbar_tb_right_icon);

            // 0 means no appearance attribute was given, and the views then keep their default
            // text style.
            titleTextAppearance = a.getResourceId(R.styleable.YcToolbar_titleTextAppearance, 0);
            subtitleTextAppearance = a.getResourceId(R.styleable.YcToolbar_subtitleTextAppearance, 0);
        } finally {
            a.recycle();
        }

        // Reset before any item is added, so ids follow from this base.
        menuItemIdCounter = 0x1000;
        // Runs after all attributes are read; hasSubtitle without hasTitle builds no custom view.
        setupTitleLayout();
        if (rightShow)
            addRightMenuItem(rightText, rightIcon);
    }

    private void setupTitleLayout() {
        if (hasTitle && hasSubtitle) {
            addTitleAndSubtitleViews();
        } else if (hasTitle) {
            addTitleView();
        }
    }

    public void addRightMenuItem(String title, Drawable icon) {
        // With neither text nor icon, no item is added and the id and order counters stay
        // unchanged.
        if (title == null && icon == null) return;
        // Every item added here shares group 0x1111.
        int group = 0x1111;
        int id = ++menuItemIdCounter;
        int order = menuOrder--;
        MenuItem menuItem = getMenu().add(group, id, order, title);
        if (icon != null) {
            menuItem.setIcon(icon);
        }
        // ALWAYS keeps the item in the toolbar row instead of the overflow menu.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void setOnRightMenuClickListener(OnRightMenuClickListener listener) {
        rightMenuClickListener = listener;
        // This replaces any OnMenuItemClickListener set on the Toolbar and reports every click
        // consumed; null clears the Toolbar listener.
        if (listener != null)
            setOnMenuItemClickListener(item -> {
                rightMenuClickListener.onMenuItemClick(getMenuItemIndex(item));
                return true;
            });
        else
            setOnMenuItemClickListener(null);
    }

    private int getMenuItemIndex(MenuItem item) {
        // A linear search by id over every item in the menu, including items not added by
        // addRightMenuItem; it returns -1 when the id is absent.
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == item.getItemId())
                return i;
        }
        return -1;
    }

    private void addTitleAndSubtitleViews() {
        // A vertical column with children centered horizontally holds the title on top and the
        // subtitle below.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Gravity CENTER on the Toolbar layout params centers the whole column in the toolbar.
        LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER;

        /**
         * 标题
         */
        createTitleView();
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleLayoutParams);
        layout.addView(titleView);

        /**
         * 副标题
         */
        createSubtitleView();
        LinearLayout.LayoutParams subtitleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleView.setLayoutParams(subtitleLayoutParams);
        layout.addView(subtitleView);
        // Only this column is added to the toolbar; the two text views are its children.
        this.addView(layout, layoutParams);
    }

    private void addTitleView() {
        createTitleView();
        LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        addView(titleView, layoutParams);
    }

    private void createTitleView() {
        // Each call builds a new view and overwrites titleView; the text stays on one line and is
        // cut with an ellipsis at the end.
        titleView = new AppCompatTextView(getContext());
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Applied before the text is set, and only when the attribute gave a resource.
        if (titleTextAppearance != 0) {
            titleView.setTextAppearance(getContext(), titleTextAppearance);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    private void createSubtitleView() {
        subtitleView = new AppCompatTextView(getContext());
        subtitleView.setSingleLine();
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setGravity(Gravity.CENTER);
        if (subtitleTextAppearance != 0) {
            subtitleView.setTextAppearance(getContext(), subtitleTextAppearance);
        }
        if (!TextUtils.isEmpty(subtitleText)) {
            subtitleView.setText(subtitleText);
        }
    }

    @Override
    public void setTitle(int resId) {
        String title = getResources().getString(resId);
        titleText = title;
        // With a custom view present, returning here keeps Toolbar's own title from also being
        // shown; titleText is stored in both cases.
        if (titleView != null) {
            titleView.setText(title);
            return;
        }
        super.setTitle(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
        if (titleView != null) {
            titleView.setText(title);
            return;
        }
        super.setTitle(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        // Without a custom title view, the colour goes to Toolbar's built-in title.
        if (titleView != null) {
            titleView.setTextColor(color);
            return;
        }
        super.setTitleTextColor(color);
    }

    @Override
    public void setSubtitleTextColor(int color) {
        // subtitleView exists only when both title and subtitle were enabled in XML.
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
            return;
        }
        super.setSubtitleTextColor(color);
    }

    /**
     * index is the clicked item's position in getMenu(), or -1 if its id was not found.
     */
    public interface OnRightMenuClickListener {
        void onMenuItemClick(int index);
    }
}
