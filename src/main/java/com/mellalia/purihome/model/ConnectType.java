/*
 * Lists four connection kinds, with getEntries returning a cached, read-only EnumEntries list of
 * values() for Kotlin callers.
 */
package com.mellalia.purihome.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectType {
    MXCHIP,
    ESP_BLE,
    ESP_WIFI,
    SOLINTEG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
