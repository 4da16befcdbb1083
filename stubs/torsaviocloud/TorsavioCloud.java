// Stand-in for the torsavio lock vendor's command cloud (not the vendor's code): a loopback server answering
// the two calls BlueOpenLockUtils makes to open an MT430 lock (the lock's commands, then the lock's answers).
package torsaviocloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TorsavioCloud implements AutoCloseable {
    /** The setting InitNetworkManager.init("1") reads its base URL from. */
    public static final String URL_PROPERTY = "torsavio.api.url";
    /** Command code of "open the door". */
    public static final int OPEN_DOOR = 0x1F;

    /** A user's right to open one lock with one of its passwords, and what the cloud knows of that lock. */
    private static final class Grant {
        String userId;
        long deviceId;
        long passwordId;
        String mac;
        byte[] secret;
    }

    private final HttpServer http;
    private final Map<String, Grant> grants = new HashMap<>();
    private final Map<String, Long> issued = new HashMap<>();
    private final AtomicLong nextCommand = new AtomicLong(1);

    public TorsavioCloud() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base URL ending in a slash, for the {@value #URL_PROPERTY} setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Lets the app (appId) with this token open, as userId, the lock deviceId (MAC, shared secret) with passwordId. */
    public synchronized void grant(String appId, String token, String userId, long deviceId, long passwordId,
                                   String mac, byte[] secret) {
        Grant g = new Grant();
        g.userId = userId;
        g.deviceId = deviceId;
        g.passwordId = passwordId;
        g.mac = mac;
        g.secret = secret;
        grants.put(appId + " " + token, g);
    }

    /**
     * The open-door frame the lock checks: A5, length, fragment 1, length, then 1F, the password id and the
     * time in seconds (4 bytes each, big-endian) and the first 4 bytes of their HMAC-SHA256 under the lock's secret.
     */
    public static String openDoorFrame(long passwordId, long seconds, byte[] secret) throws Exception {
        ByteBuffer body = ByteBuffer.allocate(9).put((byte) OPEN_DOOR).putInt((int) passwordId).putInt((int) seconds);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        byte[] sign = mac.doFinal(body.array());
        ByteBuffer frame = ByteBuffer.allocate(17).put((byte) 0xA5).put((byte) 13).put((byte) 1).put((byte) 13)
                .put(body.array()).put(sign, 0, 4);
        StringBuilder hex = new StringBuilder();
        for (byte b : frame.array()) hex.append(String.format("%02X", b & 0xff));
        return hex.toString();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        try {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            Grant grant = grants.get(text(body, "appId") + " " + text(body, "token"));
            if (path.equals("/appsdk/getCommandInfoBySdkToken")) {
                if (grant == null || !grant.userId.equals(text(body, "userId"))
                        || grant.deviceId != body.get("deviceId").getAsLong()
                        || grant.passwordId != body.get("passwordId").getAsLong()) {
                    fail(answer, 401, "无开锁权限");
                } else {
                    answer.addProperty("code", 200);
                    answer.addProperty("msg", "success");
                    answer.add("data", commands(grant));
                }
            } else if (path.equals("/appsdk/bleCmdResultBySdkToken")) {
                if (grant == null || grant.deviceId != body.get("deviceId").getAsLong()) {
                    fail(answer, 401, "无开锁权限");
                } else {
                    answer.addProperty("code", 200);
                    answer.addProperty("msg", "success");
                    answer.add("data", null);
                    for (JsonElement e : body.getAsJsonArray("commandResult")) {
                        JsonObject result = e.getAsJsonObject();
                        Long device = issued.remove(text(result, "commandId"));
                        JsonArray parts = result.getAsJsonArray("command");
                        if (device != null && device == grant.deviceId && parts != null && parts.size() > 0) {
                            // the first payload byte of the lock's answer: 00 opened
                            answer.addProperty("data", parts.get(0).getAsString().substring(8, 10));
                        }
                    }
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            fail(answer, 400, String.valueOf(e.getMessage()));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** CommandInfoData: no queued commands, a fresh open-door command, and the password's state. */
    private JsonObject commands(Grant grant) throws Exception {
        String commandId = "cmd-" + nextCommand.getAndIncrement();
        issued.put(commandId, grant.deviceId);
        JsonObject open = new JsonObject();
        open.addProperty("commandId", commandId);
        open.addProperty("cmd", String.format("%02X", OPEN_DOOR));
        JsonArray command = new JsonArray();
        command.add(openDoorFrame(grant.passwordId, System.currentTimeMillis() / 1000, grant.secret));
        open.add("command", command);
        JsonObject password = new JsonObject();
        password.addProperty("pwdId", grant.passwordId);
        password.addProperty("pwdStatus", "0");
        password.addProperty("endTimestamp", System.currentTimeMillis() + 3_600_000L);
        JsonObject data = new JsonObject();
        data.addProperty("deviceMac", grant.mac);
        data.addProperty("deviceId", grant.deviceId);
        data.add("passwordInfo", password);
        data.add("blueOrderList", new JsonArray());
        data.add("openDoorCmd", open);
        return data;
    }

    private static void fail(JsonObject answer, int code, String msg) {
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
