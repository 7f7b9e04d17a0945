/*
 * Maps style names to int identifiers in the format of Android's R classes, so code can refer to a
 * style by a checked Java name instead of a raw number. The class holds nothing but static int
 * fields set by constant initializers and a private constructor, so there is no control flow and
 * no call order to respect. Every field is static and not final, so the whole program shares one
 * mutable copy of each value. Listing order and value order differ: the ids follow their own
 * sequence, from 0x7f130000 on the first field to 0x7f130559 on the last.
 */
package com.mellalia.purihome;

/**
 * A final class whose only private constructor sits at the end of the body, so it can be neither
 * subclassed nor instantiated from outside; its members are all used statically. The dollar sign
 * is a legal identifier character, so source code writes R$style.SomeName. The field initializers
 * run once, during class initialization, which the JVM starts on the first read of any field, so
 * callers need no setup call before reading an id.
 */
public final class R$style {
    /**
     * Lowest id in the class: 0x7f130000, which is 2131951616 in decimal, as it would print in a
     * log. Any other field's decimal value is this number plus the low hexadecimal part. For
     * example, 0x7f130016 on AppTheme gives 2131951616 + 22 = 2131951638. The fields run from here
     * to the ucrop entries at the end, and with 1370 field declarations the span 0x7f130000 to
     * 0x7f130559 holds exactly 1370 values.
     */
    public static int AVLoadingIndicatorView = 0x7f130000;
    /**
     * The Large and Small variants take the next two ids, 0x7f130001 and 0x7f130002, so the three
     * AVLoadingIndicatorView entries form one block. Neighbouring values are not a contract: an id
     * should be read through its field and never computed by adding an offset to another field,
     * since nothing in the class ties one value to another.
     */
    public static int AVLoadingIndicatorView_Large = 0x7f130001;
    public static int AVLoadingIndicatorView_Small = 0x7f130002;
    /**
     * From the first field through AppTheme, twenty-three fields in a row, the listing order and
     * the value order agree, with ids climbing by one from 0x7f130000 to 0x7f130016. Further down
     * this stops holding, so no code should assume that an id's position in this listing predicts
     * its value.
     */
    public static int ActionMenuTextStyle = 0x7f130003;
    /**
     * Six Address names share the consecutive block 0x7f130004 to 0x7f130009: the plain Address
     * entry takes the lowest value and the underscore variants follow in listing order. Which
     * names the program uses cannot be seen from this class.
     */
    public static int Address = 0x7f130004;
    public static int Address_EditText = 0x7f130005;
    public static int Address_Item = 0x7f130006;
    public static int Address_Tab = 0x7f130007;
    public static int Address_TabLine = 0x7f130008;
    public static int Address_Text = 0x7f130009;
    /**
     * Here the plain and Light forms take the adjacent ids 0x7f13000a and 0x7f13000b. An id can be
     * handed to any int parameter, so the compiler cannot catch a mix-up between two such fields;
     * a wrong name only shows up at run time as a different style.
     */
    public static int AlertDialog_AppCompat = 0x7f13000a;
    public static int AlertDialog_AppCompat_Light = 0x7f13000b;
    /**
     * The Animation entries run from 0x7f13000c to 0x7f130014, nine fields in a row. Since each
     * field is a plain static int, a caller can also pull them in with a static import and write
     * the bare name; the read still goes through the field at run time.
     */
    public static int Animation_AppCompat_Dialog = 0x7f13000c;
    public static int Animation_AppCompat_DropDownUp = 0x7f13000d;
    public static int Animation_AppCompat_Tooltip = 0x7f13000e;
    public static int Animation_Design_BottomSheetDialog = 0x7f13000f;
    public static int Animation_Material3_BottomSheetDialog = 0x7f130010;
    public static int Animation_Material3_SideSheetDialog = 0x7f130011;
    public static int Animation_Material3_SideSheetDialog_Left = 0x7f130012;
    public static int Animation_Material3_SideSheetDialog_Right = 0x7f130013;
    public static int Animation_MaterialComponents_BottomSheetDialog = 0x7f130014;
    /**
     * AppBaseTheme at 0x7f130015 and AppTheme at 0x7f130016 end the low, in-order run. The next
     * field in the listing jumps far ahead in value, which shows where listing order and value
     * order split.
     */
    public static int AppBaseTheme = 0x7f130015;
    public static int AppTheme = 0x7f130016;
    /**
     * BaseAppTheme is listed right after AppTheme yet holds 0x7f130136, which is 0x136 - 0x16 =
     * 0x120, that is 288, above AppTheme. Together with the next field and Base_Setting_Item it
     * forms a small run, 0x7f130136 to 0x7f130138, that sits after the whole Base_ series in
     * value.
     */
    public static int BaseAppTheme = 0x7f130136;
    /**
     * BasePreferenceThemeOverlay takes 0x7f130137, one above BaseAppTheme. Because the field is
     * not final, its value is not a compile-time constant: callers read it from the class each
     * time instead of having the number copied into their own bytecode, and it cannot serve as a
     * case label in a switch statement, so tests against it need if/else or a lookup map.
     */
    public static int BasePreferenceThemeOverlay = 0x7f130137;
    /**
     * The Base_ series restarts the value count at 0x7f130017, one past AppTheme's 0x7f130016, so
     * in value order the Base_ entries follow the A-names directly, even though BaseAppTheme and
     * BasePreferenceThemeOverlay are listed between them.
     */
    public static int Base_AlertDialog_AppCompat = 0x7f130017;
    public static int Base_AlertDialog_AppCompat_Light = 0x7f130018;
    public static int Base_Animation_AppCompat_Dialog = 0x7f130019;
    public static int Base_Animation_AppCompat_DropDownUp = 0x7f13001a;
    public static int Base_Animation_AppCompat_Tooltip = 0x7f13001b;
    /**
     * Base_CardView holds 0x7f13001c; the two DialogWindowTitle entries below swap their value
     * order against their listing order.
     */
    public static int Base_CardView = 0x7f13001c;
    /**
     * Listed before Base_DialogWindowTitle_AppCompat yet one higher: 0x7f13001e against
     * 0x7f13001d. Pairs like this, where a longer name joined by a letter is listed before the
     * name joined by an underscore but gets the larger id, recur throughout the class.
     */
    public static int Base_DialogWindowTitleBackground_AppCompat = 0x7f13001e;
    public static int Base_DialogWindowTitle_AppCompat = 0x7f13001d;
    /**
     * Three MaterialAlertDialog title entries, for Icon, Panel and Text, take 0x7f13001f to
     * 0x7f130021 in listing order, right after the DialogWindowTitle pair.
     */
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f13001f;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130020;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130021;
    /**
     * Base_Setting_Item takes 0x7f130138, the top of the BaseAppTheme run, and so sits far from
     * its Base_ neighbours, whose ids stay below 0x7f130136. The next value after it, 0x7f130139,
     * belongs to Card.
     */
    public static int Base_Setting_Item = 0x7f130138;
    /**
     * The Base_TextAppearance entries fill 0x7f130022 through 0x7f130055 without a break: 0x55 -
     * 0x22 = 0x33 = 51, plus one gives 52 ids, one for each of the 52 fields in this run.
     */
    public static int Base_TextAppearance_AppCompat = 0x7f130022;
    public static int Base_TextAppearance_AppCompat_Body1 = 0x7f130023;
    public static int Base_TextAppearance_AppCompat_Body2 = 0x7f130024;
    public static int Base_TextAppearance_AppCompat_Button = 0x7f130025;
    public static int Base_TextAppearance_AppCompat_Caption = 0x7f130026;
    public static int Base_TextAppearance_AppCompat_Display1 = 0x7f130027;
    public static int Base_TextAppearance_AppCompat_Display2 = 0x7f130028;
    public static int Base_TextAppearance_AppCompat_Display3 = 0x7f130029;
    public static int Base_TextAppearance_AppCompat_Display4 = 0x7f13002a;
    public static int Base_TextAppearance_AppCompat_Headline = 0x7f13002b;
    public static int Base_TextAppearance_AppCompat_Inverse = 0x7f13002c;
    public static int Base_TextAppearance_AppCompat_Large = 0x7f13002d;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f13002e;
    /**
     * The two Light PopupMenu entries sit between Large_Inverse and Medium both in the listing and
     * in value, at 0x7f13002f and 0x7f130030, so this stretch keeps listing order and value order
     * together.
     */
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f13002f;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130030;
    public static int Base_TextAppearance_AppCompat_Medium = 0x7f130031;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f130032;
    public static int Base_TextAppearance_AppCompat_Menu = 0x7f130033;
    public static int Base_TextAppearance_AppCompat_SearchResult = 0x7f130034;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130035;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f130036;
    public static int Base_TextAppearance_AppCompat_Small = 0x7f130037;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f130038;
    public static int Base_TextAppearance_AppCompat_Subhead = 0x7f130039;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f13003a;
    /**
     * Title takes 0x7f13003b and Title_Inverse 0x7f13003c: a base name followed by its _Inverse
     * form takes two adjacent ids, and the same pattern holds for Large, Medium, Small and Subhead
     * above.
     */
    public static int Base_TextAppearance_AppCompat_Title = 0x7f13003b;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f13003c;
    public static int Base_TextAppearance_AppCompat_Tooltip = 0x7f13003d;
    /**
     * The Widget sub-entries continue the run from 0x7f13003e through 0x7f13004e. Their values
     * stay in listing order, so for this part of the run an id can be checked at a glance against
     * the field above it.
     */
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f13003e;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f13003f;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130040;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130041;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130042;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130043;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130044;
    public static int Base_TextAppearance_AppCompat_Widget_Button = 0x7f130045;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130046;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f130047;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f130048;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f130049;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13004a;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13004b;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13004c;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f13004d;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f13004e;
    /**
     * A single Material3 entry, 0x7f13004f, sits between the AppCompat and MaterialComponents text
     * appearances and keeps the run unbroken.
     */
    public static int Base_TextAppearance_Material3_Search = 0x7f13004f;
    public static int Base_TextAppearance_MaterialComponents_Button = 0x7f130050;
    public static int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f130051;
    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f130052;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130053;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130054;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130055;
    /**
     * The Base_ThemeOverlay entries come before Base_Theme_ in the listing yet hold higher ids:
     * 0x7f130087 to 0x7f130097, 17 values for 17 fields. The Base_Theme_ block below starts lower,
     * at 0x7f130056.
     */
    public static int Base_ThemeOverlay_AppCompat = 0x7f130087;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f130088;
    public static int Base_ThemeOverlay_AppCompat_Dark = 0x7f130089;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13008a;
    public static int Base_ThemeOverlay_AppCompat_Dialog = 0x7f13008b;
    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f13008c;
    public static int Base_ThemeOverlay_AppCompat_Light = 0x7f13008d;
    /**
     * The Material3 overlays continue the ThemeOverlay block at 0x7f13008e to 0x7f130092, followed
     * by the MaterialComponents overlays up to 0x7f130097.
     */
    public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x7f13008e;
    public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x7f13008f;
    public static int Base_ThemeOverlay_Material3_Dialog = 0x7f130090;
    public static int Base_ThemeOverlay_Material3_SideSheetDialog = 0x7f130091;
    public static int Base_ThemeOverlay_Material3_TextInputEditText = 0x7f130092;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f130093;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130094;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f130095;
    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f130096;
    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130097;
    /**
     * The Base_Theme_ block runs from 0x7f130056 to 0x7f130086: 0x86 - 0x56 = 48, plus one gives
     * 49 ids for the 49 fields in this block, so the block has no gaps even though some entries
     * inside it are out of listing order.
     */
    public static int Base_Theme_AppCompat = 0x7f130056;
    public static int Base_Theme_AppCompat_CompactMenu = 0x7f130057;
    public static int Base_Theme_AppCompat_Dialog = 0x7f130058;
    /**
     * DialogWhenLarge is listed before Dialog_Alert but takes 0x7f13005c, after the three Dialog_
     * entries at 0x7f130059 to 0x7f13005b. In value order all Dialog_ variants come first and
     * DialogWhenLarge follows them.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f13005c;
    public static int Base_Theme_AppCompat_Dialog_Alert = 0x7f130059;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f13005a;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f13005b;
    public static int Base_Theme_AppCompat_Light = 0x7f13005d;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f13005e;
    public static int Base_Theme_AppCompat_Light_Dialog = 0x7f13005f;
    /**
     * The Light variant follows the same pattern: Light_DialogWhenLarge holds 0x7f130063, above
     * Light_Dialog_Alert, FixedSize and MinWidth at 0x7f130060 to 0x7f130062.
     */
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f130063;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f130060;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f130061;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130062;
    /**
     * Dark and Light Material3 themes each take six ids, Dark 0x7f130064 to 0x7f130069 and Light
     * 0x7f13006a to 0x7f13006f, with DialogWhenLarge again placed after Dialog_FixedSize in value.
     */
    public static int Base_Theme_Material3_Dark = 0x7f130064;
    public static int Base_Theme_Material3_Dark_BottomSheetDialog = 0x7f130065;
    public static int Base_Theme_Material3_Dark_Dialog = 0x7f130066;
    /**
     * 0x7f130068 here against 0x7f130067 on the next field: listing and value order are swapped
     * once more, the same pattern as the AppCompat dialogs above.
     */
    public static int Base_Theme_Material3_Dark_DialogWhenLarge = 0x7f130068;
    public static int Base_Theme_Material3_Dark_Dialog_FixedSize = 0x7f130067;
    public static int Base_Theme_Material3_Dark_SideSheetDialog = 0x7f130069;
    public static int Base_Theme_Material3_Light = 0x7f13006a;
    public static int Base_Theme_Material3_Light_BottomSheetDialog = 0x7f13006b;
    public static int Base_Theme_Material3_Light_Dialog = 0x7f13006c;
    public static int Base_Theme_Material3_Light_DialogWhenLarge = 0x7f13006e;
    public static int Base_Theme_Material3_Light_Dialog_FixedSize = 0x7f13006d;
    public static int Base_Theme_Material3_Light_SideSheetDialog = 0x7f13006f;
    /**
     * The MaterialComponents themes take 0x7f130070 through 0x7f130082. Bridge entries sit right
     * after their base name in value, for example 0x7f130070 and 0x7f130071.
     */
    public static int Base_Theme_MaterialComponents = 0x7f130070;
    public static int Base_Theme_MaterialComponents_Bridge = 0x7f130071;
    public static int Base_Theme_MaterialComponents_CompactMenu = 0x7f130072;
    public static int Base_Theme_MaterialComponents_Dialog = 0x7f130073;
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f130078;
    public static int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f130074;
    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f130075;
    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f130076;
    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f130077;
    public static int Base_Theme_MaterialComponents_Light = 0x7f130079;
    public static int Base_Theme_MaterialComponents_Light_Bridge = 0x7f13007a;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f13007b;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13007c;
    public static int Base_Theme_MaterialComponents_Light_Dialog = 0x7f13007d;
    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130082;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f13007e;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13007f;
    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130080;
    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130081;
    /**
     * NoActionBar at 0x7f130083 and the three SplashScreen entries at 0x7f130084 to 0x7f130086
     * close the Base_Theme_ block; the next id, 0x7f130087, is the first Base_ThemeOverlay entry
     * listed further up.
     */
    public static int Base_Theme_NoActionBar = 0x7f130083;
    public static int Base_Theme_SplashScreen = 0x7f130084;
    public static int Base_Theme_SplashScreen_DayNight = 0x7f130085;
    public static int Base_Theme_SplashScreen_Light = 0x7f130086;
    /**
     * As with the unversioned names, the V14 overlays are listed first but numbered after the V14
     * themes: 0x7f1300a9 to 0x7f1300ad against 0x7f130098 to 0x7f1300a8.
     */
    public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1300a9;
    public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x7f1300aa;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f1300ab;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1300ac;
    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1300ad;
    /**
     * The V14 themes take 0x7f130098 to 0x7f1300a8, that is 0xa8 - 0x98 + 1 = 17 ids for 17
     * fields, starting one past the last Base_ThemeOverlay id 0x7f130097.
     */
    public static int Base_V14_Theme_Material3_Dark = 0x7f130098;
    public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x7f130099;
    public static int Base_V14_Theme_Material3_Dark_Dialog = 0x7f13009a;
    public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x7f13009b;
    public static int Base_V14_Theme_Material3_Light = 0x7f13009c;
    public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x7f13009d;
    public static int Base_V14_Theme_Material3_Light_Dialog = 0x7f13009e;
    public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x7f13009f;
    public static int Base_V14_Theme_MaterialComponents = 0x7f1300a0;
    public static int Base_V14_Theme_MaterialComponents_Bridge = 0x7f1300a1;
    public static int Base_V14_Theme_MaterialComponents_Dialog = 0x7f1300a2;
    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f1300a3;
    public static int Base_V14_Theme_MaterialComponents_Light = 0x7f1300a4;
    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f1300a5;
    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1300a6;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f1300a7;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1300a8;
    /**
     * A single V14 widget entry at 0x7f1300ae ends the V14 series; the V21 themes continue at
     * 0x7f1300af.
     */
    public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1300ae;
    /**
     * The V21 overlays are listed before the V21 themes but numbered 0x7f1300b7 to 0x7f1300b9,
     * after the themes at 0x7f1300af to 0x7f1300b6.
     */
    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1300b7;
    public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1300b8;
    public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x7f1300b9;
    public static int Base_V21_Theme_AppCompat = 0x7f1300af;
    public static int Base_V21_Theme_AppCompat_Dialog = 0x7f1300b0;
    public static int Base_V21_Theme_AppCompat_Light = 0x7f1300b1;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1300b2;
    public static int Base_V21_Theme_MaterialComponents = 0x7f1300b3;
    public static int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1300b4;
    public static int Base_V21_Theme_MaterialComponents_Light = 0x7f1300b5;
    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1300b6;
    /**
     * V22 and V23 each add a plain and a Light theme: 0x7f1300ba and 0x7f1300bb, then 0x7f1300bc
     * and 0x7f1300bd.
     */
    public static int Base_V22_Theme_AppCompat = 0x7f1300ba;
    public static int Base_V22_Theme_AppCompat_Light = 0x7f1300bb;
    public static int Base_V23_Theme_AppCompat = 0x7f1300bc;
    public static int Base_V23_Theme_AppCompat_Light = 0x7f1300bd;
    /**
     * The V24 Material3 entries take 0x7f1300be to 0x7f1300c1, four in listing order.
     */
    public static int Base_V24_Theme_Material3_Dark = 0x7f1300be;
    public static int Base_V24_Theme_Material3_Dark_Dialog = 0x7f1300bf;
    public static int Base_V24_Theme_Material3_Light = 0x7f1300c0;
    public static int Base_V24_Theme_Material3_Light_Dialog = 0x7f1300c1;
    /**
     * The V26 entries take 0x7f1300c2 to 0x7f1300c4 and the V28 entries 0x7f1300c5 and 0x7f1300c6,
     * still climbing by one.
     */
    public static int Base_V26_Theme_AppCompat = 0x7f1300c2;
    public static int Base_V26_Theme_AppCompat_Light = 0x7f1300c3;
    public static int Base_V26_Widget_AppCompat_Toolbar = 0x7f1300c4;
    public static int Base_V28_Theme_AppCompat = 0x7f1300c5;
    public static int Base_V28_Theme_AppCompat_Light = 0x7f1300c6;
    /**
     * The V7 entries are listed after V28 and also numbered after it, 0x7f1300c7 to 0x7f1300ce.
     * Names are not ordered by the number in them, so V7 lands after V14 through V28, and this
     * overlay is listed first while it holds 0x7f1300cb, above the four V7 themes at 0x7f1300c7 to
     * 0x7f1300ca.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1300cb;
    public static int Base_V7_Theme_AppCompat = 0x7f1300c7;
    public static int Base_V7_Theme_AppCompat_Dialog = 0x7f1300c8;
    public static int Base_V7_Theme_AppCompat_Light = 0x7f1300c9;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1300ca;
    /**
     * The V7 widgets finish the block at 0x7f1300cc to 0x7f1300ce; 0x7f1300cf, the next id, opens
     * Base_Widget_AppCompat.
     */
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1300cc;
    public static int Base_V7_Widget_AppCompat_EditText = 0x7f1300cd;
    public static int Base_V7_Widget_AppCompat_Toolbar = 0x7f1300ce;
    /**
     * The Base_Widget_AppCompat entries run from 0x7f1300cf to 0x7f130108, mostly in listing
     * order; the ButtonBar pair below is the one break.
     */
    public static int Base_Widget_AppCompat_ActionBar = 0x7f1300cf;
    public static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1300d0;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1300d1;
    public static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1300d2;
    public static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1300d3;
    public static int Base_Widget_AppCompat_ActionButton = 0x7f1300d4;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1300d5;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1300d6;
    public static int Base_Widget_AppCompat_ActionMode = 0x7f1300d7;
    public static int Base_Widget_AppCompat_ActivityChooserView = 0x7f1300d8;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1300d9;
    public static int Base_Widget_AppCompat_Button = 0x7f1300da;
    /**
     * ButtonBar is listed before Button_Borderless but holds 0x7f1300e0, after all five Button_
     * entries at 0x7f1300db to 0x7f1300df.
     */
    public static int Base_Widget_AppCompat_ButtonBar = 0x7f1300e0;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1300e1;
    public static int Base_Widget_AppCompat_Button_Borderless = 0x7f1300db;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1300dc;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1300dd;
    public static int Base_Widget_AppCompat_Button_Colored = 0x7f1300de;
    public static int Base_Widget_AppCompat_Button_Small = 0x7f1300df;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1300e2;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1300e3;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1300e4;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1300e5;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1300e6;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1300e7;
    public static int Base_Widget_AppCompat_EditText = 0x7f1300e8;
    public static int Base_Widget_AppCompat_ImageButton = 0x7f1300e9;
    /**
     * The Light ActionBar and PopupMenu entries take 0x7f1300ea to 0x7f1300f1 and follow the
     * non-Light entries in both listing and value.
     */
    public static int Base_Widget_AppCompat_Light_ActionBar = 0x7f1300ea;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1300eb;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1300ec;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1300ed;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1300ee;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1300ef;
    public static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1300f0;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1300f1;
    public static int Base_Widget_AppCompat_ListMenuView = 0x7f1300f2;
    public static int Base_Widget_AppCompat_ListPopupWindow = 0x7f1300f3;
    public static int Base_Widget_AppCompat_ListView = 0x7f1300f4;
    public static int Base_Widget_AppCompat_ListView_DropDown = 0x7f1300f5;
    public static int Base_Widget_AppCompat_ListView_Menu = 0x7f1300f6;
    public static int Base_Widget_AppCompat_PopupMenu = 0x7f1300f7;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1300f8;
    public static int Base_Widget_AppCompat_PopupWindow = 0x7f1300f9;
    /**
     * The ProgressBar, RatingBar, SearchView, SeekBar and Spinner entries continue the run from
     * 0x7f1300fa to 0x7f130104 without gaps, one id per field.
     */
    public static int Base_Widget_AppCompat_ProgressBar = 0x7f1300fa;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1300fb;
    public static int Base_Widget_AppCompat_RatingBar = 0x7f1300fc;
    public static int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1300fd;
    public static int Base_Widget_AppCompat_RatingBar_Small = 0x7f1300fe;
    public static int Base_Widget_AppCompat_SearchView = 0x7f1300ff;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f130100;
    public static int Base_Widget_AppCompat_SeekBar = 0x7f130101;
    public static int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f130102;
    public static int Base_Widget_AppCompat_Spinner = 0x7f130103;
    public static int Base_Widget_AppCompat_Spinner_Underlined = 0x7f130104;
    public static int Base_Widget_AppCompat_TextView = 0x7f130105;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f130106;
    public static int Base_Widget_AppCompat_Toolbar = 0x7f130107;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f130108;
    /**
     * The Design TabLayout entry holds 0x7f130109, between the last AppCompat widget at 0x7f130108
     * and the first Material3 widget at 0x7f13010a.
     */
    public static int Base_Widget_Design_TabLayout = 0x7f130109;
    /**
     * Base_Widget_Material3 spans 0x7f13010a to 0x7f130123; the size variants of each button
     * family, Icon, Large, Medium and Small, get consecutive ids after their base entry.
     */
    public static int Base_Widget_Material3_ActionBar_Solid = 0x7f13010a;
    public static int Base_Widget_Material3_ActionMode = 0x7f13010b;
    public static int Base_Widget_Material3_BottomNavigationView = 0x7f13010c;
    public static int Base_Widget_Material3_CardView = 0x7f13010d;
    public static int Base_Widget_Material3_Chip = 0x7f13010e;
    public static int Base_Widget_Material3_CollapsingToolbar = 0x7f13010f;
    public static int Base_Widget_Material3_CompoundButton_CheckBox = 0x7f130110;
    public static int Base_Widget_Material3_CompoundButton_RadioButton = 0x7f130111;
    public static int Base_Widget_Material3_CompoundButton_Switch = 0x7f130112;
    public static int Base_Widget_Material3_DockedToolbar = 0x7f130113;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton = 0x7f130114;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x7f130115;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Large = 0x7f130116;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Medium = 0x7f130117;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Small = 0x7f130118;
    public static int Base_Widget_Material3_FloatingActionButton = 0x7f130119;
    public static int Base_Widget_Material3_FloatingActionButton_Large = 0x7f13011a;
    public static int Base_Widget_Material3_FloatingActionButton_Medium = 0x7f13011b;
    public static int Base_Widget_Material3_FloatingActionButton_Small = 0x7f13011c;
    public static int Base_Widget_Material3_FloatingToolbar = 0x7f13011d;
    public static int Base_Widget_Material3_Light_ActionBar_Solid = 0x7f13011e;
    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x7f13011f;
    public static int Base_Widget_Material3_Snackbar = 0x7f130120;
    public static int Base_Widget_Material3_TabLayout = 0x7f130121;
    public static int Base_Widget_Material3_TabLayout_OnSurface = 0x7f130122;
    public static int Base_Widget_Material3_TabLayout_Secondary = 0x7f130123;
    /**
     * Base_Widget_MaterialComponents spans 0x7f130124 to 0x7f130131, in listing order.
     */
    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f130124;
    public static int Base_Widget_MaterialComponents_CheckedTextView = 0x7f130125;
    public static int Base_Widget_MaterialComponents_Chip = 0x7f130126;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f130127;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f130128;
    public static int Base_Widget_MaterialComponents_PopupMenu = 0x7f130129;
    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f13012a;
    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f13012b;
    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f13012c;
    public static int Base_Widget_MaterialComponents_Slider = 0x7f13012d;
    public static int Base_Widget_MaterialComponents_Snackbar = 0x7f13012e;
    public static int Base_Widget_MaterialComponents_TextInputEditText = 0x7f13012f;
    public static int Base_Widget_MaterialComponents_TextInputLayout = 0x7f130130;
    public static int Base_Widget_MaterialComponents_TextView = 0x7f130131;
    /**
     * The lowercase-v entries are listed after Base_Widget and numbered there too: v21 takes
     * 0x7f130132 and 0x7f130133 and v27 takes 0x7f130134 and 0x7f130135, right before the
     * BaseAppTheme run at 0x7f130136.
     */
    public static int Base_v21_Theme_SplashScreen = 0x7f130132;
    public static int Base_v21_Theme_SplashScreen_Light = 0x7f130133;
    public static int Base_v27_Theme_SplashScreen = 0x7f130134;
    public static int Base_v27_Theme_SplashScreen_Light = 0x7f130135;
    /**
     * Card opens at 0x7f130139, one past Base_Setting_Item. Card and its four underscore variants
     * take 0x7f130139 to 0x7f13013d.
     */
    public static int Card = 0x7f130139;
    public static int Card_Content = 0x7f13013a;
    public static int Card_ImageButton = 0x7f13013b;
    public static int Card_Name = 0x7f13013c;
    public static int Card_Wrap = 0x7f13013d;
    /**
     * CardView is listed after Card_Wrap and also numbered after it, at 0x7f13013e, with Dark and
     * Light following at 0x7f13013f and 0x7f130140.
     */
    public static int CardView = 0x7f13013e;
    public static int CardView_Dark = 0x7f13013f;
    public static int CardView_Light = 0x7f130140;
    /**
     * DH holds 0x7f130141; the DH_ entries take 0x7f130142 to 0x7f130147, while DHCardStyle and
     * DHEditTextStyle, listed first, come after them at 0x7f130148 and 0x7f130149.
     */
    public static int DH = 0x7f130141;
    public static int DHCardStyle = 0x7f130148;
    public static int DHEditTextStyle = 0x7f130149;
    public static int DH_Bottom = 0x7f130142;
    public static int DH_Bottom_Animation = 0x7f130143;
    public static int DH_Center = 0x7f130144;
    public static int DH_Center_Animation = 0x7f130145;
    public static int DH_Dialog = 0x7f130146;
    public static int DH_Dialog_Bottom_Item = 0x7f130147;
    /**
     * DisableScrollFade at 0x7f13014a and HomeStyle at 0x7f13014b are single entries between the
     * DH block and the Line block.
     */
    public static int DisableScrollFade = 0x7f13014a;
    public static int HomeStyle = 0x7f13014b;
    /**
     * The three Line entries take 0x7f13014c to 0x7f13014e; their suffixes are kept as written in
     * the field names and are only part of the identifier.
     */
    public static int Line = 0x7f13014c;
    public static int Line_e3e3e3 = 0x7f13014d;
    public static int Line_ececec = 0x7f13014e;
    /**
     * Login takes 0x7f13014f and its two EditText variants 0x7f130150 and 0x7f130151.
     */
    public static int Login = 0x7f13014f;
    public static int Login_EditText = 0x7f130150;
    public static int Login_PwdEditText = 0x7f130151;
    /**
     * The Material3 alert dialog entries take ten ids, 0x7f130152 to 0x7f13015b; each
     * CenterStacked variant sits right after its plain form, for example Body_Text at 0x7f130154
     * and Body_Text_CenterStacked at 0x7f130155.
     */
    public static int MaterialAlertDialog_Material3 = 0x7f130152;
    public static int MaterialAlertDialog_Material3_Animation = 0x7f130153;
    public static int MaterialAlertDialog_Material3_Body_Text = 0x7f130154;
    public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x7f130155;
    public static int MaterialAlertDialog_Material3_Title_Icon = 0x7f130156;
    public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x7f130157;
    public static int MaterialAlertDialog_Material3_Title_Panel = 0x7f130158;
    public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x7f130159;
    public static int MaterialAlertDialog_Material3_Title_Text = 0x7f13015a;
    public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x7f13015b;
    /**
     * The MaterialComponents alert dialog entries take the next ten ids, 0x7f13015c to 0x7f130165,
     * in listing order.
     */
    public static int MaterialAlertDialog_MaterialComponents = 0x7f13015c;
    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f13015d;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f13015e;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f13015f;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130160;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f130161;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130162;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f130163;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130164;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f130165;
    /**
     * Mine_Setting_Item and Mine_Setting_Line take 0x7f130166 and 0x7f130167; Base_Setting_Item,
     * at 0x7f130138, is a separate field with its own value.
     */
    public static int Mine_Setting_Item = 0x7f130166;
    public static int Mine_Setting_Line = 0x7f130167;
    /**
     * Six Motion entries take 0x7f130168 to 0x7f13016d, grouped as Default, Fast and Slow, each
     * with an Effects id followed by a Spatial id.
     */
    public static int Motion_Material3_Spring_Standard_Default_Effects = 0x7f130168;
    public static int Motion_Material3_Spring_Standard_Default_Spatial = 0x7f130169;
    public static int Motion_Material3_Spring_Standard_Fast_Effects = 0x7f13016a;
    public static int Motion_Material3_Spring_Standard_Fast_Spatial = 0x7f13016b;
    public static int Motion_Material3_Spring_Standard_Slow_Effects = 0x7f13016c;
    public static int Motion_Material3_Spring_Standard_Slow_Spatial = 0x7f13016d;
    /**
     * NextButtonStyle at 0x7f13016e is followed by the Order block, 0x7f13016f to 0x7f130175,
     * where Order_card, the only lowercase suffix in the block, takes the top value 0x7f130175.
     */
    public static int NextButtonStyle = 0x7f13016e;
    public static int Order = 0x7f13016f;
    public static int Order_ActionText = 0x7f130170;
    public static int Order_DetailServiceText = 0x7f130171;
    public static int Order_TabLayout = 0x7f130172;
    public static int Order_TabText = 0x7f130173;
    public static int Order_Text = 0x7f130174;
    public static int Order_card = 0x7f130175;
    /**
     * OverflowMenuStyle holds 0x7f130176, between the Order block and the Picture entries.
     */
    public static int OverflowMenuStyle = 0x7f130176;
    /**
     * The three PictureTheme entries are listed before Picture_Theme but hold 0x7f13017b to
     * 0x7f13017d, after the four Picture_Theme ids 0x7f130177 to 0x7f13017a.
     */
    public static int PictureThemeDialogFragmentAnim = 0x7f13017b;
    public static int PictureThemeDialogWindowStyle = 0x7f13017c;
    public static int PictureThemeWindowStyle = 0x7f13017d;
    public static int Picture_Theme_AlertDialog = 0x7f130177;
    public static int Picture_Theme_Dialog = 0x7f130178;
    public static int Picture_Theme_Dialog_AudioStyle = 0x7f130179;
    public static int Picture_Theme_Translucent = 0x7f13017a;
    /**
     * The Platform entries cover 0x7f13017e to 0x7f13018b: 0x8b - 0x7e + 1 = 14 ids for 14 fields.
     */
    public static int Platform_AppCompat = 0x7f13017e;
    public static int Platform_AppCompat_Light = 0x7f13017f;
    public static int Platform_MaterialComponents = 0x7f130180;
    public static int Platform_MaterialComponents_Dialog = 0x7f130181;
    public static int Platform_MaterialComponents_Light = 0x7f130182;
    public static int Platform_MaterialComponents_Light_Dialog = 0x7f130183;
    public static int Platform_ThemeOverlay_AppCompat = 0x7f130184;
    public static int Platform_ThemeOverlay_AppCompat_Dark = 0x7f130185;
    public static int Platform_ThemeOverlay_AppCompat_Light = 0x7f130186;
    public static int Platform_V21_AppCompat = 0x7f130187;
    public static int Platform_V21_AppCompat_Light = 0x7f130188;
    public static int Platform_V25_AppCompat = 0x7f130189;
    public static int Platform_V25_AppCompat_Light = 0x7f13018a;
    public static int Platform_Widget_AppCompat_Spinner = 0x7f13018b;
    /**
     * Pop_Item at 0x7f13018c and Preference at 0x7f13018d come directly before the Preference_
     * variants, which start at 0x7f13018e.
     */
    public static int Pop_Item = 0x7f13018c;
    public static int Preference = 0x7f13018d;
    /**
     * The five compound Preference names, listed here from PreferenceCategoryTitleTextStyle to
     * PreferenceThemeOverlay_v14_Material, hold 0x7f1301a3 to 0x7f1301ab, after all twenty-one
     * Preference_ entries at 0x7f13018e to 0x7f1301a2.
     */
    public static int PreferenceCategoryTitleTextStyle = 0x7f1301a3;
    public static int PreferenceFragment = 0x7f1301a4;
    public static int PreferenceFragmentList = 0x7f1301a6;
    public static int PreferenceFragmentList_Material = 0x7f1301a7;
    public static int PreferenceFragment_Material = 0x7f1301a5;
    public static int PreferenceSummaryTextStyle = 0x7f1301a8;
    public static int PreferenceThemeOverlay = 0x7f1301a9;
    public static int PreferenceThemeOverlay_v14 = 0x7f1301aa;
    public static int PreferenceThemeOverlay_v14_Material = 0x7f1301ab;
    public static int Preference_Category = 0x7f13018e;
    public static int Preference_Category_Material = 0x7f13018f;
    public static int Preference_CheckBoxPreference = 0x7f130190;
    public static int Preference_CheckBoxPreference_Material = 0x7f130191;
    public static int Preference_DialogPreference = 0x7f130192;
    public static int Preference_DialogPreference_EditTextPreference = 0x7f130193;
    public static int Preference_DialogPreference_EditTextPreference_Material = 0x7f130194;
    public static int Preference_DialogPreference_Material = 0x7f130195;
    public static int Preference_DropDown = 0x7f130196;
    public static int Preference_DropDown_Material = 0x7f130197;
    public static int Preference_Information = 0x7f130198;
    public static int Preference_Information_Material = 0x7f130199;
    public static int Preference_Material = 0x7f13019a;
    public static int Preference_PreferenceScreen = 0x7f13019b;
    public static int Preference_PreferenceScreen_Material = 0x7f13019c;
    public static int Preference_SeekBarPreference = 0x7f13019d;
    public static int Preference_SeekBarPreference_Material = 0x7f13019e;
    /**
     * SwitchPreference holds 0x7f13019f but SwitchPreference_Material, listed three fields later,
     * holds 0x7f1301a0, while the two Compat entries between them take 0x7f1301a1 and 0x7f1301a2,
     * so here the listing order leaves the value order.
     */
    public static int Preference_SwitchPreference = 0x7f13019f;
    public static int Preference_SwitchPreferenceCompat = 0x7f1301a1;
    public static int Preference_SwitchPreferenceCompat_Material = 0x7f1301a2;
    public static int Preference_SwitchPreference_Material = 0x7f1301a0;
    /**
     * PushDialogStyle takes 0x7f1301ac, one past the last compound Preference entry.
     */
    public static int PushDialogStyle = 0x7f1301ac;
    /**
     * The RtlOverlay entries take 0x7f1301ad to 0x7f1301bb; SearchView_MagIcon is listed before
     * Search_DropDown but takes the top id 0x7f1301bb, after the five Search_DropDown ids
     * 0x7f1301b6 to 0x7f1301ba.
     */
    public static int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1301ad;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1301ae;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1301af;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1301b0;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1301b1;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1301b2;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1301b3;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1301b4;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1301b5;
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1301bb;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1301b6;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1301b7;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1301b8;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1301b9;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1301ba;
    /**
     * The two RtlUnderlay entries take 0x7f1301bc and 0x7f1301bd; ScrollViewStyle follows at
     * 0x7f1301be.
     */
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1301bc;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1301bd;
    public static int ScrollViewStyle = 0x7f1301be;
    /**
     * The ShapeAppearanceOverlay entries are listed before ShapeAppearance_ but hold 0x7f130207 to
     * 0x7f130219, after the ShapeAppearance_ block at 0x7f1301bf to 0x7f130206.
     */
    public static int ShapeAppearanceOverlay_Material3_Button = 0x7f130207;
    public static int ShapeAppearanceOverlay_Material3_Chip = 0x7f130208;
    public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x7f130209;
    public static int ShapeAppearanceOverlay_Material3_Corner_Left = 0x7f13020a;
    public static int ShapeAppearanceOverlay_Material3_Corner_Right = 0x7f13020b;
    public static int ShapeAppearanceOverlay_Material3_Corner_Top = 0x7f13020c;
    public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x7f13020d;
    public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x7f13020e;
    public static int ShapeAppearanceOverlay_Material3_SearchBar = 0x7f13020f;
    public static int ShapeAppearanceOverlay_Material3_SearchView = 0x7f130210;
    public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x7f130211;
    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f130212;
    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f130213;
    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f130214;
    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f130215;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f130216;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f130217;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f130218;
    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f130219;
    /**
     * ShapeAppearance_ begins at 0x7f1301bf, one past ScrollViewStyle, and its 72 ids run to
     * 0x7f130206: 0x206 - 0x1bf = 0x47 = 71, plus one gives 72.
     */
    public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x7f1301bf;
    public static int ShapeAppearance_M3_Comp_Badge_Shape = 0x7f1301c0;
    public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x7f1301c1;
    /**
     * ButtonGroup is listed before the Button_ entries yet holds 0x7f1301cc, after the ten Button_
     * ids 0x7f1301c2 to 0x7f1301cb.
     */
    public static int ShapeAppearance_M3_Comp_ButtonGroup_Connected_Small_Container_Shape = 0x7f1301cc;
    public static int ShapeAppearance_M3_Comp_Button_Large_Container_Shape_Round = 0x7f1301c2;
    public static int ShapeAppearance_M3_Comp_Button_Large_Selected_Container_Shape_Square = 0x7f1301c3;
    public static int ShapeAppearance_M3_Comp_Button_Medium_Container_Shape_Round = 0x7f1301c4;
    public static int ShapeAppearance_M3_Comp_Button_Medium_Selected_Container_Shape_Square = 0x7f1301c5;
    public static int ShapeAppearance_M3_Comp_Button_Small_Container_Shape_Round = 0x7f1301c6;
    public static int ShapeAppearance_M3_Comp_Button_Small_Selected_Container_Shape_Square = 0x7f1301c7;
    public static int ShapeAppearance_M3_Comp_Button_Xlarge_Container_Shape_Round = 0x7f1301c8;
    public static int ShapeAppearance_M3_Comp_Button_Xlarge_Selected_Container_Shape_Square = 0x7f1301c9;
    public static int ShapeAppearance_M3_Comp_Button_Xsmall_Container_Shape_Round = 0x7f1301ca;
    public static int ShapeAppearance_M3_Comp_Button_Xsmall_Selected_Container_Shape_Square = 0x7f1301cb;
    public static int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 0x7f1301cd;
    /**
     * The IconButton shapes pair a Round and a Selected Square id for each size, taking ten ids in
     * listing order from 0x7f1301ce to 0x7f1301d7.
     */
    public static int ShapeAppearance_M3_Comp_IconButton_Large_Container_Shape_Round = 0x7f1301ce;
    public static int ShapeAppearance_M3_Comp_IconButton_Large_Selected_Container_Shape_Square = 0x7f1301cf;
    public static int ShapeAppearance_M3_Comp_IconButton_Medium_Container_Shape_Round = 0x7f1301d0;
    public static int ShapeAppearance_M3_Comp_IconButton_Medium_Selected_Container_Shape_Square = 0x7f1301d1;
    public static int ShapeAppearance_M3_Comp_IconButton_Small_Container_Shape_Round = 0x7f1301d2;
    public static int ShapeAppearance_M3_Comp_IconButton_Small_Selected_Container_Shape_Square = 0x7f1301d3;
    public static int ShapeAppearance_M3_Comp_IconButton_Xlarge_Container_Shape_Round = 0x7f1301d4;
    public static int ShapeAppearance_M3_Comp_IconButton_Xlarge_Selected_Container_Shape_Square = 0x7f1301d5;
    public static int ShapeAppearance_M3_Comp_IconButton_Xsmall_Container_Shape_Round = 0x7f1301d6;
    public static int ShapeAppearance_M3_Comp_IconButton_Xsmall_Selected_Container_Shape_Square = 0x7f1301d7;
    public static int ShapeAppearance_M3_Comp_NavBar_Container_Shape = 0x7f1301d8;
    public static int ShapeAppearance_M3_Comp_NavBar_Item_ActiveIndicator_Shape = 0x7f1301d9;
    public static int ShapeAppearance_M3_Comp_NavRail_Collapsed_Container_Shape = 0x7f1301da;
    public static int ShapeAppearance_M3_Comp_NavRail_Expanded_Container_Shape = 0x7f1301db;
    public static int ShapeAppearance_M3_Comp_NavRail_Item_ActiveIndicator_Shape = 0x7f1301dc;
    public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 0x7f1301dd;
    public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x7f1301de;
    public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x7f1301df;
    public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x7f1301e0;
    public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x7f1301e1;
    public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x7f1301e2;
    public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x7f1301e3;
    public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x7f1301e4;
    public static int ShapeAppearance_M3_Comp_Toolbar_Docked_Container_Shape = 0x7f1301e5;
    public static int ShapeAppearance_M3_Comp_Toolbar_Floating_Container_Shape = 0x7f1301e6;
    public static int ShapeAppearance_M3_Comp_Toolbar_Vibrant_Vibrant_Container_Shape = 0x7f1301e7;
    /**
     * The ten Sys corner sizes take 0x7f1301e8 to 0x7f1301f1, and the ten Material3 corners below
     * repeat the same names at 0x7f1301f2 to 0x7f1301fb, so a name with the same suffix in the
     * other group has a different id.
     */
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraExtraLarge = 0x7f1301e8;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x7f1301e9;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLargeIncreased = 0x7f1301ea;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x7f1301eb;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x7f1301ec;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x7f1301ed;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_LargeIncreased = 0x7f1301ee;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x7f1301ef;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x7f1301f0;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x7f1301f1;
    public static int ShapeAppearance_Material3_Corner_ExtraExtraLarge = 0x7f1301f2;
    public static int ShapeAppearance_Material3_Corner_ExtraLarge = 0x7f1301f3;
    public static int ShapeAppearance_Material3_Corner_ExtraLargeIncreased = 0x7f1301f4;
    public static int ShapeAppearance_Material3_Corner_ExtraSmall = 0x7f1301f5;
    public static int ShapeAppearance_Material3_Corner_Full = 0x7f1301f6;
    public static int ShapeAppearance_Material3_Corner_Large = 0x7f1301f7;
    public static int ShapeAppearance_Material3_Corner_LargeIncreased = 0x7f1301f8;
    public static int ShapeAppearance_Material3_Corner_Medium = 0x7f1301f9;
    public static int ShapeAppearance_Material3_Corner_None = 0x7f1301fa;
    public static int ShapeAppearance_Material3_Corner_Small = 0x7f1301fb;
    /**
     * The component and tooltip shapes continue from 0x7f1301fc; the MaterialComponents shape
     * entries close the block at 0x7f130206.
     */
    public static int ShapeAppearance_Material3_LargeComponent = 0x7f1301fc;
    public static int ShapeAppearance_Material3_MediumComponent = 0x7f1301fd;
    public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x7f1301fe;
    public static int ShapeAppearance_Material3_SmallComponent = 0x7f1301ff;
    public static int ShapeAppearance_Material3_Tooltip = 0x7f130200;
    public static int ShapeAppearance_MaterialComponents = 0x7f130201;
    public static int ShapeAppearance_MaterialComponents_Badge = 0x7f130202;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f130203;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f130204;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f130205;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 0x7f130206;
    /**
     * Smart and its two TabLayout and TabText variants take 0x7f13021a to 0x7f13021c, one past the
     * last ShapeAppearanceOverlay id 0x7f130219.
     */
    public static int Smart = 0x7f13021a;
    public static int Smart_TabLayout = 0x7f13021b;
    public static int Smart_TabText = 0x7f13021c;
    /**
     * Space, SplashStyle, the two SubTitle entries, TabLayoutStyle and TabTextAppearance take six
     * consecutive ids, 0x7f13021d to 0x7f130222.
     */
    public static int Space = 0x7f13021d;
    public static int SplashStyle = 0x7f13021e;
    public static int SubTitleDarkStyle = 0x7f13021f;
    public static int SubTitleLightStyle = 0x7f130220;
    public static int TabLayoutStyle = 0x7f130221;
    public static int TabTextAppearance = 0x7f130222;
    /**
     * The TextAppearance_AppCompat entries begin at 0x7f130223. These fields sit apart from
     * Base_TextAppearance_AppCompat, whose ids are 0x7f130022 to 0x7f130055, so the same suffix
     * under the two prefixes names two different ids.
     */
    public static int TextAppearance_AppCompat = 0x7f130223;
    public static int TextAppearance_AppCompat_Body1 = 0x7f130224;
    public static int TextAppearance_AppCompat_Body2 = 0x7f130225;
    public static int TextAppearance_AppCompat_Button = 0x7f130226;
    public static int TextAppearance_AppCompat_Caption = 0x7f130227;
    public static int TextAppearance_AppCompat_Display1 = 0x7f130228;
    public static int TextAppearance_AppCompat_Display2 = 0x7f130229;
    public static int TextAppearance_AppCompat_Display3 = 0x7f13022a;
    public static int TextAppearance_AppCompat_Display4 = 0x7f13022b;
    public static int TextAppearance_AppCompat_Headline = 0x7f13022c;
    public static int TextAppearance_AppCompat_Inverse = 0x7f13022d;
    public static int TextAppearance_AppCompat_Large = 0x7f13022e;
    public static int TextAppearance_AppCompat_Large_Inverse = 0x7f13022f;
    /**
     * The Light SearchResult and PopupMenu entries sit between Large_Inverse and Medium, as in the
     * Base_ version, and keep value order here at 0x7f130230 to 0x7f130233.
     */
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f130230;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f130231;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130232;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130233;
    public static int TextAppearance_AppCompat_Medium = 0x7f130234;
    public static int TextAppearance_AppCompat_Medium_Inverse = 0x7f130235;
    public static int TextAppearance_AppCompat_Menu = 0x7f130236;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130237;
    public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f130238;
    public static int TextAppearance_AppCompat_Small = 0x7f130239;
    public static int TextAppearance_AppCompat_Small_Inverse = 0x7f13023a;
    public static int TextAppearance_AppCompat_Subhead = 0x7f13023b;
    public static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f13023c;
    public static int TextAppearance_AppCompat_Title = 0x7f13023d;
    public static int TextAppearance_AppCompat_Title_Inverse = 0x7f13023e;
    public static int TextAppearance_AppCompat_Tooltip = 0x7f13023f;
    /**
     * The ActionMode entries here include Inverse variants, four fields from 0x7f130245 to
     * 0x7f130248, so this block has more fields than its Base_ counterpart.
     */
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130240;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130241;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130242;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130243;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130244;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130245;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f130246;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130247;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f130248;
    public static int TextAppearance_AppCompat_Widget_Button = 0x7f130249;
    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f13024a;
    public static int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13024b;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13024c;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f13024d;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13024e;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13024f;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f130250;
    public static int TextAppearance_AppCompat_Widget_Switch = 0x7f130251;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130252;
    /**
     * The Compat notification entries take ten ids, 0x7f130253 to 0x7f13025c, each Media variant
     * directly after its plain form.
     */
    public static int TextAppearance_Compat_Notification = 0x7f130253;
    public static int TextAppearance_Compat_Notification_Info = 0x7f130254;
    public static int TextAppearance_Compat_Notification_Info_Media = 0x7f130255;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f130256;
    public static int TextAppearance_Compat_Notification_Line2_Media = 0x7f130257;
    public static int TextAppearance_Compat_Notification_Media = 0x7f130258;
    public static int TextAppearance_Compat_Notification_Time = 0x7f130259;
    public static int TextAppearance_Compat_Notification_Time_Media = 0x7f13025a;
    public static int TextAppearance_Compat_Notification_Title = 0x7f13025b;
    public static int TextAppearance_Compat_Notification_Title_Media = 0x7f13025c;
    /**
     * The Design text appearances take 0x7f13025d to 0x7f130267, eleven fields in listing order.
     */
    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f13025d;
    public static int TextAppearance_Design_Counter = 0x7f13025e;
    public static int TextAppearance_Design_Counter_Overflow = 0x7f13025f;
    public static int TextAppearance_Design_Error = 0x7f130260;
    public static int TextAppearance_Design_HelperText = 0x7f130261;
    public static int TextAppearance_Design_Hint = 0x7f130262;
    public static int TextAppearance_Design_Placeholder = 0x7f130263;
    public static int TextAppearance_Design_Prefix = 0x7f130264;
    public static int TextAppearance_Design_Snackbar_Message = 0x7f130265;
    public static int TextAppearance_Design_Suffix = 0x7f130266;
    public static int TextAppearance_Design_Tab = 0x7f130267;
    /**
     * The Typescale entries pair each size with an Emphasized variant: fifteen pairs, 30 ids from
     * 0x7f130268 to 0x7f130285, where 0x285 - 0x268 + 1 = 30.
     */
    public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x7f130268;
    public static int TextAppearance_M3_Sys_Typescale_BodyLarge_Emphasized = 0x7f130269;
    public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x7f13026a;
    public static int TextAppearance_M3_Sys_Typescale_BodyMedium_Emphasized = 0x7f13026b;
    public static int TextAppearance_M3_Sys_Typescale_BodySmall = 0x7f13026c;
    public static int TextAppearance_M3_Sys_Typescale_BodySmall_Emphasized = 0x7f13026d;
    public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x7f13026e;
    public static int TextAppearance_M3_Sys_Typescale_DisplayLarge_Emphasized = 0x7f13026f;
    public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x7f130270;
    public static int TextAppearance_M3_Sys_Typescale_DisplayMedium_Emphasized = 0x7f130271;
    public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x7f130272;
    public static int TextAppearance_M3_Sys_Typescale_DisplaySmall_Emphasized = 0x7f130273;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x7f130274;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge_Emphasized = 0x7f130275;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x7f130276;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium_Emphasized = 0x7f130277;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x7f130278;
    public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall_Emphasized = 0x7f130279;
    public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x7f13027a;
    public static int TextAppearance_M3_Sys_Typescale_LabelLarge_Emphasized = 0x7f13027b;
    public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x7f13027c;
    public static int TextAppearance_M3_Sys_Typescale_LabelMedium_Emphasized = 0x7f13027d;
    public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x7f13027e;
    public static int TextAppearance_M3_Sys_Typescale_LabelSmall_Emphasized = 0x7f13027f;
    public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x7f130280;
    public static int TextAppearance_M3_Sys_Typescale_TitleLarge_Emphasized = 0x7f130281;
    public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x7f130282;
    public static int TextAppearance_M3_Sys_Typescale_TitleMedium_Emphasized = 0x7f130283;
    public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x7f130284;
    public static int TextAppearance_M3_Sys_Typescale_TitleSmall_Emphasized = 0x7f130285;
    /**
     * The Material3 text appearances take 0x7f130286 to 0x7f1302a9; the SearchBar, SearchView and
     * TimePicker entries interrupt the BodyLarge-to-TitleSmall pairs in listing order and in value
     * alike.
     */
    public static int TextAppearance_Material3_ActionBar_Subtitle = 0x7f130286;
    public static int TextAppearance_Material3_ActionBar_Title = 0x7f130287;
    public static int TextAppearance_Material3_BodyLarge = 0x7f130288;
    public static int TextAppearance_Material3_BodyLarge_Emphasized = 0x7f130289;
    public static int TextAppearance_Material3_BodyMedium = 0x7f13028a;
    public static int TextAppearance_Material3_BodyMedium_Emphasized = 0x7f13028b;
    public static int TextAppearance_Material3_BodySmall = 0x7f13028c;
    public static int TextAppearance_Material3_BodySmall_Emphasized = 0x7f13028d;
    public static int TextAppearance_Material3_DisplayLarge = 0x7f13028e;
    public static int TextAppearance_Material3_DisplayLarge_Emphasized = 0x7f13028f;
    public static int TextAppearance_Material3_DisplayMedium = 0x7f130290;
    public static int TextAppearance_Material3_DisplayMedium_Emphasized = 0x7f130291;
    public static int TextAppearance_Material3_DisplaySmall = 0x7f130292;
    public static int TextAppearance_Material3_DisplaySmall_Emphasized = 0x7f130293;
    public static int TextAppearance_Material3_HeadlineLarge = 0x7f130294;
    public static int TextAppearance_Material3_HeadlineLarge_Emphasized = 0x7f130295;
    public static int TextAppearance_Material3_HeadlineMedium = 0x7f130296;
    public static int TextAppearance_Material3_HeadlineMedium_Emphasized = 0x7f130297;
    public static int TextAppearance_Material3_HeadlineSmall = 0x7f130298;
    public static int TextAppearance_Material3_HeadlineSmall_Emphasized = 0x7f130299;
    public static int TextAppearance_Material3_LabelLarge = 0x7f13029a;
    public static int TextAppearance_Material3_LabelLarge_Emphasized = 0x7f13029b;
    public static int TextAppearance_Material3_LabelMedium = 0x7f13029c;
    public static int TextAppearance_Material3_LabelMedium_Emphasized = 0x7f13029d;
    public static int TextAppearance_Material3_LabelSmall = 0x7f13029e;
    public static int TextAppearance_Material3_LabelSmall_Emphasized = 0x7f13029f;
    public static int TextAppearance_Material3_MaterialTimePicker_Title = 0x7f1302a0;
    public static int TextAppearance_Material3_SearchBar = 0x7f1302a1;
    public static int TextAppearance_Material3_SearchView = 0x7f1302a2;
    public static int TextAppearance_Material3_SearchView_Prefix = 0x7f1302a3;
    public static int TextAppearance_Material3_TitleLarge = 0x7f1302a4;
    public static int TextAppearance_Material3_TitleLarge_Emphasized = 0x7f1302a5;
    public static int TextAppearance_Material3_TitleMedium = 0x7f1302a6;
    public static int TextAppearance_Material3_TitleMedium_Emphasized = 0x7f1302a7;
    public static int TextAppearance_Material3_TitleSmall = 0x7f1302a8;
    public static int TextAppearance_Material3_TitleSmall_Emphasized = 0x7f1302a9;
    /**
     * The MaterialComponents text appearances take 0x7f1302aa to 0x7f1302ba; the Headline entries
     * are numbered one to six in the listing, at 0x7f1302b0 to 0x7f1302b5.
     */
    public static int TextAppearance_MaterialComponents_Badge = 0x7f1302aa;
    public static int TextAppearance_MaterialComponents_Body1 = 0x7f1302ab;
    public static int TextAppearance_MaterialComponents_Body2 = 0x7f1302ac;
    public static int TextAppearance_MaterialComponents_Button = 0x7f1302ad;
    public static int TextAppearance_MaterialComponents_Caption = 0x7f1302ae;
    public static int TextAppearance_MaterialComponents_Chip = 0x7f1302af;
    public static int TextAppearance_MaterialComponents_Headline1 = 0x7f1302b0;
    public static int TextAppearance_MaterialComponents_Headline2 = 0x7f1302b1;
    public static int TextAppearance_MaterialComponents_Headline3 = 0x7f1302b2;
    public static int TextAppearance_MaterialComponents_Headline4 = 0x7f1302b3;
    public static int TextAppearance_MaterialComponents_Headline5 = 0x7f1302b4;
    public static int TextAppearance_MaterialComponents_Headline6 = 0x7f1302b5;
    public static int TextAppearance_MaterialComponents_Overline = 0x7f1302b6;
    public static int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1302b7;
    public static int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1302b8;
    public static int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f1302b9;
    public static int TextAppearance_MaterialComponents_Tooltip = 0x7f1302ba;
    /**
     * The last three TextAppearance entries take 0x7f1302bb to 0x7f1302bd. The next id,
     * 0x7f1302be, belongs to Theme_AppCompat, listed much further down after all ThemeOverlay
     * entries.
     */
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1302bb;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1302bc;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1302bd;
    /**
     * The ThemeOverlay entries are listed before Theme_ but hold 0x7f13032a to 0x7f1303a1. They
     * start one past Theme_SplashScreen_IconBackground at 0x7f130329, so in value order every
     * Theme_ field comes first.
     */
    public static int ThemeOverlay_AppCompat = 0x7f13032a;
    public static int ThemeOverlay_AppCompat_ActionBar = 0x7f13032b;
    public static int ThemeOverlay_AppCompat_Dark = 0x7f13032c;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13032d;
    public static int ThemeOverlay_AppCompat_DayNight = 0x7f13032e;
    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f13032f;
    public static int ThemeOverlay_AppCompat_Dialog = 0x7f130330;
    public static int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f130331;
    public static int ThemeOverlay_AppCompat_Light = 0x7f130332;
    public static int ThemeOverlay_Design_TextInputEditText = 0x7f130333;
    /**
     * The Material3 overlays take 0x7f130334 to 0x7f130379. A name ending in a variant, for
     * example FilledBox_Dense, sits right after its shorter form in value.
     */
    public static int ThemeOverlay_Material3 = 0x7f130334;
    public static int ThemeOverlay_Material3_ActionBar = 0x7f130335;
    public static int ThemeOverlay_Material3_AutoCompleteTextView = 0x7f130336;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 0x7f130337;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f130338;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x7f130339;
    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f13033a;
    public static int ThemeOverlay_Material3_BottomAppBar = 0x7f13033b;
    public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 0x7f13033c;
    public static int ThemeOverlay_Material3_BottomNavigationView = 0x7f13033d;
    public static int ThemeOverlay_Material3_BottomSheetDialog = 0x7f13033e;
    public static int ThemeOverlay_Material3_Button = 0x7f13033f;
    public static int ThemeOverlay_Material3_Button_ElevatedButton = 0x7f130340;
    public static int ThemeOverlay_Material3_Button_IconButton = 0x7f130341;
    public static int ThemeOverlay_Material3_Button_IconButton_Filled = 0x7f130342;
    public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 0x7f130343;
    public static int ThemeOverlay_Material3_Button_TextButton = 0x7f130344;
    public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x7f130345;
    public static int ThemeOverlay_Material3_Button_TonalButton = 0x7f130346;
    public static int ThemeOverlay_Material3_Chip = 0x7f130347;
    public static int ThemeOverlay_Material3_Chip_Assist = 0x7f130348;
    public static int ThemeOverlay_Material3_Dark = 0x7f130349;
    public static int ThemeOverlay_Material3_Dark_ActionBar = 0x7f13034a;
    public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x7f13034b;
    public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x7f13034c;
    public static int ThemeOverlay_Material3_Dialog = 0x7f13034d;
    public static int ThemeOverlay_Material3_Dialog_Alert = 0x7f13034e;
    public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x7f13034f;
    public static int ThemeOverlay_Material3_DockedToolbar = 0x7f130350;
    public static int ThemeOverlay_Material3_DockedToolbar_Vibrant = 0x7f130351;
    /**
     * The DynamicColors overlays take three ids, 0x7f130352 to 0x7f130354, for Dark, DayNight and
     * Light.
     */
    public static int ThemeOverlay_Material3_DynamicColors_Dark = 0x7f130352;
    public static int ThemeOverlay_Material3_DynamicColors_DayNight = 0x7f130353;
    public static int ThemeOverlay_Material3_DynamicColors_Light = 0x7f130354;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x7f130355;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x7f130356;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x7f130357;
    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f130358;
    public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x7f130359;
    public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x7f13035a;
    public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x7f13035b;
    public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x7f13035c;
    public static int ThemeOverlay_Material3_FloatingToolbar = 0x7f13035d;
    public static int ThemeOverlay_Material3_FloatingToolbar_Vibrant = 0x7f13035e;
    /**
     * HarmonizedColors and HarmonizedColors_Empty take 0x7f13035f and 0x7f130360; the second is a
     * separate field with its own id even though its name ends in Empty.
     */
    public static int ThemeOverlay_Material3_HarmonizedColors = 0x7f13035f;
    public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x7f130360;
    public static int ThemeOverlay_Material3_Light = 0x7f130361;
    public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x7f130362;
    public static int ThemeOverlay_Material3_MaterialAlertDialog = 0x7f130363;
    public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x7f130364;
    public static int ThemeOverlay_Material3_MaterialCalendar = 0x7f130365;
    public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x7f130366;
    public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x7f130367;
    public static int ThemeOverlay_Material3_MaterialTimePicker = 0x7f130368;
    public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f130369;
    public static int ThemeOverlay_Material3_NavigationRailView = 0x7f13036a;
    public static int ThemeOverlay_Material3_NavigationView = 0x7f13036b;
    public static int ThemeOverlay_Material3_PersonalizedColors = 0x7f13036c;
    public static int ThemeOverlay_Material3_Search = 0x7f13036d;
    public static int ThemeOverlay_Material3_SideSheetDialog = 0x7f13036e;
    public static int ThemeOverlay_Material3_Snackbar = 0x7f13036f;
    public static int ThemeOverlay_Material3_SplitButton_IconButton_Filled = 0x7f130370;
    public static int ThemeOverlay_Material3_SplitButton_IconButton_Filled_Tonal = 0x7f130371;
    public static int ThemeOverlay_Material3_TabLayout = 0x7f130372;
    public static int ThemeOverlay_Material3_TextInputEditText = 0x7f130373;
    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x7f130374;
    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x7f130375;
    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x7f130376;
    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f130377;
    public static int ThemeOverlay_Material3_Toolbar_Surface = 0x7f130378;
    public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x7f130379;
    /**
     * The MaterialComponents overlays run from 0x7f13037a to 0x7f1303a1: 0x3a1 - 0x37a + 1 = 40
     * ids for 40 fields, ending the ThemeOverlay block.
     */
    public static int ThemeOverlay_MaterialComponents = 0x7f13037a;
    public static int ThemeOverlay_MaterialComponents_ActionBar = 0x7f13037b;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f13037c;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f13037d;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f13037e;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f13037f;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f130380;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f130381;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f130382;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f130383;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f130384;
    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f130385;
    public static int ThemeOverlay_MaterialComponents_Dark = 0x7f130386;
    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f130387;
    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f130388;
    public static int ThemeOverlay_MaterialComponents_Dialog = 0x7f130389;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f13038a;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f13038b;
    public static int ThemeOverlay_MaterialComponents_Light = 0x7f13038c;
    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f13038d;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f13038e;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f13038f;
    /**
     * The Picker_Date entries nest under MaterialAlertDialog and take 0x7f130390 to 0x7f130394;
     * the Header_Text_Day variant sits at 0x7f130393, right after Header_Text.
     */
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f130390;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f130391;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f130392;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f130393;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f130394;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f130395;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f130396;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f130397;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f130398;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f130399;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f13039a;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f13039b;
    public static int ThemeOverlay_MaterialComponents_TimePicker = 0x7f13039c;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f13039d;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f13039e;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x7f13039f;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1303a0;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1303a1;
    /**
     * Theme_ starts at 0x7f1302be, directly after the last TextAppearance id 0x7f1302bd, although
     * ThemeOverlay is listed above it.
     */
    public static int Theme_AppCompat = 0x7f1302be;
    public static int Theme_AppCompat_CompactMenu = 0x7f1302bf;
    public static int Theme_AppCompat_DayNight = 0x7f1302c0;
    public static int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1302c1;
    public static int Theme_AppCompat_DayNight_Dialog = 0x7f1302c2;
    /**
     * DayNight_DialogWhenLarge takes 0x7f1302c5, after Dialog_Alert at 0x7f1302c3 and
     * Dialog_MinWidth at 0x7f1302c4, following the pattern seen in the Base_Theme_ block.
     */
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1302c5;
    public static int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1302c3;
    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1302c4;
    public static int Theme_AppCompat_DayNight_NoActionBar = 0x7f1302c6;
    public static int Theme_AppCompat_Dialog = 0x7f1302c7;
    public static int Theme_AppCompat_DialogWhenLarge = 0x7f1302ca;
    public static int Theme_AppCompat_Dialog_Alert = 0x7f1302c8;
    public static int Theme_AppCompat_Dialog_MinWidth = 0x7f1302c9;
    /**
     * Theme_AppCompat_Empty holds 0x7f1302cb, a non-zero id like every field here; its name does
     * not make its value special.
     */
    public static int Theme_AppCompat_Empty = 0x7f1302cb;
    public static int Theme_AppCompat_Light = 0x7f1302cc;
    public static int Theme_AppCompat_Light_DarkActionBar = 0x7f1302cd;
    public static int Theme_AppCompat_Light_Dialog = 0x7f1302ce;
    public static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1302d1;
    public static int Theme_AppCompat_Light_Dialog_Alert = 0x7f1302cf;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1302d0;
    public static int Theme_AppCompat_Light_NoActionBar = 0x7f1302d2;
    public static int Theme_AppCompat_NoActionBar = 0x7f1302d3;
    /**
     * The Design themes take 0x7f1302d4 to 0x7f1302d9, six fields with BottomSheetDialog and
     * NoActionBar variants.
     */
    public static int Theme_Design = 0x7f1302d4;
    public static int Theme_Design_BottomSheetDialog = 0x7f1302d5;
    public static int Theme_Design_Light = 0x7f1302d6;
    public static int Theme_Design_Light_BottomSheetDialog = 0x7f1302d7;
    public static int Theme_Design_Light_NoActionBar = 0x7f1302d8;
    public static int Theme_Design_NoActionBar = 0x7f1302d9;
    /**
     * The Material3 themes take 0x7f1302da to 0x7f1302f7; in each of the Dark, DayNight and Light
     * groups, DialogWhenLarge is numbered after the Dialog_ variants.
     */
    public static int Theme_Material3_Dark = 0x7f1302da;
    public static int Theme_Material3_Dark_BottomSheetDialog = 0x7f1302db;
    public static int Theme_Material3_Dark_Dialog = 0x7f1302dc;
    public static int Theme_Material3_Dark_DialogWhenLarge = 0x7f1302df;
    public static int Theme_Material3_Dark_Dialog_Alert = 0x7f1302dd;
    public static int Theme_Material3_Dark_Dialog_MinWidth = 0x7f1302de;
    public static int Theme_Material3_Dark_NoActionBar = 0x7f1302e0;
    public static int Theme_Material3_Dark_SideSheetDialog = 0x7f1302e1;
    public static int Theme_Material3_DayNight = 0x7f1302e2;
    public static int Theme_Material3_DayNight_BottomSheetDialog = 0x7f1302e3;
    public static int Theme_Material3_DayNight_Dialog = 0x7f1302e4;
    public static int Theme_Material3_DayNight_DialogWhenLarge = 0x7f1302e7;
    public static int Theme_Material3_DayNight_Dialog_Alert = 0x7f1302e5;
    public static int Theme_Material3_DayNight_Dialog_MinWidth = 0x7f1302e6;
    public static int Theme_Material3_DayNight_NoActionBar = 0x7f1302e8;
    public static int Theme_Material3_DayNight_SideSheetDialog = 0x7f1302e9;
    public static int Theme_Material3_DynamicColors_Dark = 0x7f1302ea;
    public static int Theme_Material3_DynamicColors_Dark_NoActionBar = 0x7f1302eb;
    public static int Theme_Material3_DynamicColors_DayNight = 0x7f1302ec;
    public static int Theme_Material3_DynamicColors_DayNight_NoActionBar = 0x7f1302ed;
    public static int Theme_Material3_DynamicColors_Light = 0x7f1302ee;
    public static int Theme_Material3_DynamicColors_Light_NoActionBar = 0x7f1302ef;
    public static int Theme_Material3_Light = 0x7f1302f0;
    public static int Theme_Material3_Light_BottomSheetDialog = 0x7f1302f1;
    public static int Theme_Material3_Light_Dialog = 0x7f1302f2;
    public static int Theme_Material3_Light_DialogWhenLarge = 0x7f1302f5;
    public static int Theme_Material3_Light_Dialog_Alert = 0x7f1302f3;
    public static int Theme_Material3_Light_Dialog_MinWidth = 0x7f1302f4;
    public static int Theme_Material3_Light_NoActionBar = 0x7f1302f6;
    public static int Theme_Material3_Light_SideSheetDialog = 0x7f1302f7;
    /**
     * The MaterialComponents themes run from 0x7f1302f8 to 0x7f130326: 0x326 - 0x2f8 + 1 = 47 ids
     * for 47 fields, each Bridge form directly after its plain form.
     */
    public static int Theme_MaterialComponents = 0x7f1302f8;
    public static int Theme_MaterialComponents_BottomSheetDialog = 0x7f1302f9;
    public static int Theme_MaterialComponents_Bridge = 0x7f1302fa;
    public static int Theme_MaterialComponents_CompactMenu = 0x7f1302fb;
    public static int Theme_MaterialComponents_DayNight = 0x7f1302fc;
    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1302fd;
    public static int Theme_MaterialComponents_DayNight_Bridge = 0x7f1302fe;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f1302ff;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f130300;
    public static int Theme_MaterialComponents_DayNight_Dialog = 0x7f130301;
    /**
     * DayNight_DialogWhenLarge holds 0x7f130309, after the eight Dialog_ entries at 0x7f130301 to
     * 0x7f130308 that are listed below it.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f130309;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f130302;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f130303;
    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f130304;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f130305;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f130306;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f130307;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f130308;
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f13030a;
    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f13030b;
    public static int Theme_MaterialComponents_Dialog = 0x7f13030c;
    /**
     * The plain DialogWhenLarge holds 0x7f130314, eight above Dialog at 0x7f13030c, with the seven
     * Dialog_ variants at 0x7f13030d to 0x7f130313 between them.
     */
    public static int Theme_MaterialComponents_DialogWhenLarge = 0x7f130314;
    public static int Theme_MaterialComponents_Dialog_Alert = 0x7f13030d;
    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f13030e;
    public static int Theme_MaterialComponents_Dialog_Bridge = 0x7f13030f;
    public static int Theme_MaterialComponents_Dialog_FixedSize = 0x7f130310;
    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f130311;
    public static int Theme_MaterialComponents_Dialog_MinWidth = 0x7f130312;
    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f130313;
    public static int Theme_MaterialComponents_Light = 0x7f130315;
    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f130316;
    public static int Theme_MaterialComponents_Light_Bridge = 0x7f130317;
    public static int Theme_MaterialComponents_Light_DarkActionBar = 0x7f130318;
    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130319;
    public static int Theme_MaterialComponents_Light_Dialog = 0x7f13031a;
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130322;
    public static int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f13031b;
    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f13031c;
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13031d;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f13031e;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f13031f;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130320;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f130321;
    public static int Theme_MaterialComponents_Light_NoActionBar = 0x7f130323;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f130324;
    public static int Theme_MaterialComponents_NoActionBar = 0x7f130325;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f130326;
    /**
     * The three SplashScreen themes take 0x7f130327 to 0x7f130329 and close the Theme_ block; the
     * next id, 0x7f13032a, is ThemeOverlay_AppCompat.
     */
    public static int Theme_SplashScreen = 0x7f130327;
    public static int Theme_SplashScreen_Common = 0x7f130328;
    public static int Theme_SplashScreen_IconBackground = 0x7f130329;
    /**
     * The TitleText and Toolbar entries take 0x7f1303a2 to 0x7f1303a6, starting one past the last
     * ThemeOverlay id 0x7f1303a1.
     */
    public static int TitleTextDarkStyle = 0x7f1303a2;
    public static int TitleTextLightStyle = 0x7f1303a3;
    public static int ToolBarIconStyle = 0x7f1303a4;
    public static int ToolbarLightStyle = 0x7f1303a5;
    public static int ToolbarStyle = 0x7f1303a6;
    /**
     * The three VerticalLine entries take 0x7f1303a7 to 0x7f1303a9; the suffix is part of the name
     * only, and each field keeps its own id.
     */
    public static int VerticalLine = 0x7f1303a7;
    public static int VerticalLine_999999 = 0x7f1303a8;
    public static int VerticalLine_ececec = 0x7f1303a9;
    /**
     * Widget_AppCompat runs from 0x7f1303aa to 0x7f1303f2, apart from the Base_Widget_AppCompat
     * ids; names that differ only by the Base_ prefix have unrelated values, such as
     * Widget_AppCompat_ActionBar at 0x7f1303aa against Base_Widget_AppCompat_ActionBar at
     * 0x7f1300cf.
     */
    public static int Widget_AppCompat_ActionBar = 0x7f1303aa;
    public static int Widget_AppCompat_ActionBar_Solid = 0x7f1303ab;
    public static int Widget_AppCompat_ActionBar_TabBar = 0x7f1303ac;
    public static int Widget_AppCompat_ActionBar_TabText = 0x7f1303ad;
    public static int Widget_AppCompat_ActionBar_TabView = 0x7f1303ae;
    public static int Widget_AppCompat_ActionButton = 0x7f1303af;
    public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f1303b0;
    public static int Widget_AppCompat_ActionButton_Overflow = 0x7f1303b1;
    public static int Widget_AppCompat_ActionMode = 0x7f1303b2;
    public static int Widget_AppCompat_ActivityChooserView = 0x7f1303b3;
    public static int Widget_AppCompat_AutoCompleteTextView = 0x7f1303b4;
    public static int Widget_AppCompat_Button = 0x7f1303b5;
    /**
     * ButtonBar again holds a higher id than the Button_ variants listed after it: 0x7f1303bb
     * against 0x7f1303b6 to 0x7f1303ba.
     */
    public static int Widget_AppCompat_ButtonBar = 0x7f1303bb;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1303bc;
    public static int Widget_AppCompat_Button_Borderless = 0x7f1303b6;
    public static int Widget_AppCompat_Button_Borderless_Colored = 0x7f1303b7;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1303b8;
    public static int Widget_AppCompat_Button_Colored = 0x7f1303b9;
    public static int Widget_AppCompat_Button_Small = 0x7f1303ba;
    public static int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1303bd;
    public static int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1303be;
    public static int Widget_AppCompat_CompoundButton_Switch = 0x7f1303bf;
    public static int Widget_AppCompat_DrawerArrowToggle = 0x7f1303c0;
    public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f1303c1;
    public static int Widget_AppCompat_EditText = 0x7f1303c2;
    public static int Widget_AppCompat_ImageButton = 0x7f1303c3;
    /**
     * The Light ActionBar entries include Inverse variants not present in the Base_ version; they
     * run in listing order from 0x7f1303c4 to 0x7f1303cc.
     */
    public static int Widget_AppCompat_Light_ActionBar = 0x7f1303c4;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1303c5;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1303c6;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1303c7;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1303c8;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1303c9;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1303ca;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1303cb;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1303cc;
    public static int Widget_AppCompat_Light_ActionButton = 0x7f1303cd;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1303ce;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1303cf;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1303d0;
    public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f1303d1;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1303d2;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1303d3;
    public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f1303d4;
    public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f1303d5;
    public static int Widget_AppCompat_Light_PopupMenu = 0x7f1303d6;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1303d7;
    public static int Widget_AppCompat_Light_SearchView = 0x7f1303d8;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1303d9;
    public static int Widget_AppCompat_ListMenuView = 0x7f1303da;
    public static int Widget_AppCompat_ListPopupWindow = 0x7f1303db;
    public static int Widget_AppCompat_ListView = 0x7f1303dc;
    public static int Widget_AppCompat_ListView_DropDown = 0x7f1303dd;
    public static int Widget_AppCompat_ListView_Menu = 0x7f1303de;
    public static int Widget_AppCompat_PopupMenu = 0x7f1303df;
    public static int Widget_AppCompat_PopupMenu_Overflow = 0x7f1303e0;
    public static int Widget_AppCompat_PopupWindow = 0x7f1303e1;
    /**
     * ProgressBar through Spinner take 0x7f1303e2 to 0x7f1303ee in listing order.
     */
    public static int Widget_AppCompat_ProgressBar = 0x7f1303e2;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1303e3;
    public static int Widget_AppCompat_RatingBar = 0x7f1303e4;
    public static int Widget_AppCompat_RatingBar_Indicator = 0x7f1303e5;
    public static int Widget_AppCompat_RatingBar_Small = 0x7f1303e6;
    public static int Widget_AppCompat_SearchView = 0x7f1303e7;
    public static int Widget_AppCompat_SearchView_ActionBar = 0x7f1303e8;
    public static int Widget_AppCompat_SeekBar = 0x7f1303e9;
    public static int Widget_AppCompat_SeekBar_Discrete = 0x7f1303ea;
    public static int Widget_AppCompat_Spinner = 0x7f1303eb;
    public static int Widget_AppCompat_Spinner_DropDown = 0x7f1303ec;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1303ed;
    public static int Widget_AppCompat_Spinner_Underlined = 0x7f1303ee;
    public static int Widget_AppCompat_TextView = 0x7f1303ef;
    public static int Widget_AppCompat_TextView_SpinnerItem = 0x7f1303f0;
    public static int Widget_AppCompat_Toolbar = 0x7f1303f1;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1303f2;
    /**
     * The two Compat notification widgets take 0x7f1303f3 and 0x7f1303f4; the Design widgets
     * follow at 0x7f1303f5 to 0x7f1303ff.
     */
    public static int Widget_Compat_NotificationActionContainer = 0x7f1303f3;
    public static int Widget_Compat_NotificationActionText = 0x7f1303f4;
    public static int Widget_Design_AppBarLayout = 0x7f1303f5;
    public static int Widget_Design_BottomNavigationView = 0x7f1303f6;
    public static int Widget_Design_BottomSheet_Modal = 0x7f1303f7;
    public static int Widget_Design_CollapsingToolbar = 0x7f1303f8;
    public static int Widget_Design_FloatingActionButton = 0x7f1303f9;
    public static int Widget_Design_NavigationView = 0x7f1303fa;
    public static int Widget_Design_ScrimInsetsFrameLayout = 0x7f1303fb;
    public static int Widget_Design_Snackbar = 0x7f1303fc;
    public static int Widget_Design_TabLayout = 0x7f1303fd;
    public static int Widget_Design_TextInputEditText = 0x7f1303fe;
    public static int Widget_Design_TextInputLayout = 0x7f1303ff;
    /**
     * Widget_Material3 spans 0x7f130400 to 0x7f1304c7: 0x4c7 - 0x400 + 1 = 200 ids, the largest
     * single block here.
     */
    public static int Widget_Material3_ActionBar_Solid = 0x7f130400;
    public static int Widget_Material3_ActionMode = 0x7f130401;
    public static int Widget_Material3_AppBarLayout = 0x7f130402;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox = 0x7f130403;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f130404;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 0x7f130405;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f130406;
    public static int Widget_Material3_Badge = 0x7f130407;
    public static int Widget_Material3_Badge_AdjustToBounds = 0x7f130408;
    public static int Widget_Material3_BottomAppBar = 0x7f130409;
    public static int Widget_Material3_BottomAppBar_Button_Navigation = 0x7f13040a;
    public static int Widget_Material3_BottomAppBar_Legacy = 0x7f13040b;
    /**
     * BottomNavigationView is listed before BottomNavigation_Badge but holds 0x7f13040d, while the
     * Badge entry two fields further on holds the lower 0x7f13040c.
     */
    public static int Widget_Material3_BottomNavigationView = 0x7f13040d;
    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 0x7f13040e;
    public static int Widget_Material3_BottomNavigation_Badge = 0x7f13040c;
    public static int Widget_Material3_BottomSheet = 0x7f13040f;
    public static int Widget_Material3_BottomSheet_DragHandle = 0x7f130410;
    public static int Widget_Material3_BottomSheet_Modal = 0x7f130411;
    /**
     * The Button entries take 0x7f130412 to 0x7f130424; each Icon variant sits right after its
     * base, for example OutlinedButton at 0x7f13041a and OutlinedButton_Icon at 0x7f13041b.
     */
    public static int Widget_Material3_Button = 0x7f130412;
    public static int Widget_Material3_Button_ElevatedButton = 0x7f130413;
    public static int Widget_Material3_Button_ElevatedButton_Icon = 0x7f130414;
    public static int Widget_Material3_Button_Icon = 0x7f130415;
    public static int Widget_Material3_Button_IconButton = 0x7f130416;
    public static int Widget_Material3_Button_IconButton_Filled = 0x7f130417;
    public static int Widget_Material3_Button_IconButton_Filled_Tonal = 0x7f130418;
    public static int Widget_Material3_Button_IconButton_Outlined = 0x7f130419;
    public static int Widget_Material3_Button_OutlinedButton = 0x7f13041a;
    public static int Widget_Material3_Button_OutlinedButton_Icon = 0x7f13041b;
    public static int Widget_Material3_Button_TextButton = 0x7f13041c;
    public static int Widget_Material3_Button_TextButton_Dialog = 0x7f13041d;
    public static int Widget_Material3_Button_TextButton_Dialog_Flush = 0x7f13041e;
    public static int Widget_Material3_Button_TextButton_Dialog_Icon = 0x7f13041f;
    public static int Widget_Material3_Button_TextButton_Icon = 0x7f130420;
    public static int Widget_Material3_Button_TextButton_Snackbar = 0x7f130421;
    public static int Widget_Material3_Button_TonalButton = 0x7f130422;
    public static int Widget_Material3_Button_TonalButton_Icon = 0x7f130423;
    public static int Widget_Material3_Button_UnelevatedButton = 0x7f130424;
    public static int Widget_Material3_CardView_Elevated = 0x7f130425;
    public static int Widget_Material3_CardView_Filled = 0x7f130426;
    public static int Widget_Material3_CardView_Outlined = 0x7f130427;
    public static int Widget_Material3_CheckedTextView = 0x7f130428;
    /**
     * ChipGroup is listed first but holds 0x7f130433, after all ten Chip_ ids from 0x7f130429 to
     * 0x7f130432, each of which pairs a plain and an Elevated form.
     */
    public static int Widget_Material3_ChipGroup = 0x7f130433;
    public static int Widget_Material3_Chip_Assist = 0x7f130429;
    public static int Widget_Material3_Chip_Assist_Elevated = 0x7f13042a;
    public static int Widget_Material3_Chip_Filter = 0x7f13042b;
    public static int Widget_Material3_Chip_Filter_Elevated = 0x7f13042c;
    public static int Widget_Material3_Chip_Input = 0x7f13042d;
    public static int Widget_Material3_Chip_Input_Elevated = 0x7f13042e;
    public static int Widget_Material3_Chip_Input_Icon = 0x7f13042f;
    public static int Widget_Material3_Chip_Input_Icon_Elevated = 0x7f130430;
    public static int Widget_Material3_Chip_Suggestion = 0x7f130431;
    public static int Widget_Material3_Chip_Suggestion_Elevated = 0x7f130432;
    /**
     * The CircularProgressIndicator entries take 0x7f130434 to 0x7f13043b; the four Legacy
     * variants sit between the base at 0x7f130434 plus ExtraSmall at 0x7f130435 and the Medium and
     * Small entries at 0x7f13043a and 0x7f13043b.
     */
    public static int Widget_Material3_CircularProgressIndicator = 0x7f130434;
    public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 0x7f130435;
    public static int Widget_Material3_CircularProgressIndicator_Legacy = 0x7f130436;
    public static int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 0x7f130437;
    public static int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 0x7f130438;
    public static int Widget_Material3_CircularProgressIndicator_Legacy_Small = 0x7f130439;
    public static int Widget_Material3_CircularProgressIndicator_Medium = 0x7f13043a;
    public static int Widget_Material3_CircularProgressIndicator_Small = 0x7f13043b;
    public static int Widget_Material3_CollapsingToolbar = 0x7f13043c;
    public static int Widget_Material3_CollapsingToolbar_Large = 0x7f13043d;
    public static int Widget_Material3_CollapsingToolbar_Medium = 0x7f13043e;
    public static int Widget_Material3_CompoundButton_CheckBox = 0x7f13043f;
    public static int Widget_Material3_CompoundButton_MaterialSwitch = 0x7f130440;
    public static int Widget_Material3_CompoundButton_RadioButton = 0x7f130441;
    public static int Widget_Material3_CompoundButton_Switch = 0x7f130442;
    /**
     * The DockedToolbar entries take 0x7f130443 to 0x7f13044a; the Vibrant base form takes the top
     * id, after the button variants.
     */
    public static int Widget_Material3_DockedToolbar = 0x7f130443;
    public static int Widget_Material3_DockedToolbar_Button = 0x7f130444;
    public static int Widget_Material3_DockedToolbar_Button_Vibrant = 0x7f130445;
    public static int Widget_Material3_DockedToolbar_IconButton = 0x7f130446;
    public static int Widget_Material3_DockedToolbar_IconButton_Vibrant = 0x7f130447;
    public static int Widget_Material3_DockedToolbar_TextButton = 0x7f130448;
    public static int Widget_Material3_DockedToolbar_TextButton_Vibrant = 0x7f130449;
    public static int Widget_Material3_DockedToolbar_Vibrant = 0x7f13044a;
    public static int Widget_Material3_DrawerLayout = 0x7f13044b;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 0x7f13044c;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 0x7f13044d;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 0x7f13044e;
    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 0x7f13044f;
    public static int Widget_Material3_ExtendedFloatingActionButton_Large = 0x7f130450;
    public static int Widget_Material3_ExtendedFloatingActionButton_Medium = 0x7f130451;
    public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 0x7f130452;
    public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 0x7f130453;
    public static int Widget_Material3_ExtendedFloatingActionButton_Small = 0x7f130454;
    public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 0x7f130455;
    public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f130456;
    /**
     * The FloatingActionButton entries take 0x7f130457 to 0x7f130463. Large and Small each have
     * four colour variants, while Medium has only one field at 0x7f13045b.
     */
    public static int Widget_Material3_FloatingActionButton_Large_Primary = 0x7f130457;
    public static int Widget_Material3_FloatingActionButton_Large_Secondary = 0x7f130458;
    public static int Widget_Material3_FloatingActionButton_Large_Surface = 0x7f130459;
    public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 0x7f13045a;
    public static int Widget_Material3_FloatingActionButton_Medium = 0x7f13045b;
    public static int Widget_Material3_FloatingActionButton_Primary = 0x7f13045c;
    public static int Widget_Material3_FloatingActionButton_Secondary = 0x7f13045d;
    public static int Widget_Material3_FloatingActionButton_Small_Primary = 0x7f13045e;
    public static int Widget_Material3_FloatingActionButton_Small_Secondary = 0x7f13045f;
    public static int Widget_Material3_FloatingActionButton_Small_Surface = 0x7f130460;
    public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 0x7f130461;
    public static int Widget_Material3_FloatingActionButton_Surface = 0x7f130462;
    public static int Widget_Material3_FloatingActionButton_Tertiary = 0x7f130463;
    /**
     * The FloatingToolbar entries repeat the DockedToolbar layout at 0x7f130464 to 0x7f13046b,
     * with Vibrant last.
     */
    public static int Widget_Material3_FloatingToolbar = 0x7f130464;
    public static int Widget_Material3_FloatingToolbar_Button = 0x7f130465;
    public static int Widget_Material3_FloatingToolbar_Button_Vibrant = 0x7f130466;
    public static int Widget_Material3_FloatingToolbar_IconButton = 0x7f130467;
    public static int Widget_Material3_FloatingToolbar_IconButton_Vibrant = 0x7f130468;
    public static int Widget_Material3_FloatingToolbar_TextButton = 0x7f130469;
    public static int Widget_Material3_FloatingToolbar_TextButton_Vibrant = 0x7f13046a;
    public static int Widget_Material3_FloatingToolbar_Vibrant = 0x7f13046b;
    public static int Widget_Material3_Light_ActionBar_Solid = 0x7f13046c;
    public static int Widget_Material3_LinearProgressIndicator = 0x7f13046d;
    public static int Widget_Material3_LinearProgressIndicator_Legacy = 0x7f13046e;
    public static int Widget_Material3_LoadingIndicator = 0x7f13046f;
    public static int Widget_Material3_LoadingIndicator_Contained = 0x7f130470;
    public static int Widget_Material3_MaterialButtonGroup = 0x7f130471;
    public static int Widget_Material3_MaterialButtonGroup_Connected = 0x7f130472;
    public static int Widget_Material3_MaterialButtonToggleGroup = 0x7f130473;
    public static int Widget_Material3_MaterialCalendar = 0x7f130474;
    public static int Widget_Material3_MaterialCalendar_Day = 0x7f130475;
    /**
     * DayOfWeekLabel and DayTextView are listed before Day_Invalid but hold 0x7f130479 and
     * 0x7f13047a, after the three Day_ ids 0x7f130476 to 0x7f130478.
     */
    public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 0x7f130479;
    public static int Widget_Material3_MaterialCalendar_DayTextView = 0x7f13047a;
    public static int Widget_Material3_MaterialCalendar_Day_Invalid = 0x7f130476;
    public static int Widget_Material3_MaterialCalendar_Day_Selected = 0x7f130477;
    public static int Widget_Material3_MaterialCalendar_Day_Today = 0x7f130478;
    public static int Widget_Material3_MaterialCalendar_Fullscreen = 0x7f13047b;
    public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 0x7f13047c;
    public static int Widget_Material3_MaterialCalendar_HeaderDivider = 0x7f13047d;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout = 0x7f13047e;
    public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f13047f;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection = 0x7f130480;
    public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f130481;
    public static int Widget_Material3_MaterialCalendar_HeaderTitle = 0x7f130482;
    public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 0x7f130483;
    public static int Widget_Material3_MaterialCalendar_Item = 0x7f130484;
    public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 0x7f130485;
    public static int Widget_Material3_MaterialCalendar_MonthTextView = 0x7f130486;
    public static int Widget_Material3_MaterialCalendar_Year = 0x7f130487;
    /**
     * YearNavigationButton holds 0x7f13048a, after Year_Selected at 0x7f130488 and Year_Today at
     * 0x7f130489, which are listed below it.
     */
    public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 0x7f13048a;
    public static int Widget_Material3_MaterialCalendar_Year_Selected = 0x7f130488;
    public static int Widget_Material3_MaterialCalendar_Year_Today = 0x7f130489;
    public static int Widget_Material3_MaterialDivider = 0x7f13048b;
    public static int Widget_Material3_MaterialDivider_Heavy = 0x7f13048c;
    public static int Widget_Material3_MaterialSplitButton = 0x7f13048d;
    /**
     * The MaterialTimePicker entries take 0x7f13048e to 0x7f130496, the Display sub-entries at
     * 0x7f130491 to 0x7f130495.
     */
    public static int Widget_Material3_MaterialTimePicker = 0x7f13048e;
    public static int Widget_Material3_MaterialTimePicker_Button = 0x7f13048f;
    public static int Widget_Material3_MaterialTimePicker_Clock = 0x7f130490;
    public static int Widget_Material3_MaterialTimePicker_Display = 0x7f130491;
    public static int Widget_Material3_MaterialTimePicker_Display_Divider = 0x7f130492;
    public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 0x7f130493;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f130494;
    public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 0x7f130495;
    public static int Widget_Material3_MaterialTimePicker_ImageButton = 0x7f130496;
    public static int Widget_Material3_NavigationRailView = 0x7f130497;
    public static int Widget_Material3_NavigationRailView_ActiveIndicator = 0x7f130498;
    public static int Widget_Material3_NavigationRailView_Badge = 0x7f130499;
    public static int Widget_Material3_NavigationView = 0x7f13049a;
    public static int Widget_Material3_PopupMenu = 0x7f13049b;
    public static int Widget_Material3_PopupMenu_ContextMenu = 0x7f13049c;
    public static int Widget_Material3_PopupMenu_ListPopupWindow = 0x7f13049d;
    public static int Widget_Material3_PopupMenu_Overflow = 0x7f13049e;
    /**
     * SearchBar and SearchView are listed before the two Search_ entries but take 0x7f1304a1 to
     * 0x7f1304a5, after Search_ActionButton_Overflow at 0x7f13049f and
     * Search_Toolbar_Button_Navigation at 0x7f1304a0.
     */
    public static int Widget_Material3_SearchBar = 0x7f1304a1;
    public static int Widget_Material3_SearchBar_Outlined = 0x7f1304a2;
    public static int Widget_Material3_SearchView = 0x7f1304a3;
    public static int Widget_Material3_SearchView_Prefix = 0x7f1304a4;
    public static int Widget_Material3_SearchView_Toolbar = 0x7f1304a5;
    public static int Widget_Material3_Search_ActionButton_Overflow = 0x7f13049f;
    public static int Widget_Material3_Search_Toolbar_Button_Navigation = 0x7f1304a0;
    public static int Widget_Material3_SideSheet = 0x7f1304a6;
    public static int Widget_Material3_SideSheet_Detached = 0x7f1304a7;
    public static int Widget_Material3_SideSheet_Modal = 0x7f1304a8;
    public static int Widget_Material3_SideSheet_Modal_Detached = 0x7f1304a9;
    /**
     * The Slider entries take 0x7f1304aa to 0x7f1304ad, Legacy and its Label after the plain
     * Label.
     */
    public static int Widget_Material3_Slider = 0x7f1304aa;
    public static int Widget_Material3_Slider_Label = 0x7f1304ab;
    public static int Widget_Material3_Slider_Legacy = 0x7f1304ac;
    public static int Widget_Material3_Slider_Legacy_Label = 0x7f1304ad;
    public static int Widget_Material3_Snackbar = 0x7f1304ae;
    public static int Widget_Material3_Snackbar_FullWidth = 0x7f1304af;
    public static int Widget_Material3_Snackbar_TextView = 0x7f1304b0;
    public static int Widget_Material3_SplitButton_IconButton_Filled = 0x7f1304b1;
    public static int Widget_Material3_SplitButton_IconButton_Filled_Tonal = 0x7f1304b2;
    public static int Widget_Material3_SplitButton_LeadingButton_Filled = 0x7f1304b3;
    public static int Widget_Material3_SplitButton_LeadingButton_Filled_Tonal = 0x7f1304b4;
    public static int Widget_Material3_TabLayout = 0x7f1304b5;
    public static int Widget_Material3_TabLayout_OnSurface = 0x7f1304b6;
    public static int Widget_Material3_TabLayout_Secondary = 0x7f1304b7;
    /**
     * The TextInputEditText and TextInputLayout entries take 0x7f1304b8 to 0x7f1304c3; each
     * ExposedDropdownMenu form is a separate field from its box style.
     */
    public static int Widget_Material3_TextInputEditText_FilledBox = 0x7f1304b8;
    public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 0x7f1304b9;
    public static int Widget_Material3_TextInputEditText_OutlinedBox = 0x7f1304ba;
    public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1304bb;
    public static int Widget_Material3_TextInputLayout_FilledBox = 0x7f1304bc;
    public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 0x7f1304bd;
    public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1304be;
    public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1304bf;
    public static int Widget_Material3_TextInputLayout_OutlinedBox = 0x7f1304c0;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 0x7f1304c1;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1304c2;
    public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1304c3;
    public static int Widget_Material3_Toolbar = 0x7f1304c4;
    public static int Widget_Material3_Toolbar_OnSurface = 0x7f1304c5;
    public static int Widget_Material3_Toolbar_Surface = 0x7f1304c6;
    public static int Widget_Material3_Tooltip = 0x7f1304c7;
    /**
     * Widget_MaterialComponents spans 0x7f1304c8 to 0x7f130545: 0x545 - 0x4c8 + 1 = 126 ids for
     * 126 fields.
     */
    public static int Widget_MaterialComponents_ActionBar_Primary = 0x7f1304c8;
    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1304c9;
    public static int Widget_MaterialComponents_ActionBar_Solid = 0x7f1304ca;
    public static int Widget_MaterialComponents_ActionBar_Surface = 0x7f1304cb;
    public static int Widget_MaterialComponents_ActionMode = 0x7f1304cc;
    public static int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1304cd;
    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1304ce;
    public static int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1304cf;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1304d0;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1304d1;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1304d2;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1304d3;
    public static int Widget_MaterialComponents_Badge = 0x7f1304d4;
    public static int Widget_MaterialComponents_BottomAppBar = 0x7f1304d5;
    public static int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1304d6;
    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f1304d7;
    public static int Widget_MaterialComponents_BottomNavigationView = 0x7f1304d8;
    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1304d9;
    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f1304da;
    public static int Widget_MaterialComponents_BottomSheet = 0x7f1304db;
    public static int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1304dc;
    public static int Widget_MaterialComponents_Button = 0x7f1304dd;
    public static int Widget_MaterialComponents_Button_Icon = 0x7f1304de;
    public static int Widget_MaterialComponents_Button_OutlinedButton = 0x7f1304df;
    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f1304e0;
    public static int Widget_MaterialComponents_Button_TextButton = 0x7f1304e1;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f1304e2;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f1304e3;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f1304e4;
    public static int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f1304e5;
    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f1304e6;
    public static int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f1304e7;
    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f1304e8;
    public static int Widget_MaterialComponents_CardView = 0x7f1304e9;
    public static int Widget_MaterialComponents_CheckedTextView = 0x7f1304ea;
    /**
     * ChipGroup is again listed ahead of its Chip_ entries but numbered after them: 0x7f1304ef
     * against 0x7f1304eb to 0x7f1304ee.
     */
    public static int Widget_MaterialComponents_ChipGroup = 0x7f1304ef;
    public static int Widget_MaterialComponents_Chip_Action = 0x7f1304eb;
    public static int Widget_MaterialComponents_Chip_Choice = 0x7f1304ec;
    public static int Widget_MaterialComponents_Chip_Entry = 0x7f1304ed;
    public static int Widget_MaterialComponents_Chip_Filter = 0x7f1304ee;
    public static int Widget_MaterialComponents_CircularProgressIndicator = 0x7f1304f0;
    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f1304f1;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f1304f2;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f1304f3;
    public static int Widget_MaterialComponents_CollapsingToolbar = 0x7f1304f4;
    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f1304f5;
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f1304f6;
    public static int Widget_MaterialComponents_CompoundButton_Switch = 0x7f1304f7;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f1304f8;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f1304f9;
    public static int Widget_MaterialComponents_FloatingActionButton = 0x7f1304fa;
    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f1304fb;
    public static int Widget_MaterialComponents_LinearProgressIndicator = 0x7f1304fc;
    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f1304fd;
    public static int Widget_MaterialComponents_MaterialCalendar = 0x7f1304fe;
    public static int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f1304ff;
    /**
     * DayOfWeekLabel at 0x7f130503 and DayTextView at 0x7f130504 come after the Day_ variants at
     * 0x7f130500 to 0x7f130502, as in the Material3 calendar.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 0x7f130503;
    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f130504;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f130500;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f130501;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f130502;
    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f130505;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f130506;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f130507;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f130508;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f130509;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f13050a;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f13050b;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f13050c;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f13050d;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f13050e;
    public static int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f13050f;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f130510;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f130511;
    public static int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f130512;
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f130515;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f130513;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f130514;
    public static int Widget_MaterialComponents_MaterialDivider = 0x7f130516;
    /**
     * The NavigationRailView entries take 0x7f130517 to 0x7f13051b, Colored_Compact right after
     * Colored.
     */
    public static int Widget_MaterialComponents_NavigationRailView = 0x7f130517;
    public static int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f130518;
    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f130519;
    public static int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f13051a;
    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f13051b;
    public static int Widget_MaterialComponents_NavigationView = 0x7f13051c;
    public static int Widget_MaterialComponents_PopupMenu = 0x7f13051d;
    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f13051e;
    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f13051f;
    public static int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f130520;
    /**
     * ProgressIndicator at 0x7f130521 and ShapeableImageView at 0x7f130522 are single entries
     * between the PopupMenu and Slider ids.
     */
    public static int Widget_MaterialComponents_ProgressIndicator = 0x7f130521;
    public static int Widget_MaterialComponents_ShapeableImageView = 0x7f130522;
    public static int Widget_MaterialComponents_Slider = 0x7f130523;
    public static int Widget_MaterialComponents_Snackbar = 0x7f130524;
    public static int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f130525;
    public static int Widget_MaterialComponents_Snackbar_TextView = 0x7f130526;
    public static int Widget_MaterialComponents_TabLayout = 0x7f130527;
    public static int Widget_MaterialComponents_TabLayout_Colored = 0x7f130528;
    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f130529;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f13052a;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f13052b;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f13052c;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f13052d;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f13052e;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f13052f;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f130530;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f130531;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f130532;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f130533;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f130534;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f130535;
    public static int Widget_MaterialComponents_TextView = 0x7f130536;
    /**
     * The TimePicker entries take 0x7f130537 to 0x7f130540; ImageButton_ShapeAppearance at
     * 0x7f130540 is a separate field from ImageButton at 0x7f13053f.
     */
    public static int Widget_MaterialComponents_TimePicker = 0x7f130537;
    public static int Widget_MaterialComponents_TimePicker_Button = 0x7f130538;
    public static int Widget_MaterialComponents_TimePicker_Clock = 0x7f130539;
    public static int Widget_MaterialComponents_TimePicker_Display = 0x7f13053a;
    public static int Widget_MaterialComponents_TimePicker_Display_Divider = 0x7f13053b;
    public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 0x7f13053c;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f13053d;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 0x7f13053e;
    public static int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f13053f;
    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f130540;
    public static int Widget_MaterialComponents_Toolbar = 0x7f130541;
    public static int Widget_MaterialComponents_Toolbar_Primary = 0x7f130542;
    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f130543;
    public static int Widget_MaterialComponents_Toolbar_Surface = 0x7f130544;
    public static int Widget_MaterialComponents_Tooltip = 0x7f130545;
    /**
     * The four MaterialRatingBar entries take 0x7f130546 to 0x7f130549, and CoordinatorLayout
     * follows at 0x7f13054a.
     */
    public static int Widget_MaterialRatingBar_RatingBar = 0x7f130546;
    public static int Widget_MaterialRatingBar_RatingBar_Indicator = 0x7f130547;
    public static int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 0x7f130548;
    public static int Widget_MaterialRatingBar_RatingBar_Small = 0x7f130549;
    public static int Widget_Support_CoordinatorLayout = 0x7f13054a;
    /**
     * The lowercase names come last both in the listing and in value: codeEt takes 0x7f13054b, and
     * the block runs to 0x7f130559 on the last field, fifteen ids for fifteen fields.
     */
    public static int codeEt = 0x7f13054b;
    public static int codeLayout = 0x7f13054c;
    public static int countDownStyle = 0x7f13054d;
    /**
     * custom_dialog2 takes 0x7f13054e; the digit is part of the identifier and does not relate to
     * any other field.
     */
    public static int custom_dialog2 = 0x7f13054e;
    public static int loading = 0x7f13054f;
    public static int my_actionbar_style = 0x7f130550;
    /**
     * The two picker_view animation entries take 0x7f130551 and 0x7f130552, and toolbarPopStyle
     * follows at 0x7f130553.
     */
    public static int picker_view_scale_anim = 0x7f130551;
    public static int picker_view_slide_anim = 0x7f130552;
    public static int toolbarPopStyle = 0x7f130553;
    /**
     * The six ucrop entries take 0x7f130554 to 0x7f130559. The last one is the highest id in the
     * class, 0x7f130559, or 2131951616 + 1369 = 2131952985 in decimal.
     */
    public static int ucrop_ImageViewWidgetIcon = 0x7f130554;
    public static int ucrop_TextViewCropAspectRatio = 0x7f130555;
    public static int ucrop_TextViewWidget = 0x7f130556;
    public static int ucrop_TextViewWidgetText = 0x7f130557;
    public static int ucrop_WrapperIconState = 0x7f130558;
    public static int ucrop_WrapperRotateButton = 0x7f130559;

    /**
     * Private and empty, so the class cannot be instantiated from outside; without it Java would
     * add a public default constructor. Creating an instance would be pointless anyway, since the
     * fields are static.
     */
    private R$style() {
    }
}
