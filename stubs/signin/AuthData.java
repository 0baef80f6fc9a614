// Stands in for the sign-in service's auth result parcel, as a sign-in callback receives it.
package signin;

import parcels.CodeParcel;

public final class AuthData extends CodeParcel {
    public AuthData(int code) {
        super(code);
    }

    public static final Creator<AuthData> CREATOR = creator(in -> new AuthData(in.readInt()), AuthData[]::new);
}
