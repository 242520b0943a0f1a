// Stand-in for MobileAds: no ad server is here, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
