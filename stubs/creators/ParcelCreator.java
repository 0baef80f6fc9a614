// Stands in for the safe-parcel creators; kind 6 reads a TimeRangeParcel by field id.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.flags.TimeRangeParcel;

public final class ParcelCreator implements Parcelable.Creator<TimeRangeParcel> {
    public ParcelCreator(int kind) {
    }

    @Override
    public TimeRangeParcel createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        long count = 0;
        int startTime = 0;
        long endTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The size comes only from the header's top half, whereas SafeParcelReader may read it
            // from the next int.
            int next = parcel.dataPosition() + (header >>> 16);
            switch (header & 0xFFFF) {
                case 1: count = parcel.readLong(); break;
                case 2: startTime = parcel.readInt(); break;
                case 3: endTime = parcel.readLong(); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        return new TimeRangeParcel(startTime, count, endTime);
    }

    @Override
    public TimeRangeParcel[] newArray(int size) {
        return new TimeRangeParcel[size];
    }
}
