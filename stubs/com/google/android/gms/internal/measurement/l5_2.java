// Stands in for the measurement parcel helpers: a presence flag before each parcelable, binders as strong binders.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCodec;

public final class l5_2 {
    public static final ClassLoader a = l5_2.class.getClassLoader();

    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return (Parcelable) ParcelCodec.read(parcel, creator);
    }

    public static void b(Parcel parcel, Parcelable value) {
        ParcelCodec.write(parcel, value);
    }

    public static void c(Parcel parcel, IInterface value) {
        ParcelCodec.writeBinder(parcel, value);
    }
}
