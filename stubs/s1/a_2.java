// Stand-in for Google sign-in's result: its status (b) and account (c).
package s1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class a_2 {
    public final Status b;
    public final GoogleSignInAccount c;

    public a_2(GoogleSignInAccount account, Status status) {
        b = status;
        c = account;
    }
}
