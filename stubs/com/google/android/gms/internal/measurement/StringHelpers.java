// Stands in for the measurement SDK's shrunk string helpers.
package com.google.android.gms.internal.measurement;

public final class StringHelpers {
    /** Appends the value and the suffix, and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** The prefix followed by the number. */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
