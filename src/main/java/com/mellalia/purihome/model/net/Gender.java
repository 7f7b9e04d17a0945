/*
 * Maps each gender to a fixed integer code read through getValue; the codes 0, 1 and 2 match
 * declaration order, and getEntries returns the constant list built once from values().
 */
package com.mellalia.purihome.model.net;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
    Secret(0),
    Male(1),
    Female(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    Gender(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
