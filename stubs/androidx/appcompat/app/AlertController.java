// Stand-in for the AppCompat alert controller: only the dialog parameters that the builder reads.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public CharSequence d;
        public CharSequence f;
        public View n;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
