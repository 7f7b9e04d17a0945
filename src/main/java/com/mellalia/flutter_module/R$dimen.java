/*
 * Maps dimension names to int resource IDs used for browser-action menus, compat buttons and
 * notification layout. The fields are static and not final, and the private constructor leaves no
 * instances. Their values rise in the order listed.
 */
package com.mellalia.flutter_module;

public final class R$dimen {
    /**
     * The two browser-actions context menu sizes hold adjacent IDs, 2131165268 and 2131165269.
     */
    public static int browser_actions_context_menu_max_width = 2131165268;
    public static int browser_actions_context_menu_min_padding = 2131165269;
    /**
     * The compat button fields hold insets, padding and a corner value, listed so that horizontal
     * comes before vertical for each pair.
     */
    public static int compat_button_inset_horizontal_material = 2131165276;
    public static int compat_button_inset_vertical_material = 2131165277;
    public static int compat_button_padding_horizontal_material = 2131165278;
    public static int compat_button_padding_vertical_material = 2131165279;
    public static int compat_control_corner_material = 2131165280;
    public static int compat_notification_large_icon_max_height = 2131165281;
    public static int compat_notification_large_icon_max_width = 2131165282;
    /**
     * The notification dimensions run from 2131166211 to 2131166225, one ID for each name with no
     * gaps.
     */
    public static int notification_action_icon_size = 2131166211;
    public static int notification_action_text_size = 2131166212;
    public static int notification_big_circle_margin = 2131166213;
    public static int notification_content_margin_start = 2131166214;
    public static int notification_large_icon_height = 2131166215;
    public static int notification_large_icon_width = 2131166216;
    public static int notification_main_column_padding_top = 2131166217;
    public static int notification_media_narrow_margin = 2131166218;
    public static int notification_right_icon_size = 2131166219;
    public static int notification_right_side_padding_top = 2131166220;
    public static int notification_small_icon_background_padding = 2131166221;
    public static int notification_small_icon_size_as_large = 2131166222;
    public static int notification_subtext_size = 2131166223;
    public static int notification_top_pad = 2131166224;
    public static int notification_top_pad_large_text = 2131166225;

    private R$dimen() {
    }
}
