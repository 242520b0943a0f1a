// Stand-in for Gson: hands on to the real Gson.
package z3;

import com.google.gson.Gson;

public class h_2 {
    /** Parses the JSON text into the given class. */
    public <T> T a(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
