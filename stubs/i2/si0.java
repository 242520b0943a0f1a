// Stand-in for Google Play services' status-to-exception helper.
package i2;

import com.google.android.gms.common.api.Status;
import w1.b_2;

public class si0 {
    public static b_2 a(Status status) {
        return new b_2(status);
    }
}
