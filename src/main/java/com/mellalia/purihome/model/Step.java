/*
 * Names three steps, Connect, Transmission and TestOnline, with getEntries returning their cached
 * EnumEntries list in declaration order.
 */
package com.mellalia.purihome.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Step {
    Connect,
    Transmission,
    TestOnline;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
