// Stands in for the measurement parcel helpers: a presence flag before each parcelable, binders as strong binders.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCodec;

public final class Codecs {
    public static final ClassLoader CLASS_LOADER = Codecs.class.getClassLoader();

    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator creator) {
        return (Parcelable) ParcelCodec.read(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelCodec.write(parcel, value);
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        ParcelCodec.writeBinder(parcel, value);
    }
}
