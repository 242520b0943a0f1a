// Stand-in for the AppCompat alert controller: only the dialog parameters that the builder reads.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
