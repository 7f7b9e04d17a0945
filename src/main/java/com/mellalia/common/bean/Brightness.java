package com.mellalia.common.bean;

import org.jetbrains.annotations.NotNull;

import sd.a_2;
import sd.b_2;

/**
 * Brightness
 */
public enum Brightness {
    Dark("Brightness.dark"),
    Light("Brightness.light");

    /**
     * Built once from values() in declaration order: Dark, then Light.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    @NotNull
    private final String value;

    Brightness(String value) {
        this.value = value;
    }

    @NotNull
    public static final a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
