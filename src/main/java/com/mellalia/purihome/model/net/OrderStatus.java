/*
 * Pairs each order state with an integer code and a string resource id for its display title. The
 * codes are 8, 10, 12, 13 and 14, not ordinal positions, so turning a code back into a constant
 * means comparing getValue rather than indexing the entries.
 */
package com.mellalia.purihome.model.net;

import com.mellalia.purihome.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatus {
    PendingPay(8, R.string.pending_payment),    //待付款
    BeDelivered(10, R.string.to_be_delivered), //待发货
    BeReceived(12,R.string.to_be_received),      //待收货
    Received(13, R.string.order_complete),        //已完成
    Cancelled(14, R.string.order_cancelled);        //已取消

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    /**
     * A string resource id, not text; resolve it through a Context before showing it.
     */
    private final int title;

    OrderStatus(int value, int title) {
        this.value = value;
        this.title = title;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    public final int getTitle() {
        return title;
    }
}
