/*
 * Names the two payment channels, each carrying a lowercase string code returned by getType;
 * getEntries exposes the constants as a list built once from values().
 */
package com.mellalia.purihome.model.net;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayType {
    ALI("ali"), WX("wx");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    PayType(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
