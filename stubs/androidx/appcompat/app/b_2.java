// Stand-in for the AppCompat AlertDialog: its builder makes a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the parameters in a. */
        public AlertDialog a() {
            return new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f).setView(a.n)
                    .setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).create();
        }
    }
}
