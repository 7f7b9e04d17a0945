/*
 * Maps drawable names to int resource IDs. The names cover sign-in button icons and text
 * backgrounds, call answer and decline icons, notification backgrounds and a toast background.
 * Each field is a static int that is not final. The fields are listed alphabetically, and their
 * values rise in the same order.
 */
package com.mellalia.flutter_module;

public final class R$drawable {
    public static int common_full_open_on_phone = 2131230901;
    /**
     * The sign-in icon drawables come in dark and light sets, each with focused, normal and
     * normal_background entries. Disabled has one entry shared by both themes.
     */
    public static int common_google_signin_btn_icon_dark = 2131230902;
    public static int common_google_signin_btn_icon_dark_focused = 2131230903;
    public static int common_google_signin_btn_icon_dark_normal = 2131230904;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230905;
    public static int common_google_signin_btn_icon_disabled = 2131230906;
    public static int common_google_signin_btn_icon_light = 2131230907;
    public static int common_google_signin_btn_icon_light_focused = 2131230908;
    public static int common_google_signin_btn_icon_light_normal = 2131230909;
    public static int common_google_signin_btn_icon_light_normal_background = 2131230910;
    /**
     * The text drawables repeat the icon layout (dark and light sets plus one shared disabled
     * entry), and their IDs continue straight on from the icon IDs.
     */
    public static int common_google_signin_btn_text_dark = 2131230911;
    public static int common_google_signin_btn_text_dark_focused = 2131230912;
    public static int common_google_signin_btn_text_dark_normal = 2131230913;
    public static int common_google_signin_btn_text_dark_normal_background = 2131230914;
    public static int common_google_signin_btn_text_disabled = 2131230915;
    public static int common_google_signin_btn_text_light = 2131230916;
    public static int common_google_signin_btn_text_light_focused = 2131230917;
    public static int common_google_signin_btn_text_light_normal = 2131230918;
    public static int common_google_signin_btn_text_light_normal_background = 2131230919;
    public static int corner = 2131230928;
    public static int googleg_disabled_color_18 = 2131230953;
    public static int googleg_standard_color_18 = 2131230954;
    /**
     * Each call icon has a _low partner whose ID is one higher, for example ic_call_answer
     * 2131230958 and ic_call_answer_low 2131230959.
     */
    public static int ic_call_answer = 2131230958;
    public static int ic_call_answer_low = 2131230959;
    public static int ic_call_answer_video = 2131230960;
    public static int ic_call_answer_video_low = 2131230961;
    public static int ic_call_decline = 2131230962;
    public static int ic_call_decline_low = 2131230963;
    /**
     * The notification background drawables run from 2131231114 to 2131231126 without gaps. The
     * pressed and normal variants sit next to their base names.
     */
    public static int notification_action_background = 2131231114;
    public static int notification_bg = 2131231115;
    public static int notification_bg_low = 2131231116;
    public static int notification_bg_low_normal = 2131231117;
    public static int notification_bg_low_pressed = 2131231118;
    public static int notification_bg_normal = 2131231119;
    public static int notification_bg_normal_pressed = 2131231120;
    public static int notification_icon_background = 2131231121;
    public static int notification_oversize_large_icon_bg = 2131231122;
    public static int notification_template_icon_bg = 2131231123;
    public static int notification_template_icon_low_bg = 2131231124;
    public static int notification_tile_bg = 2131231125;
    public static int notify_panel_notification_icon_bg = 2131231126;
    public static int toast_bg = 2131231284;

    private R$drawable() {
    }
}
