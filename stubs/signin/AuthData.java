// Stands in for the sign-in service's auth result parcel, as a sign-in callback receives it.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthData implements Parcelable {
    public final int code;

    public AuthData(int code) {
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

    public static final Creator<AuthData> CREATOR = new Creator<AuthData>() {
        public AuthData createFromParcel(Parcel in) {
            return new AuthData(in.readInt());
        }

        public AuthData[] newArray(int size) {
            return new AuthData[size];
        }
    };
}
