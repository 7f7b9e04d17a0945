/*
 * Maps layout names to int resource IDs for browser-action menus, a custom dialog, IME split test
 * activities, notification templates and a custom toast. The fields are static and not final, and
 * their values rise in the order listed.
 */
package com.mellalia.flutter_module;

public final class R$layout {
    public static int browser_actions_context_menu_page = 2131492910;
    public static int browser_actions_context_menu_row = 2131492911;
    public static int custom_dialog = 2131492924;
    /**
     * The two ime split test layouts hold adjacent IDs, 2131492965 and 2131492966, for the base
     * and secondary layouts.
     */
    public static int ime_base_split_test_activity = 2131492965;
    public static int ime_secondary_split_test_activity = 2131492966;
    public static int notification_action = 2131493079;
    public static int notification_action_tombstone = 2131493080;
    public static int notification_template_custom_big = 2131493087;
    public static int notification_template_icon_group = 2131493088;
    public static int notification_template_part_chronometer = 2131493092;
    public static int notification_template_part_time = 2131493093;
    public static int toast_custom = 2131493171;

    private R$layout() {
    }
}
