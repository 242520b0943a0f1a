// Stand-in for Firebase's Google auth credential.
package n3;

public class o_2 {
    public final String idToken;
    public final String accessToken;

    public o_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
