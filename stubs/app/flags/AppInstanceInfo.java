// Stands in for the measurement parcel AppInstanceInfo, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class AppInstanceInfo extends ParcelableBase {
    public static final Creator<AppInstanceInfo> CREATOR = creator(in -> new AppInstanceInfo(in.readString()), AppInstanceInfo[]::new);

    public final String appInstanceId;

    public AppInstanceInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appInstanceId);
    }
}
