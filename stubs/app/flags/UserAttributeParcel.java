// Stands in for the measurement parcel UserAttributeParcel, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class UserAttributeParcel extends ParcelableBase {
    public static final Creator<UserAttributeParcel> CREATOR = creator(in -> new UserAttributeParcel(in.readString()), UserAttributeParcel[]::new);

    public final String name;

    public UserAttributeParcel(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
