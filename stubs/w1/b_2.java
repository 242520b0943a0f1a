// Stand-in for Google Play services' ApiException: holds the failed Status (b).
package w1;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status b;

    public b_2(Status status) {
        super(String.valueOf(status.c));
        b = status;
    }
}
