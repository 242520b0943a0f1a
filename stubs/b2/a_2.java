// Stand-in for Google sign-in's API: no sign-in service is here, so its Intent names the action alone.
package b2;

import android.content.Intent;

public class a_2 {
    public Intent signInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
