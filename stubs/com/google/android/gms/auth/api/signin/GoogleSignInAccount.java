// Stand-in for Google sign-in's account: its id (c) and id token (d).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public final String c;
    public final String d;

    public GoogleSignInAccount(String id, String idToken) {
        c = id;
        d = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(c);
        parcel.writeString(d);
    }
}
