// Stand-in for the chat server at https://schedule.example/api/krl/: keeps in memory the chats that
// POST sendChat is sent and returns them, oldest first, from GET getChatList. Loopback only.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServer {
    public final List<Map> chats = new CopyOnWriteArrayList<>();
    public final HttpServer http;
    private final Gson gson = new Gson();

    /** Starts on the given loopback port, 0 for a free one. */
    public ChatServer(int port) throws IOException {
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
