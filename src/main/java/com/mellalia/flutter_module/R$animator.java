/*
 * Maps six fragment animator names to int resource IDs, held as static fields; the private
 * constructor leaves the class as a holder of values only.
 */
package com.mellalia.flutter_module;

public final class R$animator {
    public static int fragment_close_enter = 2130837509;
    public static int fragment_close_exit = 2130837510;
    public static int fragment_fade_enter = 2130837511;
    public static int fragment_fade_exit = 2130837512;
    public static int fragment_open_enter = 2130837513;
    public static int fragment_open_exit = 2130837514;

    private R$animator() {
    }
}
