// Stand-in for the NORBETRO lock vendor's SaaS cloud (not the vendor's code): a loopback server
// answering the three calls YDBleManager makes to open a lock (token check, crypt secret, Bluetooth key).
package norbetrocloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NorbetroCloud implements AutoCloseable {

    /** A user's Bluetooth key of one lock, in clear text as the lock holds it. */
    public static final class Key {
        public final int id;
        public final String uuid;
        public final String token;
        public final String aesSecret;

        public Key(int id, String uuid, String token, String aesSecret) {
            this.id = id;
            this.uuid = uuid;
            this.token = token;
            this.aesSecret = aesSecret;
        }
    }

    private final HttpServer http;
    private final String cryptSecret = randomText(16);
    private final Map<String, String> phones = new HashMap<>();
    private final Map<String, Key> keys = new HashMap<>();

    public NorbetroCloud() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base URL ending in a slash, for the norbetro.saas.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Gives the access token's user the key of the lock with this MAC. */
    public synchronized void grant(String accessToken, String phone, String mac, Key key) {
        phones.put(accessToken, phone);
        keys.put(accessToken + " " + mac.toUpperCase(Locale.ROOT), key);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = exchange.getRequestHeaders().getFirst("X-Access-Token");
        JsonObject answer = new JsonObject();
        try {
            if (path.equals("/v3/sdk/check_access_token")) {
                String phone = phones.get(query(exchange, "access_token"));
                answer.addProperty("ErrNo", phone == null ? 1001 : 0);
                answer.addProperty("ErrMsg", phone == null ? "access token invalid" : "");
                answer.addProperty("phone", phone);
            } else if (!phones.containsKey(token)) {
                answer.addProperty("ErrNo", 1001);
                answer.addProperty("ErrMsg", "access token invalid");
            } else if (path.equals("/v3/sdk/crypt_secret")) {
                answer.addProperty("ErrNo", 0);
                answer.addProperty("data", cryptSecret);
            } else if (path.startsWith("/v3/sdk/devices/") && path.endsWith("/token")) {
                String mac = URLDecoder.decode(path.substring(16, path.length() - 6), "UTF-8");
                Key key = keys.get(token + " " + mac.toUpperCase(Locale.ROOT));
                answer.addProperty("ErrNo", key == null ? 2001 : 0);
                answer.addProperty("ErrMsg", key == null ? "no key for this device" : "");
                if (key != null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("id", key.id);
                    data.addProperty("uuid", key.uuid);
                    data.addProperty("token", encrypt(key.token));
                    data.addProperty("aesSecret", encrypt(key.aesSecret));
                    answer.add("data", data);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** AES-CBC, PKCS5, key the crypt secret, IV its first 16 bytes, in Base64: what the SDK decrypts. */
    private String encrypt(String text) throws Exception {
        byte[] keyBytes = cryptSecret.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes, 0, 16));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    private static String randomText(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
