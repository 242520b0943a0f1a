// Stand-in for Firebase Analytics: logs each event instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs a select_content event. */
    public void logEvent(Bundle params) {
        Log.i("FirebaseAnalytics", "select_content " + params);
    }
}
