// Stands in for the sign-in service's record parcel, as a sign-in callback receives it.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInData implements Parcelable {
    public final int code;

    public SignInData(int code) {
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

    public static final Creator<SignInData> CREATOR = new Creator<SignInData>() {
        public SignInData createFromParcel(Parcel in) {
            return new SignInData(in.readInt());
        }

        public SignInData[] newArray(int size) {
            return new SignInData[size];
        }
    };
}
