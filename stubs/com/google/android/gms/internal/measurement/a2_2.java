// Stands in for the measurement SDK's shrunk string helpers.
package com.google.android.gms.internal.measurement;

public final class a2_2 {
    /** Appends the value and the suffix, and returns the whole text. */
    public static String p(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The prefix followed by the number. */
    public static String k(int value, String prefix) {
        return prefix + value;
    }
}
