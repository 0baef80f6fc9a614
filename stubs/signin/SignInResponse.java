// Stands in for the sign-in service's response parcel, as a sign-in callback receives it.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse implements Parcelable {
    public final int code;

    public SignInResponse(int code) {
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

    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(in.readInt());
        }

        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
