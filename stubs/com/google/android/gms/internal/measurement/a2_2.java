// Stands in for the shrunk string helper of Play services measurement.
package com.google.android.gms.internal.measurement;

public final class a2_2 {
    public static String k(int value, String prefix) {
        return prefix + value;
    }
}
