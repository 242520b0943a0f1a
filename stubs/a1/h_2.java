// Stand-in for Volley's JsonArrayRequest: a GET of a JSON array, handed on to the real Volley request.
package a1;

import com.android.volley.toolbox.JsonArrayRequest;
import z0.r_2;
import z0.v_2;

public class h_2 extends JsonArrayRequest {
    public h_2(String url, r_2.b_2 listener, r_2.a_2 errorListener) {
        super(url, listener::a, error -> errorListener.a(new v_2(error)));
    }
}
