// Stands in for Play services' Status parcel, as a sign-in callback receives it.
package com.google.android.gms.common.api;

import parcels.CodeParcel;

public final class Status extends CodeParcel {
    public Status(int code) {
        super(code);
    }

    public static final Creator<Status> CREATOR = creator(in -> new Status(in.readInt()), Status[]::new);
}
