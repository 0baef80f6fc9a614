// Stands in for the measurement parcel EventParcel, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class EventParcel extends ParcelableBase {
    public final String name;

    public EventParcel(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
