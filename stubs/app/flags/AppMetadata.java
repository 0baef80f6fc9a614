// Stands in for the measurement parcel AppMetadata, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class AppMetadata extends ParcelableBase {
    public final String packageName;

    public AppMetadata(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
