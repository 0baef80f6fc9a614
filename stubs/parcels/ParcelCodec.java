// Stands in for Play services' parcel helper.
package parcels;

import android.os.BadParcelableException;
import android.os.Parcelable;
import android.os.Parcel;

public final class ParcelCodec {
    public static Object read(Parcel data, Parcelable.Creator creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    public static void finish(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
