/*
 * Maps color names to int resource IDs. Each field is a static int that is not final, so code
 * elsewhere reads it at run time instead of keeping a copied constant. The names fall into groups,
 * such as browser actions, call notifications, sign-in button text and notifications.
 */
package com.mellalia.flutter_module;

public final class R$color {
    /**
     * The androidx_core fields and the plain ripple and secondary-text fields at the end hold
     * separate IDs, even though their names differ only by prefix.
     */
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    public static int browser_actions_bg_grey = 2131099689;
    public static int browser_actions_divider_color = 2131099690;
    public static int browser_actions_text_color = 2131099691;
    public static int browser_actions_title_color = 2131099692;
    public static int call_notification_answer_color = 2131099695;
    public static int call_notification_decline_color = 2131099696;
    /**
     * The sign-in text colors appear once for each theme: a base entry plus default, disabled,
     * focused and pressed variants. Their IDs rise by one in the listed order.
     */
    public static int common_google_signin_btn_text_dark = 2131099755;
    public static int common_google_signin_btn_text_dark_default = 2131099756;
    public static int common_google_signin_btn_text_dark_disabled = 2131099757;
    public static int common_google_signin_btn_text_dark_focused = 2131099758;
    public static int common_google_signin_btn_text_dark_pressed = 2131099759;
    public static int common_google_signin_btn_text_light = 2131099760;
    public static int common_google_signin_btn_text_light_default = 2131099761;
    public static int common_google_signin_btn_text_light_disabled = 2131099762;
    public static int common_google_signin_btn_text_light_focused = 2131099763;
    public static int common_google_signin_btn_text_light_pressed = 2131099764;
    public static int common_google_signin_btn_tint = 2131099765;
    /**
     * The notification colors sit in a range far from the sign-in colors, so the IDs are not one
     * unbroken run.
     */
    public static int notification_action_color_filter = 2131100652;
    public static int notification_icon_bg_color = 2131100653;
    public static int ripple_material_light = 2131100724;
    public static int secondary_text_default_material_light = 2131100732;

    private R$color() {
    }
}
