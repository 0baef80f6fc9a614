// Stands in for the sign-in service's record parcel, as a sign-in callback receives it.
package signin;

import parcels.CodeParcel;

public final class SignInData extends CodeParcel {
    public SignInData(int code) {
        super(code);
    }

    public static final Creator<SignInData> CREATOR = creator(in -> new SignInData(in.readInt()), SignInData[]::new);
}
