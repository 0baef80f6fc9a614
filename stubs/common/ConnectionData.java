// Stands in for Play services' connection result parcel, as a sign-in callback receives it.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionData implements Parcelable {
    public final int code;

    public ConnectionData(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
    }

    public static final Creator<ConnectionData> CREATOR = new Creator<ConnectionData>() {
        public ConnectionData createFromParcel(Parcel in) {
            return new ConnectionData(in.readInt());
        }

        public ConnectionData[] newArray(int size) {
            return new ConnectionData[size];
        }
    };
}
