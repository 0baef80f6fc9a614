// Stands in for the protobuf parser's marker constant.
package com.google.android.gms.internal.measurement;

public final class n0_2 {
    public static final int a = 0;
}
