// Stands in for the measurement parcel ConditionalUserProperty, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class ConditionalUserProperty extends ParcelableBase {
    public static final Creator<ConditionalUserProperty> CREATOR = creator(in -> new ConditionalUserProperty(in.readString()), ConditionalUserProperty[]::new);

    public final String name;

    public ConditionalUserProperty(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
