// Stands in for the maps library's parcel helper.
package mapinternal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCodec;

public final class ParcelWriter {
    public static int loadToken;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelCodec.write(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        ParcelCodec.writeBinder(parcel, value);
    }
}
