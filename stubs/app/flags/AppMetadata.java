// Stands in for the measurement parcel AppMetadata, reduced to its package name (the only part written) and background state.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class AppMetadata extends ParcelableBase {
    public final String packageName;
    public final boolean background;

    public AppMetadata(String packageName, boolean background) {
        this.packageName = packageName;
        this.background = background;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
