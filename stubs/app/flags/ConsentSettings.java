// Stands in for the measurement parcel ConsentSettings, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class ConsentSettings extends ParcelableBase {
    public final String consent;

    public ConsentSettings(String consent) {
        this.consent = consent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(consent);
    }
}
