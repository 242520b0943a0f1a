// Stand-in for Google Play services' Status: its code, success and internal error.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);
    public final int statusCode;

    public Status(int code) {
        statusCode = code;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels only the code; Play services' Status also writes its message.
        parcel.writeInt(statusCode);
    }
}
