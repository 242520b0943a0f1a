// Stand-in for MobileAds: no ad server is here, so there is nothing to start.
package f1;

import android.content.Context;

public class i_2 {
    public static void b(Context context) {
    }
}
