// Stand-in for Google Play services' Status: its code (c), success (f) and internal error (g).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status f = new Status(0);
    public static final Status g = new Status(8);
    public final int c;

    public Status(int code) {
        c = code;
    }

    /** Whether this status is a success. */
    public boolean D() {
        return c <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(c);
    }
}
