/*
 * Declares an empty final class with no members or behavior.
 */
package com.mellalia.purihome.model.net;

public final class GroupListKt {
}
