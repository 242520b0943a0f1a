// Stand-in for the AppCompat AlertDialog: its builder makes a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the parameters in P. */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context).setTitle(P.mTitle).setMessage(P.mMessage).setView(P.mView)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener).create();
        }
    }
}
