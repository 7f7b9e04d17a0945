/*
 * Maps style names to int resource IDs: five notification text appearances and two notification
 * action widget styles. Each is a static field that is not final, in a class that cannot be
 * instantiated.
 */
package com.mellalia.flutter_module;

public final class R$style {
    public static int TextAppearance_Compat_Notification = 2131952211;
    public static int TextAppearance_Compat_Notification_Info = 2131952212;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952214;
    public static int TextAppearance_Compat_Notification_Time = 2131952217;
    public static int TextAppearance_Compat_Notification_Title = 2131952219;
    /**
     * The two Widget styles have adjacent IDs, 2131952627 and 2131952628, well above the
     * TextAppearance range.
     */
    public static int Widget_Compat_NotificationActionContainer = 2131952627;
    public static int Widget_Compat_NotificationActionText = 2131952628;

    private R$style() {
    }
}
