// Stand-in for the app's servers (the *.example hosts) and the two book sites: one small HTTP
// server for the tests and the start command. Each area registers its routes here.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class StubServer {

    /** A handler for one route; params hold the query and the form body. */
    public interface Route {
        void handle(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    /** Keys are "host/path-prefix", e.g. "api.example/shucheng/member/list"; the longest match wins. */
    private static final TreeMap<String, Route> ROUTES = new TreeMap<>();
    private static HttpServer server;

    private StubServer() {
    }

    public static void route(String hostAndPathPrefix, Route route) {
        ROUTES.put(hostAndPathPrefix, route);
    }

    /** Starts the server once on the given port (0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        Pages.register();
        BookSites.register();
        UserApi.register();
        MemberApi.register();
        BookCityApi.register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::dispatch);
        server.start();
        return server.getAddress().getPort();
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            int colon = host.indexOf(':');
            if (colon >= 0) host = host.substring(0, colon);
            String key = host + exchange.getRequestURI().getPath();
            Route route = null;
            int best = -1;
            for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
                String prefix = entry.getKey();
                if (key.startsWith(prefix) && prefix.length() > best) {
                    best = prefix.length();
                    route = entry.getValue();
                }
            }
            if (route == null) {
                send(exchange, 404, "text/plain", "no route for " + key);
            } else {
                route.handle(exchange, params(exchange));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The query string and an urlencoded body, decoded as UTF-8. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads a data file from stubs/server/resources/stubdata. */
    public static String data(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IOException("missing stub data " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on 127.0.0.1:" + port);
    }
}
