// Stands in for the image host and the Qiniu upload host of the app's own server (which can't be
// had): takes the Qiniu SDK's uploads, stores the bytes under a key and serves them back.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload tokens ("accessKey:signature:policy", the policy holding scope and deadline), the SDK's
 * form upload (POST /upload: parts token, key, crc32, file) and GET /image/KEY. Upload answers are
 * JSON with an X-Reqid header, as the SDK requires; success holds "key" and "hash". The SDK's
 * resumable upload (files over its putThreshhold) is not served: its last request drops the port.
 */
final class ImageHost implements HttpHandler {

    private static final String ACCESS_KEY = "hetang-local";

    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[20];
    private final Map<String, byte[]> images = new HashMap<>();

    ImageHost() {
        random.nextBytes(secret);
    }

    /** A token for uploads within the next hour. */
    String token() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "hetang");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /** Stores the bytes under key (a new key when empty) and returns the key. */
    synchronized String put(String key, byte[] bytes) {
        if (key == null || key.isEmpty()) {
            // A missing key gets a random hex name in this stub; Qiniu instead names an upload
            // without a key by its file hash.
            key = Long.toHexString(random.nextLong() | Long.MIN_VALUE);
        }
        images.put(key, bytes);
        return key;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/image/") && exchange.getRequestMethod().equals("GET")) {
                serve(exchange, path.substring("/image/".length()));
                return;
            }
            if (!exchange.getRequestMethod().equals("POST") || !path.equals("/upload")) {
                HeTangServer.send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer(exchange, 200, formUpload(exchange, HeTangServer.readBody(exchange)));
        } catch (UploadError e) {
            Map<String, Object> error = new HashMap<>();
            error.put("error", e.getMessage());
            answer(exchange, e.status, error);
        }
    }

    private void serve(HttpExchange exchange, String key) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = images.get(key);
        }
        if (bytes == null) {
            HeTangServer.send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        HeTangServer.send(exchange, 200, contentType(bytes), bytes);
    }

    private Map<String, Object> formUpload(HttpExchange exchange, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        for (Multipart.Part part : Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body)) {
            if (part.name.equals("file")) {
                file = part.data;
            } else {
                fields.put(part.name, part.text());
            }
        }
        checkToken(fields.get("token"));
        if (file == null) {
            throw new UploadError(400, "file is empty");
        }
        String crc = fields.get("crc32");
        if (crc != null && !crc.equals("" + crc32(file))) {
            throw new UploadError(406, "crc32 not match");
        }
        return stored(put(fields.get("key"), file), file);
    }

    private void checkToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(sign(parts[2]))) {
            throw new UploadError(401, "bad token");
        }
        JsonObject policy = new JsonParser()
                .parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new UploadError(401, "token out of date");
        }
    }

    private static Map<String, Object> stored(String key, byte[] bytes) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        try {
            // This hash is the URL-safe Base64 of the content's SHA-1 alone, unlike Qiniu's own
            // hash, which is its etag and adds a leading marker byte before the SHA-1, so the
            // values differ.
            answer.put("hash", base64(MessageDigest.getInstance("SHA-1").digest(bytes)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    private void answer(HttpExchange exchange, int status, Map<String, Object> json) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        HeTangServer.send(exchange, status, "application/json; charset=utf-8",
                HeTangServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        } else if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        } else if (b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** An upload refused with an HTTP status and the SDK's {"error": ...} body. */
    private static final class UploadError extends RuntimeException {
        final int status;

        UploadError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
