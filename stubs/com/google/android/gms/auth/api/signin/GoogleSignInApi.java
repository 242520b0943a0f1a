// Stand-in for Google sign-in's API: no sign-in service is here, so its Intent names the action alone.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    public Intent signInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
