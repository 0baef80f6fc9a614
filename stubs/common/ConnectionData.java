// Stands in for Play services' connection result parcel, as a sign-in callback receives it.
package common;

import parcels.CodeParcel;

public final class ConnectionData extends CodeParcel {
    public ConnectionData(int code) {
        super(code);
    }

    public static final Creator<ConnectionData> CREATOR = creator(in -> new ConnectionData(in.readInt()), ConnectionData[]::new);
}
