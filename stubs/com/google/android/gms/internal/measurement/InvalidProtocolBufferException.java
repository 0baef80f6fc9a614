// Stands in for the protobuf parse failure.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
