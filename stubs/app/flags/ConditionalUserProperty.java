// Stands in for the measurement parcel ConditionalUserProperty, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class ConditionalUserProperty extends ParcelableBase {
    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel parcel) {
            return new ConditionalUserProperty(parcel.readString());
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    public final String name;

    public ConditionalUserProperty(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
