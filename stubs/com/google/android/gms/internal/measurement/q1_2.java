// Stands in for the protobuf parse failure.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class q1_2 extends IOException {
    public q1_2(String message) {
        super(message);
    }
}
