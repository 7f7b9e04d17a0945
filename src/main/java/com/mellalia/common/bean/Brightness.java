/*
 * Two-valued enum that pairs each constant with a fixed string, "Brightness.dark" or
 * "Brightness.light", read through getValue; getEntries returns a Kotlin EnumEntries list built
 * once from values().
 */
package com.mellalia.common.bean;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Brightness
 */
public enum Brightness {
    Dark("Brightness.dark"),
    Light("Brightness.light");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    Brightness(String value) {
        this.value = value;
    }

    @NotNull
    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
