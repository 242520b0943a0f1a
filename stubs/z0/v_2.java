// Stand-in for VolleyError: holds the error that Volley reported.
package z0;

public class v_2 extends Exception {
    public v_2(Throwable cause) {
        super(cause);
    }
}
