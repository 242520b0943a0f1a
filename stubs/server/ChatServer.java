// Stand-in for the chat server at https://schedule.example/api/krl/: keeps in memory the chats that
// POST sendChat is sent and returns them, oldest first, from GET getChatList. Loopback only. When the
// setting schedule.url is set (e.g. http://127.0.0.1:PORT), the app's requests for the chat server's
// origin go there instead.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServer {
    private static final String ORIGIN = "https://schedule.example";
    /** Holds the JDK's own https handler, for all other https URLs. */
    private static URL jdkHttps;
    public final List<Map> chats = new CopyOnWriteArrayList<>();
    public final HttpServer http;
    private final Gson gson = new Gson();

    /** Starts on the given loopback port, 0 for a free one. */
    public ChatServer(int port) throws IOException {
        if (jdkHttps == null) {
            jdkHttps = new URL(ORIGIN);
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String origin = System.getProperty("schedule.url");
                    String spec = url.toExternalForm();
                    return origin != null && spec.startsWith(ORIGIN + "/")
                            ? new URL(origin + spec.substring(ORIGIN.length())).openConnection()
                            : new URL(jdkHttps, spec).openConnection();
                }
            });
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/krl/getChatList", exchange -> reply(exchange, gson.toJson(chats)));
        http.createContext("/api/krl/sendChat", exchange -> {
            Map chat = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            chats.add(chat);
            reply(exchange, gson.toJson(chat));
        });
        http.start();
    }

    /** The origin that the app's schedule.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
