/*
 * Maps view and tag ID names to int values. These cover accessibility actions, notification parts,
 * browser-action menu views, view-tree owner tags, and words such as always, never, ltr and rtl.
 * The fields are static ints that are not final, and the class cannot be instantiated. The fields
 * are sorted by name as text, and their values rise in that same order, so the numeric order
 * follows string order rather than numeric suffixes.
 */
package com.mellalia.flutter_module;

public final class R$id {
    /**
     * Holds the single clickable-span ID. It is one less than accessibility_custom_action_0.
     */
    public static int accessibility_action_clickable_span = 2131296272;
    /**
     * The custom action IDs cover suffixes 0 to 31, which makes 32 fields. Because they are sorted
     * as text, the values do not follow the suffix. For example, action_0 is 2131296273, action_1
     * is 2131296274, but action_10 is 2131296275. So action_0 + 2 gives action_10, not action_2.
     * Look up each action by its field, not by adding an offset to action_0.
     */
    public static int accessibility_custom_action_0 = 2131296273;
    public static int accessibility_custom_action_1 = 2131296274;
    public static int accessibility_custom_action_10 = 2131296275;
    public static int accessibility_custom_action_11 = 2131296276;
    public static int accessibility_custom_action_12 = 2131296277;
    public static int accessibility_custom_action_13 = 2131296278;
    public static int accessibility_custom_action_14 = 2131296279;
    public static int accessibility_custom_action_15 = 2131296280;
    public static int accessibility_custom_action_16 = 2131296281;
    public static int accessibility_custom_action_17 = 2131296282;
    public static int accessibility_custom_action_18 = 2131296283;
    public static int accessibility_custom_action_19 = 2131296284;
    /**
     * The value of action_2 is 2131296285, which lies after action_19, since "2" sorts after "19"
     * as text.
     */
    public static int accessibility_custom_action_2 = 2131296285;
    public static int accessibility_custom_action_20 = 2131296286;
    public static int accessibility_custom_action_21 = 2131296287;
    public static int accessibility_custom_action_22 = 2131296288;
    public static int accessibility_custom_action_23 = 2131296289;
    public static int accessibility_custom_action_24 = 2131296290;
    public static int accessibility_custom_action_25 = 2131296291;
    public static int accessibility_custom_action_26 = 2131296292;
    public static int accessibility_custom_action_27 = 2131296293;
    public static int accessibility_custom_action_28 = 2131296294;
    public static int accessibility_custom_action_29 = 2131296295;
    public static int accessibility_custom_action_3 = 2131296296;
    public static int accessibility_custom_action_30 = 2131296297;
    public static int accessibility_custom_action_31 = 2131296298;
    public static int accessibility_custom_action_4 = 2131296299;
    public static int accessibility_custom_action_5 = 2131296300;
    public static int accessibility_custom_action_6 = 2131296301;
    public static int accessibility_custom_action_7 = 2131296302;
    public static int accessibility_custom_action_8 = 2131296303;
    public static int accessibility_custom_action_9 = 2131296304;
    /**
     * Holds the notification action part IDs: the container, divider, image and text. Their values
     * have gaps between them, so they cannot be walked by adding one.
     */
    public static int action_container = 2131296316;
    public static int action_divider = 2131296318;
    public static int action_image = 2131296319;
    public static int action_text = 2131296325;
    public static int actions = 2131296326;
    public static int adjacent = 2131296333;
    public static int adjust_height = 2131296334;
    public static int adjust_width = 2131296335;
    /**
     * The fields always, alwaysAllow and alwaysDisallow hold consecutive IDs, because uppercase
     * letters sort after the end of a shorter matching prefix.
     */
    public static int always = 2131296342;
    public static int alwaysAllow = 2131296343;
    public static int alwaysDisallow = 2131296344;
    public static int androidx_window_activity_scope = 2131296345;
    public static int async = 2131296354;
    public static int auto = 2131296355;
    /**
     * The fields blocking, async, forever and the like are plain names in the same ID space as the
     * view IDs. They are told apart only by value.
     */
    public static int blocking = 2131296372;
    public static int bottomToTop = 2131296374;
    public static int browser_actions_header_text = 2131296381;
    public static int browser_actions_menu_item_icon = 2131296382;
    public static int browser_actions_menu_item_text = 2131296383;
    public static int browser_actions_menu_items = 2131296384;
    public static int browser_actions_menu_view = 2131296385;
    public static int chronometer = 2131296426;
    public static int dark = 2131296455;
    public static int dialog_button = 2131296477;
    public static int edit_text_id = 2131296505;
    public static int forever = 2131296553;
    /**
     * The fragment-related tag IDs are kept separately from each other: the container view tag
     * here, plus special_effects_controller_view_tag and visible_removing_fragment_view_tag
     * further down.
     */
    public static int fragment_container_view_tag = 2131296555;
    public static int hide_ime_id = 2131296571;
    public static int icon = 2131296579;
    public static int icon_group = 2131296582;
    public static int icon_only = 2131296583;
    public static int info = 2131296604;
    public static int italic = 2131296610;
    public static int light = 2131296678;
    public static int line1 = 2131296680;
    public static int line3 = 2131296681;
    public static int locale = 2131296716;
    /**
     * The fields ltr and rtl are far apart in value because sorting separates them, even though
     * they form a pair.
     */
    public static int ltr = 2131296717;
    public static int never = 2131296799;
    public static int none = 2131296806;
    public static int normal = 2131296807;
    public static int notification_background = 2131296809;
    public static int notification_main_column = 2131296810;
    public static int notification_main_column_container = 2131296811;
    public static int report_drawn = 2131296893;
    public static int right_icon = 2131296900;
    public static int right_side = 2131296901;
    public static int rtl = 2131296920;
    public static int special_effects_controller_view_tag = 2131297005;
    public static int standard = 2131297017;
    /**
     * The tag_ fields run from 2131297045 to 2131297059. Each is a separate key, so data stored
     * under one key never collides with another.
     */
    public static int tag_accessibility_actions = 2131297045;
    public static int tag_accessibility_clickable_spans = 2131297046;
    public static int tag_accessibility_heading = 2131297047;
    public static int tag_accessibility_pane_title = 2131297048;
    public static int tag_on_apply_window_listener = 2131297050;
    public static int tag_on_receive_content_listener = 2131297051;
    public static int tag_on_receive_content_mime_types = 2131297052;
    public static int tag_screen_reader_focusable = 2131297053;
    public static int tag_state_description = 2131297054;
    public static int tag_transition_group = 2131297056;
    public static int tag_unhandled_key_event_manager = 2131297057;
    public static int tag_unhandled_key_listeners = 2131297058;
    public static int tag_window_insets_animation_callback = 2131297059;
    public static int text = 2131297061;
    public static int text2 = 2131297062;
    public static int time = 2131297081;
    public static int title = 2131297084;
    public static int topToBottom = 2131297095;
    /**
     * The four view_tree owner keys hold consecutive IDs, 2131297228 to 2131297231, one for each
     * owner kind.
     */
    public static int view_tree_lifecycle_owner = 2131297228;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131297229;
    public static int view_tree_saved_state_registry_owner = 2131297230;
    public static int view_tree_view_model_store_owner = 2131297231;
    public static int visible_removing_fragment_view_tag = 2131297234;
    /**
     * The field wide is the last entry and holds the largest value in the class.
     */
    public static int wide = 2131297237;

    private R$id() {
    }
}
