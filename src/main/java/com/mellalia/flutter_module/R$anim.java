/*
 * Holds one animation resource ID as a static int in a class that cannot be instantiated.
 */
package com.mellalia.flutter_module;

public final class R$anim {
    public static int fragment_fast_out_extra_slow_in = 2130772007;

    private R$anim() {
    }
}
