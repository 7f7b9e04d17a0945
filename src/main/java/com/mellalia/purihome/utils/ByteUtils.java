/*
 * Renders bytes as uppercase two-digit hex: {0x0A, -1} masks to 10 and 255, giving "0A" and "FF",
 * so "0AFF". Null or empty input returns null.
 */
package com.mellalia.purihome.utils;

public abstract class ByteUtils {

	public static String toHexString(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		int v;
		String s;
		for (byte aByte : bytes) {
			v = aByte & 0xFF;
			s = Integer.toHexString(v);
			if (s.length() < 2) {
				sb.append(0);
			}
			sb.append(s);
		}
		return sb.toString().toUpperCase();
	}

}
