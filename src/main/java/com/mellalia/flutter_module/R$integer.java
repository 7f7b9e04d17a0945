/*
 * Maps two integer resource names to int IDs, held in static fields that are not final, in a class
 * that cannot be instantiated.
 */
package com.mellalia.flutter_module;

public final class R$integer {
    public static int google_play_services_version = 2131361802;
    public static int status_bar_notification_info_maxnum = 2131361867;

    private R$integer() {
    }
}
