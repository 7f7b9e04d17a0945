package com.mellalia.purihome.model;

import org.jetbrains.annotations.NotNull;

import sd.a_2;
import sd.b_2;

public enum ConnectType {
    MXCHIP,
    ESP_BLE,
    ESP_WIFI,
    SOLINTEG;

    /**
     * Built once from values(), so it follows declaration order; getEntries always returns this
     * same object.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
