// Stands in for the config invalidation message: repeated field 1 of keys, each as tag, one-byte length, UTF-8.
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InvalidationMessage {
    private final List<String> keys = new ArrayList<>();

    public static InvalidationMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InvalidationMessage message = new InvalidationMessage();
        for (int i = 0; i < bytes.length; ) {
            // Unlike protobuf's parseFrom, which reads varint lengths and skips unknown fields,
            // this stub ignores the registry and rejects any other tag and any length above 127.
            if (bytes[i] != 0x0A || i + 1 >= bytes.length || bytes[i + 1] < 0 || i + 2 + bytes[i + 1] > bytes.length) {
                throw new InvalidProtocolBufferException("Malformed config invalidation message");
            }
            message.keys.add(new String(bytes, i + 2, bytes[i + 1], StandardCharsets.UTF_8));
            i += 2 + bytes[i + 1];
        }
        return message;
    }

    public Collection getKeysList() {
        return keys;
    }
}
