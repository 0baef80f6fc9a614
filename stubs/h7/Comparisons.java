// Stands in for Kotlin's comparison helper: compares two values, null first.
package h7;

public final class Comparisons {
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
