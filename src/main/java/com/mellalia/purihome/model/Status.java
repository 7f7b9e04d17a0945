/*
 * Lists the three states Start, Complete and Timeout, exposed through a cached EnumEntries list
 * from getEntries.
 */
package com.mellalia.purihome.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    Start,
    Complete,
    Timeout;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
