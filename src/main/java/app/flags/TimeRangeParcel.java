/*
 * Immutable value holding a count, a start time and an end time. It writes itself as a three-field
 * object in which each field has its own header with a field id and size, while CREATOR rebuilds
 * instances on the reading side.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelio.ParcelWriter;
import parcels.ParcelableBase;

public final class TimeRangeParcel extends ParcelableBase {
    public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new ParcelCreator(6);
    public final long count;
    public final int startTime;
    public final long endTime;

    /**
     * The constructor takes startTime first, but the parcel writes count as field 1.
     */
    public TimeRangeParcel(int startTime, long count, long endTime) {
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObject must be passed to finishObject after the last field is
        // written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The ids run 1 to 3 in the order count, startTime, endTime, with size 8 for each long and
        // 4 for the int.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.count);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.startTime);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.finishObject(parcel, header);
    }
}
