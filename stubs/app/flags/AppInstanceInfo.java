// Stands in for the measurement parcel AppInstanceInfo, reduced to one string.
package app.flags;

import android.os.Parcel;

import parcels.ParcelableBase;

public class AppInstanceInfo extends ParcelableBase {
    public static final Creator<AppInstanceInfo> CREATOR = new Creator<AppInstanceInfo>() {
        @Override
        public AppInstanceInfo createFromParcel(Parcel parcel) {
            return new AppInstanceInfo(parcel.readString());
        }

        @Override
        public AppInstanceInfo[] newArray(int size) {
            return new AppInstanceInfo[size];
        }
    };

    public final String appInstanceId;

    public AppInstanceInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appInstanceId);
    }
}
