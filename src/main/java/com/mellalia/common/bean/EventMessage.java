/*
 * Serializable generic message that carries an int tag and an optional payload of type T, with
 * SerializedName fixing the Gson JSON keys as "tag" and "data". The one-argument constructor
 * leaves data null, and the two-argument one chains to it before setting data.
 */
package com.mellalia.common.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventMessage<T> implements Serializable {
    @SerializedName("tag")
    private int tag;
    @Nullable
    @SerializedName("data")
    private T data;

    public EventMessage(int tag) {
        this.tag = tag;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final int getTag() {
        return this.tag;
    }

    public final void setData(@Nullable T t) {
        this.data = t;
    }

    public final void setTag(int i) {
        this.tag = i;
    }

    public EventMessage(int tag, T data) {
        this(tag);
        this.data = data;
    }

    @NotNull
    public String toString() {
        return "tag: " + this.tag + ", data: " + this.data;
    }
}
