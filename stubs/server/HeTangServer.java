// Stands in for the app's own server (which can't be had): a small working replacement on
// loopback, for every path of unnamed/ApiService, its image host and its Qiniu upload host.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server on a loopback port. POST controller/GROUP/NAME takes form-urlencoded (or
 * multipart) fields and answers {stateCode, message, timestamp, result}; POST admin/idCheck
 * (bId, status "2" / "3" / "4") moves a user's ID check; images are served at
 * {@link #imageBaseUrl()} and the Qiniu SDK uploads to {@link #uploadUrl()}. Test users and open
 * cities come from server/data.json.
 */
public class HeTangServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final ImageHost images = new ImageHost();
    private final ServerState state;
    private final String baseUrl;

    private HeTangServer(int port, JsonObject data) throws IOException {
        state = new ServerState(data, images);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "hetang-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", images);
        http.createContext("/controller/", this::api);
        http.createContext("/admin/", this::api);
        String host = loopback.getHostAddress();
        baseUrl = "http://" + (loopback instanceof Inet6Address ? "[" + host + "]" : host)
                + ":" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0 = a free one) with the data of server/data.json. */
    public static HeTangServer start(int port) {
        try {
            HeTangServer server = new HeTangServer(port, loadData());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The app's apiBaseUrl: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** Where stored images are served: imageBaseUrl + key. */
    public String imageBaseUrl() {
        return baseUrl + "image/";
    }

    /** The Qiniu SDK's upload address (its Zone's ServiceAddress). */
    public String uploadUrl() {
        return baseUrl + "upload";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Port from args[0] or -Dserver.port (default 8080); prints the base URLs. */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080"));
        HeTangServer server = start(port);
        System.out.println("apiBaseUrl   " + server.baseUrl());
        System.out.println("imageBaseUrl " + server.imageBaseUrl());
        System.out.println("upload       " + server.uploadUrl());
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> fields = fields(exchange);
        String json;
        synchronized (state) {
            json = answer(path, fields);
        }
        if (json == null) {
            send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope of one call as JSON; null for an unknown path. */
    private String answer(String path, Map<String, String> fields) {
        int code = 200;
        String message = "成功";
        Object result;
        try {
            result = path.equals("admin/idCheck") ? state.setIdCheck(fields)
                    : path.startsWith("controller/") ? state.call(path.substring(11), fields)
                    : ServerState.NO_PATH;
        } catch (ServerState.Fail e) {
            code = e.code;
            message = e.getMessage();
            result = e.result;
        }
        if (result == ServerState.NO_PATH) {
            return null;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("stateCode", code);
        envelope.put("message", message);
        envelope.put("timestamp", System.currentTimeMillis());
        envelope.put("result", result);
        return GSON.toJson(envelope);
    }

    /** Form-urlencoded fields, or the parts of a multipart body (file parts stored as images). */
    private Map<String, String> fields(HttpExchange exchange) throws IOException {
        byte[] body = readBody(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            for (Multipart.Part part : Multipart.parse(type, body)) {
                fields.put(part.name, part.isText() ? part.text() : images.put(null, part.data));
            }
            return fields;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonObject loadData() throws IOException {
        byte[] bytes;
        try (InputStream in = HeTangServer.class.getResourceAsStream("/server/data.json")) {
            bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/data.json"));
        }
        return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
