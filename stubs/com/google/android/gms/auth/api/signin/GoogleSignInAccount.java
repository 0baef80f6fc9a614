// Stands in for the sign-in account parcel, as a sign-in callback receives it.
package com.google.android.gms.auth.api.signin;

import parcels.CodeParcel;

public final class GoogleSignInAccount extends CodeParcel {
    public GoogleSignInAccount(int code) {
        super(code);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = creator(in -> new GoogleSignInAccount(in.readInt()), GoogleSignInAccount[]::new);
}
