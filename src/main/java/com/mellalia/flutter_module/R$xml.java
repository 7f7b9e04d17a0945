/*
 * Maps one xml resource name to an int ID, held in a static field that is not final.
 */
package com.mellalia.flutter_module;

public final class R$xml {
    public static int image_share_filepaths = 2132082688;

    private R$xml() {
    }
}
