// Stands in for Play Core's parcel helper.
package app.rpc;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class Parcels {
    public static Object read(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    public static void finish(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
