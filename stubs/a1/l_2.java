// Stand-in for Volley.newRequestQueue: one real Volley queue for the app. When the system property
// schedule.url is set (e.g. http://127.0.0.1:PORT), it takes the place of the chat server's origin.
package a1;

import android.content.Context;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class l_2 extends RequestQueue {
    private static l_2 queue;

    private l_2() {
        super(new NoCache(), new BasicNetwork(new HurlStack(url -> {
            String origin = System.getProperty("schedule.url");
            return origin == null ? url : url.replace("https://schedule.example", origin);
        })));
    }

    public static synchronized l_2 a(Context context) {
        if (queue == null) {
            queue = new l_2();
            queue.start();
        }
        return queue;
    }

    public void a(Request request) {
        add(request);
    }
}
