/*
 * Maps each drawable resource name to the int ID that Android resource calls take to find that
 * drawable in the packaged resource table. All 551 IDs share the high bytes 0x7f08, and their low
 * 16 bits rise by one per field, from 0x0028 at the first field to 0x024e at the last, in the
 * ASCII order of the names. Nothing here computes or looks anything up: callers read a field and
 * pass the integer on. The only contract is that each value matches the resource table built
 * alongside it. The class holds no instance state and cannot be constructed.
 */
package com.mellalia.purihome;

/**
 * Final and holding only static members, so the type serves purely as a namespace: code refers to
 * R$drawable.name and never to an instance. The '$' in the class name is an ordinary Java
 * identifier character and needs no escaping in source.
 */
public final class R$drawable {
    /**
     * Each value packs three parts into one int: the top byte 0x7f, the next byte 0x08 shared by
     * all fields here, and a 16-bit entry index. For this first field, 0x7f080028 >>> 24 is 0x7f,
     * (0x7f080028 >>> 16) & 0xff is 0x08, and 0x7f080028 & 0xffff is 0x0028, that is 40. Because
     * the top byte is below 0x80, each value is a positive int, so none collides with 0, which
     * Android resource calls treat as no resource.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
    public static int abc_action_bar_item_background_material = 0x7f080029;
    public static int abc_btn_borderless_material = 0x7f08002a;
    public static int abc_btn_check_material = 0x7f08002b;
    public static int abc_btn_check_material_anim = 0x7f08002c;
    /**
     * Numeric suffixes still sort as text: _000 precedes _015, which gives 0x7f08002d and
     * 0x7f08002e. Adding one to an ID lands on whichever name sorts next in this table, so
     * arithmetic on IDs only works where the sort order is known.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
    public static int abc_btn_colored_material = 0x7f08002f;
    public static int abc_btn_default_mtrl_shape = 0x7f080030;
    public static int abc_btn_radio_material = 0x7f080031;
    public static int abc_btn_radio_material_anim = 0x7f080032;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
    /**
     * These two switch entries sit one apart at 0x7f080035 and 0x7f080036 because no other name
     * sorts between _00001 and _00012; the numeric gap of eleven between the suffixes has no
     * effect on the IDs.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
    public static int abc_cab_background_internal_bg = 0x7f080037;
    public static int abc_cab_background_top_material = 0x7f080038;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
    public static int abc_control_background_material = 0x7f08003a;
    public static int abc_dialog_material_background = 0x7f08003b;
    public static int abc_edit_text_material = 0x7f08003c;
    /**
     * None of these fields is final, so javac treats them as ordinary static reads and not as
     * compile-time constants. Callers load the value at run time, and the fields cannot appear as
     * case labels in a switch, which requires a constant expression. Comparisons against these IDs
     * therefore need if/else chains or a map.
     */
    public static int abc_ic_ab_back_material = 0x7f08003d;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
    public static int abc_ic_clear_material = 0x7f08003f;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
    public static int abc_ic_go_search_api_material = 0x7f080041;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
    public static int abc_ic_menu_overflow_material = 0x7f080044;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
    public static int abc_ic_search_api_material = 0x7f080048;
    public static int abc_ic_voice_search_api_material = 0x7f080049;
    /**
     * The holo_dark and holo_light variants here are adjacent, 0x7f08004a and 0x7f08004b, because
     * 'd' sorts before 'l'. The same holds for back_dark and back_light (0x7f080086, 0x7f080087)
     * and for entry_dark and entry_light, so in each such pair the dark entry has the lower ID.
     */
    public static int abc_item_background_holo_dark = 0x7f08004a;
    public static int abc_item_background_holo_light = 0x7f08004b;
    public static int abc_list_divider_material = 0x7f08004c;
    public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
    public static int abc_list_focused_holo = 0x7f08004e;
    public static int abc_list_longpressed_holo = 0x7f08004f;
    public static int abc_list_pressed_holo_dark = 0x7f080050;
    public static int abc_list_pressed_holo_light = 0x7f080051;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
    public static int abc_list_selector_disabled_holo_light = 0x7f080055;
    public static int abc_list_selector_holo_dark = 0x7f080056;
    public static int abc_list_selector_holo_light = 0x7f080057;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
    public static int abc_popup_background_mtrl_mult = 0x7f080059;
    public static int abc_ratingbar_indicator_material = 0x7f08005a;
    public static int abc_ratingbar_material = 0x7f08005b;
    public static int abc_ratingbar_small_material = 0x7f08005c;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
    public static int abc_seekbar_thumb_material = 0x7f080062;
    public static int abc_seekbar_tick_mark_material = 0x7f080063;
    public static int abc_seekbar_track_material = 0x7f080064;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
    public static int abc_spinner_textfield_background_material = 0x7f080066;
    public static int abc_star_black_48dp = 0x7f080067;
    public static int abc_star_half_black_48dp = 0x7f080068;
    public static int abc_switch_thumb_material = 0x7f080069;
    public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
    public static int abc_tab_indicator_material = 0x7f08006b;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
    public static int abc_text_cursor_material = 0x7f08006d;
    public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
    public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
    public static int abc_text_select_handle_right_mtrl = 0x7f080070;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
    public static int abc_textfield_search_material = 0x7f080075;
    public static int abc_vector_test = 0x7f080076;
    /**
     * about_us follows abc_vector_test because the third characters compare as 'c' before 'o'.
     * These values only have meaning alongside the resource table they were generated with, so an
     * ID stored outside the app, for example in preferences, is tied to this exact numbering.
     */
    public static int about_us = 0x7f080077;
    public static int access_point_guide = 0x7f080078;
    public static int add_group = 0x7f080079;
    public static int add_nor = 0x7f08007a;
    public static int add_sel = 0x7f08007b;
    public static int address = 0x7f08007c;
    public static int address_add = 0x7f08007d;
    /**
     * address_add and address_add_ differ only by a trailing underscore yet are separate entries,
     * 0x7f08007d and 0x7f08007e. The shorter name sorts first because a prefix precedes any name
     * that extends it, and address_add_ still precedes address_location because 'a' is below 'l'
     * after the shared address_.
     */
    public static int address_add_ = 0x7f08007e;
    public static int address_location = 0x7f08007f;
    public static int address_manage = 0x7f080080;
    public static int alipay = 0x7f080081;
    /**
     * arrow_down 0x7f080082 and arrow_up 0x7f080083 are adjacent, as are expand_down and expand_up
     * further on. Because 'd' sorts before 'u', the down entry in each such pair has the lower ID.
     */
    public static int arrow_down = 0x7f080082;
    public static int arrow_up = 0x7f080083;
    public static int avd_hide_password = 0x7f080084;
    public static int avd_show_password = 0x7f080085;
    public static int back_dark = 0x7f080086;
    public static int back_light = 0x7f080087;
    public static int bg_loading = 0x7f080088;
    /**
     * The letter-and-digit tails of names such as bord_nor_e6e6e6 are plain text to the sort:
     * bord_nor_ precedes bord_sel_ because 'n' is below 's', and the three bord_sel_ names then
     * order on their following characters.
     */
    public static int bord_nor_e6e6e6 = 0x7f080089;
    public static int bord_sel_cacaca_nor_ffffff = 0x7f08008a;
    public static int bord_sel_f04343_dis_666666 = 0x7f08008b;
    public static int bord_sel_f04343_nor_ffffff = 0x7f08008c;
    public static int btn_checkbox_checked_mtrl = 0x7f08008d;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008e;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08008f;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080090;
    public static int btn_radio_off_mtrl = 0x7f080091;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080092;
    public static int btn_radio_on_mtrl = 0x7f080093;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080094;
    /**
     * The twenty card_mode_ names run from 0x7f080095 to 0x7f0800a8 without a gap. A range test
     * such as id >= card_mode_air && id <= card_mode_water therefore matches exactly these twenty
     * IDs, but only while no other name sorts between them.
     */
    public static int card_mode_air = 0x7f080095;
    public static int card_mode_auto = 0x7f080096;
    public static int card_mode_clothes = 0x7f080097;
    public static int card_mode_comfort = 0x7f080098;
    public static int card_mode_cool = 0x7f080099;
    public static int card_mode_cycle = 0x7f08009a;
    public static int card_mode_drip = 0x7f08009b;
    public static int card_mode_heat = 0x7f08009c;
    public static int card_mode_lasting = 0x7f08009d;
    public static int card_mode_level = 0x7f08009e;
    public static int card_mode_manual = 0x7f08009f;
    public static int card_mode_natural = 0x7f0800a0;
    public static int card_mode_normal = 0x7f0800a1;
    public static int card_mode_queen = 0x7f0800a2;
    public static int card_mode_saving = 0x7f0800a3;
    public static int card_mode_silence = 0x7f0800a4;
    public static int card_mode_sleep = 0x7f0800a5;
    public static int card_mode_smart = 0x7f0800a6;
    public static int card_mode_strong = 0x7f0800a7;
    public static int card_mode_water = 0x7f0800a8;
    public static int card_operation_add = 0x7f0800a9;
    public static int card_operation_reduce = 0x7f0800aa;
    public static int card_power = 0x7f0800ab;
    /**
     * The four card_station_ names likewise take four consecutive IDs, 0x7f0800ac through
     * 0x7f0800af, ordered battery, grid, load, pv by their first differing letter.
     */
    public static int card_station_battery = 0x7f0800ac;
    public static int card_station_grid = 0x7f0800ad;
    public static int card_station_load = 0x7f0800ae;
    public static int card_station_pv = 0x7f0800af;
    /**
     * check_nor and check_sel are consecutive, 0x7f0800b0 and 0x7f0800b1, because _nor sorts
     * before _sel. The same holds for add_, close_, confirm_, share_ and swing_, but not for
     * order_nor and order_sel, which are three apart.
     */
    public static int check_nor = 0x7f0800b0;
    public static int check_sel = 0x7f0800b1;
    public static int clear = 0x7f0800b2;
    public static int close_nor = 0x7f0800b3;
    public static int close_sel = 0x7f0800b4;
    public static int common_full_open_on_phone = 0x7f0800b5;
    /**
     * The eighteen common_google_signin_btn_ names occupy 0x7f0800b6 through 0x7f0800c7. The icon_
     * group precedes the text_ group, and each base name is followed directly by its focused,
     * normal and normal_background variants.
     */
    public static int common_google_signin_btn_icon_dark = 0x7f0800b6;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0800b7;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0800b8;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800b9;
    public static int common_google_signin_btn_icon_disabled = 0x7f0800ba;
    public static int common_google_signin_btn_icon_light = 0x7f0800bb;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0800bc;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0800bd;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800be;
    public static int common_google_signin_btn_text_dark = 0x7f0800bf;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0800c0;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0800c1;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800c2;
    public static int common_google_signin_btn_text_disabled = 0x7f0800c3;
    public static int common_google_signin_btn_text_light = 0x7f0800c4;
    public static int common_google_signin_btn_text_light_focused = 0x7f0800c5;
    public static int common_google_signin_btn_text_light_normal = 0x7f0800c6;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0800c7;
    /**
     * compat_splash_screen sorts ahead of complete because 'a' is below 'l' at the fourth
     * character. The IDs follow the text of the names, not any grouping of related images.
     */
    public static int compat_splash_screen = 0x7f0800c8;
    public static int compat_splash_screen_no_icon_background = 0x7f0800c9;
    public static int complete = 0x7f0800ca;
    public static int confirm_nor = 0x7f0800cb;
    public static int confirm_sel = 0x7f0800cc;
    public static int connect_bg = 0x7f0800cd;
    public static int connect_wifi = 0x7f0800ce;
    public static int consumables_purchase = 0x7f0800cf;
    public static int corner = 0x7f0800d0;
    public static int current_device_scan = 0x7f0800d1;
    public static int customer_management = 0x7f0800d2;
    public static int default_head = 0x7f0800d3;
    public static int design_fab_background = 0x7f0800d4;
    public static int design_ic_visibility = 0x7f0800d5;
    public static int design_ic_visibility_off = 0x7f0800d6;
    public static int design_password_eye = 0x7f0800d7;
    public static int design_snackbar_background = 0x7f0800d8;
    public static int device_shared = 0x7f0800d9;
    public static int dot_off = 0x7f0800da;
    public static int dot_on = 0x7f0800db;
    /**
     * Upper-case letters come before lower-case ones in ASCII, so drawable_E9EBEE (0x7f0800dc) and
     * drawable_FFFFFF (0x7f0800dd) precede drawable_transpanrent (0x7f0800de). Field names are
     * case-sensitive and must be written exactly as declared.
     */
    public static int drawable_E9EBEE = 0x7f0800dc;
    public static int drawable_FFFFFF = 0x7f0800dd;
    public static int drawable_transpanrent = 0x7f0800de;
    public static int edit_device = 0x7f0800df;
    public static int entry_dark = 0x7f0800e0;
    public static int entry_light = 0x7f0800e1;
    public static int expand_down = 0x7f0800e2;
    public static int expand_up = 0x7f0800e3;
    public static int express_car = 0x7f0800e4;
    public static int express_detail_car = 0x7f0800e5;
    /**
     * eye_off 0x7f0800e6 and eye_on 0x7f0800e7, like dot_off and dot_on, put the off entry first
     * because 'f' is below 'n'.
     */
    public static int eye_off = 0x7f0800e6;
    public static int eye_on = 0x7f0800e7;
    public static int flashlight = 0x7f0800e8;
    public static int googleg_disabled_color_18 = 0x7f0800e9;
    public static int googleg_standard_color_18 = 0x7f0800ea;
    public static int home_bg = 0x7f0800eb;
    /**
     * The ic_ names come before all icon_ names because '_' (0x5F) is below 'o' (0x6F). As a
     * result, ic_search_black_24 at 0x7f080101 is followed directly by icon_about_appicon at
     * 0x7f080102.
     */
    public static int ic_arrow_back_black_24 = 0x7f0800ec;
    public static int ic_arrow_down_24dp = 0x7f0800ed;
    public static int ic_call_answer = 0x7f0800ee;
    public static int ic_call_answer_low = 0x7f0800ef;
    public static int ic_call_answer_video = 0x7f0800f0;
    public static int ic_call_answer_video_low = 0x7f0800f1;
    public static int ic_call_decline = 0x7f0800f2;
    public static int ic_call_decline_low = 0x7f0800f3;
    public static int ic_clear_black_24 = 0x7f0800f4;
    public static int ic_clock_black_24dp = 0x7f0800f5;
    public static int ic_expand_less_22px = 0x7f0800f6;
    public static int ic_expand_more_22px = 0x7f0800f7;
    public static int ic_keyboard_black_24dp = 0x7f0800f8;
    public static int ic_m3_chip_check = 0x7f0800f9;
    public static int ic_m3_chip_checked_circle = 0x7f0800fa;
    public static int ic_m3_chip_close = 0x7f0800fb;
    public static int ic_mtrl_arrow_circle = 0x7f0800fc;
    public static int ic_mtrl_checked_circle = 0x7f0800fd;
    public static int ic_mtrl_chip_checked_black = 0x7f0800fe;
    public static int ic_mtrl_chip_checked_circle = 0x7f0800ff;
    public static int ic_mtrl_chip_close_circle = 0x7f080100;
    public static int ic_search_black_24 = 0x7f080101;
    public static int icon_about_appicon = 0x7f080102;
    public static int icon_add_photo = 0x7f080103;
    public static int icon_back = 0x7f080104;
    public static int icon_background = 0x7f080105;
    public static int icon_delete_photo = 0x7f080106;
    public static int icon_device_nor = 0x7f080107;
    public static int icon_device_sel = 0x7f080108;
    public static int icon_flower = 0x7f080109;
    public static int icon_mine_nor = 0x7f08010a;
    public static int icon_mine_sel = 0x7f08010b;
    public static int icon_search = 0x7f08010c;
    /**
     * icon_sel precedes icon_service_nor because 'l' is below 'r' after the shared icon_se, which
     * splits it from the other icon_ names it might seem to belong with.
     */
    public static int icon_sel = 0x7f08010d;
    public static int icon_service_nor = 0x7f08010e;
    public static int icon_service_sel = 0x7f08010f;
    public static int icon_smart_nor = 0x7f080110;
    public static int icon_smart_sel = 0x7f080111;
    public static int img_scan_line = 0x7f080112;
    public static int input_clear = 0x7f080113;
    public static int item_check = 0x7f080114;
    public static int list_menu = 0x7f080115;
    public static int loading_flower = 0x7f080116;
    public static int location = 0x7f080117;
    /**
     * The 45 logo_ names run from 0x7f080118 to 0x7f080144, but in text order, not numeric order:
     * logo_0, logo_1, logo_10 through logo_19, logo_2, logo_20 and so on. Deriving an ID as logo_0
     * + n is wrong for most n; for n = 2 it gives 0x7f08011a, which is logo_10, while logo_2 is
     * 0x7f080124.
     */
    public static int logo_0 = 0x7f080118;
    public static int logo_1 = 0x7f080119;
    public static int logo_10 = 0x7f08011a;
    public static int logo_11 = 0x7f08011b;
    public static int logo_12 = 0x7f08011c;
    public static int logo_13 = 0x7f08011d;
    public static int logo_14 = 0x7f08011e;
    public static int logo_15 = 0x7f08011f;
    public static int logo_16 = 0x7f080120;
    public static int logo_17 = 0x7f080121;
    public static int logo_18 = 0x7f080122;
    public static int logo_19 = 0x7f080123;
    /**
     * logo_2 lands twelve entries after logo_0, with logo_1 and logo_10 through logo_19 in
     * between. A number can only be mapped to one of these fields through an explicit table that
     * lists the fields in numeric order.
     */
    public static int logo_2 = 0x7f080124;
    public static int logo_20 = 0x7f080125;
    public static int logo_21 = 0x7f080126;
    public static int logo_22 = 0x7f080127;
    public static int logo_23 = 0x7f080128;
    public static int logo_24 = 0x7f080129;
    public static int logo_25 = 0x7f08012a;
    public static int logo_26 = 0x7f08012b;
    public static int logo_27 = 0x7f08012c;
    public static int logo_28 = 0x7f08012d;
    public static int logo_29 = 0x7f08012e;
    public static int logo_3 = 0x7f08012f;
    public static int logo_30 = 0x7f080130;
    public static int logo_31 = 0x7f080131;
    public static int logo_32 = 0x7f080132;
    public static int logo_33 = 0x7f080133;
    public static int logo_34 = 0x7f080134;
    public static int logo_35 = 0x7f080135;
    public static int logo_36 = 0x7f080136;
    public static int logo_37 = 0x7f080137;
    public static int logo_38 = 0x7f080138;
    public static int logo_39 = 0x7f080139;
    public static int logo_4 = 0x7f08013a;
    public static int logo_40 = 0x7f08013b;
    public static int logo_41 = 0x7f08013c;
    public static int logo_42 = 0x7f08013d;
    public static int logo_43 = 0x7f08013e;
    public static int logo_44 = 0x7f08013f;
    public static int logo_5 = 0x7f080140;
    public static int logo_6 = 0x7f080141;
    public static int logo_7 = 0x7f080142;
    public static int logo_8 = 0x7f080143;
    public static int logo_9 = 0x7f080144;
    /**
     * logoff_succeed follows logo_9 because '_' (0x5F) is below 'f' (0x66). A range test from
     * 0x7f080118 to 0x7f080144 covers the logo_ names and excludes this entry at 0x7f080145.
     */
    public static int logoff_succeed = 0x7f080145;
    /**
     * m3_ names sort after logoff_succeed and ahead of material_ because '3' (0x33) is below 'a'
     * (0x61) at the second character.
     */
    public static int m3_avd_hide_password = 0x7f080146;
    public static int m3_avd_show_password = 0x7f080147;
    public static int m3_bottom_sheet_drag_handle = 0x7f080148;
    public static int m3_password_eye = 0x7f080149;
    public static int m3_popupmenu_background_overlay = 0x7f08014a;
    public static int m3_radiobutton_ripple = 0x7f08014b;
    public static int m3_selection_control_ripple = 0x7f08014c;
    public static int m3_split_button_chevron_avd = 0x7f08014d;
    public static int m3_tabs_background = 0x7f08014e;
    public static int m3_tabs_line_indicator = 0x7f08014f;
    public static int m3_tabs_rounded_line_indicator = 0x7f080150;
    public static int m3_tabs_transparent_background = 0x7f080151;
    public static int material_cursor_drawable = 0x7f080152;
    public static int material_ic_calendar_black_24dp = 0x7f080153;
    public static int material_ic_clear_black_24dp = 0x7f080154;
    public static int material_ic_edit_black_24dp = 0x7f080155;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080156;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080157;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080158;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080159;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f08015a;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f08015b;
    public static int mrb_star_border_icon_black_36dp = 0x7f08015c;
    public static int mrb_star_icon_black_36dp = 0x7f08015d;
    public static int mtrl_bottomsheet_drag_handle = 0x7f08015e;
    /**
     * The ten mtrl_checkbox_button names take 0x7f08015f to 0x7f080168. The _checked_unchecked
     * variant comes first and the seven _icon variants follow, because after mtrl_checkbox_button_
     * the letter 'c' is below 'i' and 'i' is below 'u'. mtrl_checkbox_button_unchecked_checked
     * therefore comes last.
     */
    public static int mtrl_checkbox_button = 0x7f08015f;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f080160;
    public static int mtrl_checkbox_button_icon = 0x7f080161;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080162;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080163;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080164;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080165;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080166;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080167;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080168;
    public static int mtrl_dialog_background = 0x7f080169;
    public static int mtrl_dropdown_arrow = 0x7f08016a;
    public static int mtrl_ic_arrow_drop_down = 0x7f08016b;
    public static int mtrl_ic_arrow_drop_up = 0x7f08016c;
    public static int mtrl_ic_cancel = 0x7f08016d;
    public static int mtrl_ic_check_mark = 0x7f08016e;
    public static int mtrl_ic_checkbox_checked = 0x7f08016f;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080170;
    public static int mtrl_ic_error = 0x7f080171;
    public static int mtrl_ic_indeterminate = 0x7f080172;
    public static int mtrl_navigation_bar_item_background = 0x7f080173;
    public static int mtrl_popupmenu_background = 0x7f080174;
    public static int mtrl_popupmenu_background_overlay = 0x7f080175;
    /**
     * The ten mtrl_switch_thumb names take 0x7f080176 to 0x7f08017f. The bare name comes first
     * because a prefix sorts before any longer name that extends it, the same rule that puts
     * mtrl_switch_track ahead of mtrl_switch_track_decoration.
     */
    public static int mtrl_switch_thumb = 0x7f080176;
    public static int mtrl_switch_thumb_checked = 0x7f080177;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080178;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080179;
    public static int mtrl_switch_thumb_pressed = 0x7f08017a;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f08017b;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08017c;
    public static int mtrl_switch_thumb_unchecked = 0x7f08017d;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08017e;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08017f;
    public static int mtrl_switch_track = 0x7f080180;
    public static int mtrl_switch_track_decoration = 0x7f080181;
    public static int mtrl_tabs_default_indicator = 0x7f080182;
    public static int my_maintenace = 0x7f080183;
    public static int my_order = 0x7f080184;
    public static int navigation_empty_icon = 0x7f080185;
    public static int network_progress_drawable = 0x7f080186;
    /**
     * none_logs, none_order and none_scene are consecutive at 0x7f080187 to 0x7f080189, ordered by
     * the first letter after none_.
     */
    public static int none_logs = 0x7f080187;
    public static int none_order = 0x7f080188;
    public static int none_scene = 0x7f080189;
    /**
     * The twelve notification_ names run from 0x7f08018a to 0x7f080195.
     * notify_panel_notification_icon_bg follows at 0x7f080196 because, after the shared notif, 'i'
     * is below 'y'.
     */
    public static int notification_action_background = 0x7f08018a;
    public static int notification_bg = 0x7f08018b;
    public static int notification_bg_low = 0x7f08018c;
    public static int notification_bg_low_normal = 0x7f08018d;
    public static int notification_bg_low_pressed = 0x7f08018e;
    public static int notification_bg_normal = 0x7f08018f;
    public static int notification_bg_normal_pressed = 0x7f080190;
    public static int notification_icon_background = 0x7f080191;
    public static int notification_oversize_large_icon_bg = 0x7f080192;
    public static int notification_template_icon_bg = 0x7f080193;
    public static int notification_template_icon_low_bg = 0x7f080194;
    public static int notification_tile_bg = 0x7f080195;
    public static int notify_panel_notification_icon_bg = 0x7f080196;
    public static int order_be_delivered = 0x7f080197;
    public static int order_be_received = 0x7f080198;
    public static int order_bg = 0x7f080199;
    public static int order_nor = 0x7f08019a;
    public static int order_pending = 0x7f08019b;
    public static int order_received = 0x7f08019c;
    /**
     * order_nor (0x7f08019a) and order_sel (0x7f08019d) are three apart, with order_pending and
     * order_received between them, so the nor/sel adjacency seen elsewhere does not hold here.
     */
    public static int order_sel = 0x7f08019d;
    public static int pay_failed_clock = 0x7f08019e;
    public static int pay_success = 0x7f08019f;
    public static int preference_list_divider_material = 0x7f0801a0;
    /**
     * The ps_ names fill 0x7f0801a1 through 0x7f0801de, sixty-two consecutive entries. Within
     * them, the ps_ic_ names precede ps_image_placeholder because 'c' is below 'm'.
     */
    public static int ps_album_bg = 0x7f0801a1;
    public static int ps_anim_progress = 0x7f0801a2;
    public static int ps_audio_placeholder = 0x7f0801a3;
    public static int ps_btn_left_bottom_selector = 0x7f0801a4;
    public static int ps_btn_left_normal = 0x7f0801a5;
    public static int ps_btn_left_select = 0x7f0801a6;
    public static int ps_btn_right_bottom_selector = 0x7f0801a7;
    public static int ps_btn_right_normal = 0x7f0801a8;
    public static int ps_btn_right_select = 0x7f0801a9;
    public static int ps_btn_selector = 0x7f0801aa;
    public static int ps_cancel_default_bg = 0x7f0801ab;
    public static int ps_checkbox_selector = 0x7f0801ac;
    public static int ps_default_num_oval_normal = 0x7f0801ad;
    public static int ps_default_num_oval_selected = 0x7f0801ae;
    public static int ps_default_num_selector = 0x7f0801af;
    public static int ps_dialog_loading_bg = 0x7f0801b0;
    public static int ps_dialog_shadow = 0x7f0801b1;
    public static int ps_gif_tag = 0x7f0801b2;
    public static int ps_ic_audio = 0x7f0801b3;
    public static int ps_ic_audio_placeholder = 0x7f0801b4;
    public static int ps_ic_audio_play = 0x7f0801b5;
    public static int ps_ic_audio_play_cover = 0x7f0801b6;
    public static int ps_ic_audio_stop = 0x7f0801b7;
    public static int ps_ic_back = 0x7f0801b8;
    public static int ps_ic_black_back = 0x7f0801b9;
    public static int ps_ic_camera = 0x7f0801ba;
    public static int ps_ic_default_arrow = 0x7f0801bb;
    public static int ps_ic_delete = 0x7f0801bc;
    public static int ps_ic_editor = 0x7f0801bd;
    public static int ps_ic_fast_play = 0x7f0801be;
    public static int ps_ic_grey_arrow = 0x7f0801bf;
    public static int ps_ic_no_data = 0x7f0801c0;
    public static int ps_ic_normal = 0x7f0801c1;
    public static int ps_ic_normal_back = 0x7f0801c2;
    public static int ps_ic_placeholder = 0x7f0801c3;
    public static int ps_ic_preview_selected = 0x7f0801c4;
    public static int ps_ic_progress = 0x7f0801c5;
    public static int ps_ic_seek_bar_thumb = 0x7f0801c6;
    public static int ps_ic_selected = 0x7f0801c7;
    public static int ps_ic_shadow_bg = 0x7f0801c8;
    public static int ps_ic_slow_audio = 0x7f0801c9;
    public static int ps_ic_trans_1px = 0x7f0801ca;
    public static int ps_ic_video = 0x7f0801cb;
    public static int ps_ic_video_play = 0x7f0801cc;
    public static int ps_image_placeholder = 0x7f0801cd;
    public static int ps_item_select_bg = 0x7f0801ce;
    public static int ps_layer_progress = 0x7f0801cf;
    public static int ps_num_oval = 0x7f0801d0;
    public static int ps_orange_oval = 0x7f0801d1;
    public static int ps_original_checkbox = 0x7f0801d2;
    public static int ps_original_wechat_normal = 0x7f0801d3;
    public static int ps_original_wechat_selected = 0x7f0801d4;
    public static int ps_preview_checkbox_selector = 0x7f0801d5;
    public static int ps_preview_gallery_bg = 0x7f0801d6;
    public static int ps_preview_gallery_frame = 0x7f0801d7;
    public static int ps_seek_bar_thumb_normal = 0x7f0801d8;
    public static int ps_seek_bar_thumb_pressed = 0x7f0801d9;
    public static int ps_select_complete_bg = 0x7f0801da;
    public static int ps_select_complete_normal_bg = 0x7f0801db;
    public static int ps_transparent_space = 0x7f0801dc;
    public static int ps_view_normal = 0x7f0801dd;
    public static int ps_view_press = 0x7f0801de;
    public static int radar = 0x7f0801df;
    public static int radar_title = 0x7f0801e0;
    public static int refresh_logo = 0x7f0801e1;
    /**
     * The round_ names order on their tails: round_cacaca_r24 precedes the three round_f04343_
     * names, and round_nor_f04343_dis_cacaca comes last because 'n' is above 'f'.
     */
    public static int round_cacaca_r24 = 0x7f0801e2;
    public static int round_f04343_r10 = 0x7f0801e3;
    public static int round_f04343_r19 = 0x7f0801e4;
    public static int round_f04343_r24 = 0x7f0801e5;
    public static int round_nor_f04343_dis_cacaca = 0x7f0801e6;
    public static int scan = 0x7f0801e7;
    public static int scene_delete = 0x7f0801e8;
    public static int search_black = 0x7f0801e9;
    public static int search_empty = 0x7f0801ea;
    /**
     * The sel_ names come before selector_pickerview_btn because '_' (0x5F) is below 'e' (0x65).
     * sel_d73c3c_nor_f04343 sits between sel_confirm and sel_device_online because '7' (0x37) is
     * below 'e'.
     */
    public static int sel_arrow_up_down = 0x7f0801eb;
    public static int sel_check = 0x7f0801ec;
    public static int sel_close = 0x7f0801ed;
    public static int sel_confirm = 0x7f0801ee;
    public static int sel_d73c3c_nor_f04343 = 0x7f0801ef;
    public static int sel_device_online = 0x7f0801f0;
    public static int sel_dialog_round = 0x7f0801f1;
    public static int sel_f04343_dis_cacaca = 0x7f0801f2;
    public static int sel_gou = 0x7f0801f3;
    public static int sel_order = 0x7f0801f4;
    public static int sel_round_12_ffffff = 0x7f0801f5;
    public static int sel_share = 0x7f0801f6;
    public static int sel_tab_device = 0x7f0801f7;
    public static int sel_tab_mine = 0x7f0801f8;
    public static int sel_tab_service = 0x7f0801f9;
    public static int sel_tab_smart = 0x7f0801fa;
    public static int sel_wifi_eye = 0x7f0801fb;
    public static int selector_pickerview_btn = 0x7f0801fc;
    /**
     * set_item_round precedes its _bottom and _top variants, and all three precede setting because
     * '_' is below 't' after the shared set.
     */
    public static int set_item_round = 0x7f0801fd;
    public static int set_item_round_bottom = 0x7f0801fe;
    public static int set_item_round_top = 0x7f0801ff;
    public static int setting = 0x7f080200;
    public static int setup_succeed = 0x7f080201;
    /**
     * The twenty-five shape_ names span 0x7f080202 to 0x7f08021a. shape_round_6_f5f5f5 follows
     * shape_round_15_ffffff because the comparison is by character, '1' before '6', and not by the
     * number 15 against 6.
     */
    public static int shape_ad_count = 0x7f080202;
    public static int shape_circle_ffffff = 0x7f080203;
    public static int shape_cursor = 0x7f080204;
    public static int shape_dash = 0x7f080205;
    public static int shape_dialog_bottom_corn = 0x7f080206;
    public static int shape_dialog_bottom_corn_20 = 0x7f080207;
    public static int shape_dialog_left = 0x7f080208;
    public static int shape_dialog_right = 0x7f080209;
    public static int shape_dialog_round = 0x7f08020a;
    public static int shape_dialog_round_20 = 0x7f08020b;
    public static int shape_dialog_top_corn = 0x7f08020c;
    public static int shape_dot = 0x7f08020d;
    public static int shape_input_round = 0x7f08020e;
    public static int shape_item_rect = 0x7f08020f;
    public static int shape_oval_666666 = 0x7f080210;
    public static int shape_oval_cacaca = 0x7f080211;
    public static int shape_progress_webview = 0x7f080212;
    public static int shape_round_10_f5f5f5 = 0x7f080213;
    public static int shape_round_12_ffffff = 0x7f080214;
    public static int shape_round_15_ffffff = 0x7f080215;
    public static int shape_round_6_f5f5f5 = 0x7f080216;
    public static int shape_round_6_ffffff = 0x7f080217;
    public static int shape_round_f6a367 = 0x7f080218;
    public static int shape_round_top_ffffff = 0x7f080219;
    public static int shape_wifi_bord = 0x7f08021a;
    public static int share_nor = 0x7f08021b;
    public static int share_sel = 0x7f08021c;
    /**
     * The eleven smart_ names are consecutive, from smart_badge at 0x7f08021d to smart_wating at
     * 0x7f080227.
     */
    public static int smart_badge = 0x7f08021d;
    public static int smart_clear = 0x7f08021e;
    public static int smart_delay = 0x7f08021f;
    public static int smart_env = 0x7f080220;
    public static int smart_fail = 0x7f080221;
    public static int smart_link = 0x7f080222;
    public static int smart_push = 0x7f080223;
    public static int smart_scene = 0x7f080224;
    public static int smart_succeed = 0x7f080225;
    public static int smart_timer = 0x7f080226;
    public static int smart_wating = 0x7f080227;
    public static int start_up = 0x7f080228;
    public static int state_ing = 0x7f080229;
    public static int state_succeed = 0x7f08022a;
    public static int state_timeout = 0x7f08022b;
    public static int swing_nor = 0x7f08022c;
    public static int swing_sel = 0x7f08022d;
    public static int task_service_head = 0x7f08022e;
    public static int test_level_drawable = 0x7f08022f;
    /**
     * The four timeline_ names take 0x7f080230 to 0x7f080233, ordered line, mark, point, start by
     * their first differing letter.
     */
    public static int timeline_line = 0x7f080230;
    public static int timeline_mark = 0x7f080231;
    public static int timeline_point = 0x7f080232;
    public static int timeline_start = 0x7f080233;
    public static int toast_bg = 0x7f080234;
    public static int tooltip_frame_dark = 0x7f080235;
    public static int tooltip_frame_light = 0x7f080236;
    /**
     * The twenty-one ucrop_ names take 0x7f080237 through 0x7f08024b. The ucrop_ic_ variants sit
     * between ucrop_gallery_current and ucrop_rotate because 'i' falls between 'g' and 'r'.
     */
    public static int ucrop_crop = 0x7f080237;
    public static int ucrop_gallery_bg = 0x7f080238;
    public static int ucrop_gallery_current = 0x7f080239;
    public static int ucrop_ic_angle = 0x7f08023a;
    public static int ucrop_ic_crop = 0x7f08023b;
    public static int ucrop_ic_crop_unselected = 0x7f08023c;
    public static int ucrop_ic_cross = 0x7f08023d;
    public static int ucrop_ic_done = 0x7f08023e;
    public static int ucrop_ic_next = 0x7f08023f;
    public static int ucrop_ic_reset = 0x7f080240;
    public static int ucrop_ic_rotate = 0x7f080241;
    public static int ucrop_ic_rotate_unselected = 0x7f080242;
    public static int ucrop_ic_scale = 0x7f080243;
    public static int ucrop_ic_scale_unselected = 0x7f080244;
    public static int ucrop_rotate = 0x7f080245;
    public static int ucrop_scale = 0x7f080246;
    public static int ucrop_shadow_upside = 0x7f080247;
    public static int ucrop_vector_ic_crop = 0x7f080248;
    public static int ucrop_vector_loader = 0x7f080249;
    public static int ucrop_vector_loader_animated = 0x7f08024a;
    public static int ucrop_wrapper_controls_shape = 0x7f08024b;
    public static int wepay = 0x7f08024c;
    public static int wired_setup_preview = 0x7f08024d;
    /**
     * worker_call is the last and highest entry, 0x7f08024e, with entry index 590. With the first
     * field at 40, the 551 fields fill indices 40 through 590 with no gaps.
     */
    public static int worker_call = 0x7f08024e;

    /**
     * The private constructor and the final modifier on the class together mean no instance or
     * subclass can be created, so all use goes through the static fields.
     */
    private R$drawable() {
    }
}
