/*
 * Maps string resource names to int IDs. The names cover startup, the app name, call notification
 * actions and texts, Play services prompts, sign-in button text, copy and share menu items, and a
 * notification overflow string. Each field is a static int that is not final. The values rise in
 * name order.
 */
package com.mellalia.flutter_module;

public final class R$string {
    public static int androidx_startup = 2131886126;
    public static int app_name = 2131886129;
    /**
     * The call notification fields hold the button labels (answer, answer video, decline, hang up)
     * and then the incoming, ongoing and screening status texts, in consecutive IDs from
     * 2131886151 to 2131886157.
     */
    public static int call_notification_answer_action = 2131886151;
    public static int call_notification_answer_video_action = 2131886152;
    public static int call_notification_decline_action = 2131886153;
    public static int call_notification_hang_up_action = 2131886154;
    public static int call_notification_incoming_text = 2131886155;
    public static int call_notification_ongoing_text = 2131886156;
    public static int call_notification_screening_text = 2131886157;
    /**
     * The Play services strings come in enable, install and update groups, each with a button,
     * text and title. They sit in one unbroken run of IDs from 2131886180 to 2131886194.
     */
    public static int common_google_play_services_enable_button = 2131886180;
    public static int common_google_play_services_enable_text = 2131886181;
    public static int common_google_play_services_enable_title = 2131886182;
    public static int common_google_play_services_install_button = 2131886183;
    public static int common_google_play_services_install_text = 2131886184;
    public static int common_google_play_services_install_title = 2131886185;
    public static int common_google_play_services_notification_channel_name = 2131886186;
    public static int common_google_play_services_notification_ticker = 2131886187;
    public static int common_google_play_services_unknown_issue = 2131886188;
    public static int common_google_play_services_unsupported_text = 2131886189;
    public static int common_google_play_services_update_button = 2131886190;
    public static int common_google_play_services_update_text = 2131886191;
    public static int common_google_play_services_update_title = 2131886192;
    public static int common_google_play_services_updating_text = 2131886193;
    public static int common_google_play_services_wear_update_text = 2131886194;
    public static int common_open_on_phone = 2131886195;
    public static int common_signin_button_text = 2131886196;
    public static int common_signin_button_text_long = 2131886197;
    /**
     * The copy toast message is separate from the three fallback menu strings that follow, which
     * hold consecutive IDs for copy link, open in browser and share link.
     */
    public static int copy_toast_msg = 2131886222;
    public static int fallback_menu_item_copy_link = 2131886277;
    public static int fallback_menu_item_open_in_browser = 2131886278;
    public static int fallback_menu_item_share_link = 2131886279;
    /**
     * The overflow string is the last entry and holds the largest value in the class.
     */
    public static int status_bar_notification_info_overflow = 2131886692;

    private R$string() {
    }
}
