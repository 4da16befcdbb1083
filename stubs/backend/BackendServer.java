// Stand-in for the app's backend HTTP API (https://api.example/server-api/): serves on a free
// loopback port every endpoint of ApiService/AuthService that the program's jobs call, from seed.json
// (not those of the parts nothing starts, README "Parts that nothing in the program starts yet").
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Start with {@link #start()} (or {@code main}): binds 127.0.0.1 on a free port and sets the system
 * property {@value #URL_PROPERTY} to its base URL, which RetrofitModule reads.
 */
public final class BackendServer implements Closeable {
    public static final String URL_PROPERTY = "runtang.api.url";
    static final String OK = "200";
    static final String BAD_REQUEST = "400";
    static final String TOKEN_INVALID = "666";
    static final String NO_MAIL = "0035041";

    private static final String PREFIX = "/server-api/";
    private static final long TOKEN_TTL = TimeUnit.DAYS.toMillis(7);
    private static final long CODE_TTL = TimeUnit.MINUTES.toMillis(5);
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final List<String> MENU_LISTS = List.of("bottomList", "lifeServiceList",
            "myContractNavList", "myFunctionList", "myAboutUsList");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final KeyPair keyPair;
    private final byte[] imSecret = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SmsGateway sms = new SmsGateway();

    private final JsonObject seed;
    private final Map<String, JsonObject> spaces = new LinkedHashMap<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    private final Map<String, JsonObject> productItems = new HashMap<>();

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Set<String> readNotices = new HashSet<>();
    private final Set<String> dealtBounced = new HashSet<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> lockRecords = new ArrayList<>();
    private final List<JsonObject> imSessions = new ArrayList<>();
    /** The community last named by requests without a live token: together they count as one client. */
    private String guestProjectId;
    private int nextUser = 2001;

    private static final class Session {
        String userKey;
        String projectId;
        long expiresAt;
    }

    private static final class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An answer with success false: the app reports it as ApiException(code, message). */
    private static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Request {
        String method;
        String path;
        com.sun.net.httpserver.Headers headers;
        byte[] body;
        Map<String, String> params = new HashMap<>();

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int intParam(String name, int def) {
            String v = param(name);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数" + name + "格式错误");
            }
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        random.nextBytes(imSecret);
        seed = loadSeed();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server and points the app at it through {@value #URL_PROPERTY}. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        System.setProperty(URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println("Backend stand-in serving " + server.baseUrl()
                + " (run the app with -D" + URL_PROPERTY + "=" + server.baseUrl() + ")");
        new CountDownLatch(1).await();
    }

    /** Base URL ending in /server-api/. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The SMS gateway the verification codes go through. */
    public SmsGateway sms() {
        return sms;
    }

    /** Lets the token's time run out, as if its lifetime had passed. */
    public synchronized void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expiresAt = 0;
    }

    /** The door-lock open records received, oldest first. */
    public synchronized List<JsonObject> lockRecords() {
        return new ArrayList<>(lockRecords);
    }

    /** The mails sent by contract/send/mail, each {to, contractKey, contractCode, userKey, time}. */
    public synchronized List<JsonObject> sentMails() {
        return new ArrayList<>(mails);
    }

    /** Publishes a newer app version: the version answer names it, and its APK at downloadUrl. */
    public synchronized void publishVersion(String versionCode, String versionName, String downloadUrl) {
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionName", versionName);
        version.addProperty("downloadUrl", downloadUrl);
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    // ---- seed ----

    private JsonObject loadSeed() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("passwordHash", sha256(u.remove("password").getAsString()));
            u.addProperty("loginname", u.get("phone").getAsString());
        }
        for (JsonElement p : data.getAsJsonArray("products")) {
            for (JsonElement i : p.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                item.addProperty("productKey", p.getAsJsonObject().get("primaryKey").getAsString());
                productItems.put(item.get("productItemKey").getAsString(), item);
            }
        }
        for (JsonElement g : data.getAsJsonArray("spaces")) {
            JsonObject group = g.getAsJsonObject();
            indexSpace(group, null, group.get("projectId").getAsString(), group.get("key").getAsString(), "", "");
        }
        return data;
    }

    private void indexSpace(JsonObject space, String parent, String projectId, String groupKey,
                            String path, String floorName) {
        space.addProperty("parent", parent);
        space.addProperty("projectId", projectId);
        spaces.put(space.get("key").getAsString(), space);
        int type = space.get("type").getAsInt();
        String name = space.get("name").getAsString();
        if (type == 31) {
            JsonObject item = productItems.get(space.get("productItemKey").getAsString());
            space.addProperty("groupKey", groupKey);
            space.addProperty("unitName", path);
            space.addProperty("floorName", floorName);
            space.addProperty("spaceGoodsName", path + name);
            space.addProperty("productKey", item.get("productKey").getAsString());
            space.add("coverUrl", item.get("coverUrl"));
            rooms.add(space);
        }
        JsonArray children = space.getAsJsonArray("children");
        if (children == null) return;
        String childPath = type == 20 || type == 21 ? path + name : path;
        for (JsonElement c : children) {
            indexSpace(c.getAsJsonObject(), space.get("key").getAsString(), projectId, groupKey,
                    childPath, type == 30 ? name : floorName);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request req = read(exchange);
            synchronized (this) {
                reply = route(req);
            }
        } catch (ApiError e) {
            reply = json(error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(error("500", "服务器内部错误: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request req = new Request();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        req.headers = exchange.getRequestHeaders();
        try (InputStream in = exchange.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String contentType = req.headers.getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/json") && req.body.length > 0) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (parsed != null && parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return req;
    }

    private Reply route(Request req) {
        if (!req.path.startsWith(PREFIX)) return new Reply(404, "text/plain", "not found".getBytes());
        String api = req.path.substring(PREFIX.length());
        if (req.method.equals("GET")) {
            if (api.equals("rtapp/v1/system/version/1")) return json(version());
            if (api.equals("rtapp/v1/contract/send/mail")) return json(sendMail(req));
            if (api.startsWith("rtapp/v1/contract/file/")) {
                // a file URL answers a refusal with an HTTP status, the download then fails
                try {
                    return contractPdf(req, api);
                } catch (ApiError e) {
                    Reply refused = json(error(e.code, e.getMessage()));
                    return new Reply(e.code.equals(TOKEN_INVALID) ? 401 : 404, refused.contentType, refused.body);
                }
            }
            if (api.startsWith("files/img/")) return image(api);
            if (api.startsWith("files/apk/")) return apk(api);
            if (api.startsWith("files/")) return storedFile(api.substring("files/".length()));
            return new Reply(404, "text/plain", "not found".getBytes());
        }
        if (!req.method.equals("POST")) return new Reply(405, "text/plain", new byte[0]);
        JsonObject answer;
        switch (api) {
            case "uas-2/v1/uas/security": answer = security(req); break;
            case "rtapp/v1/frameworks/systems/user/send/verification/code": answer = sendCode(req); break;
            case "rtapp/v1/frameworks/systems/user/app/login": answer = login(req); break;
            case "rtapp/v1/frameworks/systems/user/app/register": answer = register(req); break;
            case "rtapp/v1/rtapp/user/detail": answer = userDetail(req); break;
            case "rtapp/v1/rtapp/user/rent/spacegoods/list": answer = rentList(req); break;
            case "rtapp/v1/rtapp/user/rent/spacegoods/switch": answer = switchRent(req); break;
            case "rtapp/v1/rtapp/contract/rent/list": answer = contracts(req); break;
            case "rtapp/v1/rtapp/nologin/project/list": answer = rows(all("projects"), null); break;
            case "rtapp/v1/rtapp/nologin/top/left/corner/project": answer = currentProject(req); break;
            case "rtapp/v1/rtapp/nologin/update/project": answer = updateProject(req); break;
            case "rtapp/v1/nologin/current/menu/list": answer = menus(req); break;
            case "rtapp/v1/rtapp/nologin/banner/list": answer = banners(req); break;
            case "rtapp/v1/rtapp/message/bounced": answer = bounced(req, "home"); break;
            case "rtapp/v1/rtapp/message/bounced/open/doorlock/before": answer = bounced(req, "doorlock_before"); break;
            case "rtapp/v1/rtapp/message/bounced/open/doorlock/after": answer = bounced(req, "doorlock_after"); break;
            case "rtapp/v1/rtapp/message/dealwith": answer = dealwith(req); break;
            case "rtapp/v1/rtapp/message/list": answer = notices(req); break;
            case "rtapp/v1/nologin/homepage/spaceproduct/list": answer = houseLayouts(req); break;
            case "rtapp/v1/nologin/homepage/spaceproduct/style/list": answer = productRows(req); break;
            case "rtapp/v1/rtapp/nologin/homepage/recommend/list": answer = recommend(req); break;
            case "rtapp/v1/rtapp/nologin/homepage/spacegoods/search/conditions": answer = searchConditions(req); break;
            case "rtapp/v1/rtapp/nologin/homepage/spacegoods/search/list": answer = search(req); break;
            case "rtapp/v1/rtapp/nologin/menu/survey/questionnaire": answer = lifeBackground(req); break;
            case "rtapp/v1/rtapp/nologin/activity/list": answer = activities(req); break;
            case "rtapp/v1/rtapp/nologin/topic/list": answer = posts(req, "topics"); break;
            case "rtapp/v1/rtapp/idle/list": requireUser(req); answer = posts(req, "idles"); break;
            case "rtapp/v1/rtapp/topic/user/like": answer = like(req, true); break;
            case "rtapp/v1/rtapp/topic/un/user/like": answer = like(req, false); break;
            case "rtapp/v1/rtapp/house/keeper/list": answer = housekeepers(req); break;
            case "rtapp/v1/doorlock/list": answer = locks(req); break;
            case "rtapp/v1/doorlock/get": answer = lockSecret(req); break;
            case "rtapp/v1/doorlock/add/record": answer = lockRecord(req); break;
            case "rtapp/v1/im/sign/get": answer = imSign(req); break;
            case "rtapp/v1/im/seats/get": answer = imSeat(req); break;
            case "rtapp/v1/im/session/create": answer = imSession(req); break;
            case "rtapp/v1/files/uploads": answer = upload(req); break;
            default: return new Reply(404, "text/plain", "not found".getBytes());
        }
        return json(answer);
    }

    private Reply json(JsonObject answer) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("success", true);
        o.addProperty("message", "操作成功");
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    /** A list answer; with paging when req is given and carries currentPage/pageSize. */
    private JsonObject rows(List<JsonObject> list, Request req) {
        JsonObject o = ok();
        List<JsonObject> page = list;
        if (req != null) {
            int currentPage = Math.max(1, req.intParam("currentPage", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            int from = Math.min(list.size(), (currentPage - 1) * pageSize);
            page = list.subList(from, Math.min(list.size(), from + pageSize));
            o.addProperty("currentPage", currentPage);
            o.addProperty("pageSize", pageSize);
        }
        JsonArray array = new JsonArray();
        page.forEach(array::add);
        o.add("rows", array);
        o.addProperty("total", list.size());
        return o;
    }

    // ---- sessions and accounts ----

    private Session session(Request req) {
        String token = req.headers.getFirst("token");
        if (token == null || token.isEmpty()) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        s.expiresAt = System.currentTimeMillis() + TOKEN_TTL;
        return s;
    }

    private Session requireSession(Request req) {
        Session s = session(req);
        if (s == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        return s;
    }

    private JsonObject requireUser(Request req) {
        Session s = requireSession(req);
        if (s.userKey == null) throw new ApiError(TOKEN_INVALID, "请先登录");
        JsonObject user = user(s.userKey);
        String asked = req.param("userKey");
        if (!asked.isEmpty() && !asked.equals(s.userKey)) throw new ApiError("403", "无权访问其他用户的数据");
        return user;
    }

    private JsonObject user(String key) {
        return find("users", u -> key.equals(str(u, "key")));
    }

    /** The community the requesting client last named: the token's session, else the tokenless guest. */
    private String projectOf(Request req) {
        Session s = session(req);
        return s == null ? guestProjectId : s.projectId;
    }

    private void nameProject(Request req, String projectId) {
        Session s = session(req);
        if (s != null) s.projectId = projectId;
        else guestProjectId = projectId;
    }

    private JsonObject security(Request req) {
        String secretKey = req.headers.getFirst("secretKey");
        if (secretKey == null || secretKey.isEmpty()) throw new ApiError(BAD_REQUEST, "缺少secretKey");
        byte[] t = new byte[16];
        random.nextBytes(t);
        String token = hex(t);
        Session s = new Session();
        s.expiresAt = System.currentTimeMillis() + TOKEN_TTL;
        s.projectId = projectOf(req); // the new session goes on with the community its client named
        sessions.put(token, s);
        JsonObject o = ok();
        o.addProperty("token", token);
        o.addProperty("publicSecurityCode", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        return o;
    }

    /** The body of login/register/send-code: RSA blocks with the public key, Base64, raw or as a JSON string. */
    private JsonObject decrypt(Request req) {
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("\"")) text = gson.fromJson(text, String.class);
        try {
            byte[] data = Base64.getMimeDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                plain.writeBytes(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            return JsonParser.parseString(plain.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "参数解密失败，请重新获取公钥");
        }
    }

    private JsonObject sendCode(Request req) {
        requireSession(req);
        String phone = str(decrypt(req), "phone");
        if (phone == null || !PHONE.matcher(phone).matches()) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_TTL));
        sms.sendCode(phone, code);
        return ok();
    }

    private void checkCode(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null) throw new ApiError("1002", "请先获取验证码");
        if (sent.expiresAt <= System.currentTimeMillis()) {
            codes.remove(phone);
            throw new ApiError("1002", "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) throw new ApiError("1002", "验证码错误");
        codes.remove(phone);
    }

    private JsonObject login(Request req) {
        Session s = requireSession(req);
        JsonObject p = decrypt(req);
        String identifier = str(p, "identifier");
        JsonObject user;
        if ("loginname".equals(str(p, "identityType"))) {
            user = find("users", u -> str(u, "loginname").equals(identifier));
            String credential = str(p, "credential");
            if (user == null || credential == null || !sha256(credential).equals(str(user, "passwordHash"))) {
                throw new ApiError("1001", "账号或密码错误");
            }
        } else {
            checkCode(identifier, str(p, "code"));
            user = find("users", u -> str(u, "phone").equals(identifier));
            if (user == null) throw new ApiError("1001", "该手机号尚未注册");
        }
        s.userKey = str(user, "key");
        JsonObject o = ok();
        for (String f : List.of("sex", "birthday", "nickname", "avatarPrimaryKey", "avatarUrl", "phone", "key")) {
            o.add(f, user.get(f));
        }
        return o;
    }

    private JsonObject register(Request req) {
        Session s = requireSession(req);
        JsonObject p = decrypt(req);
        for (String f : List.of("nickname", "phone", "identifier", "credential", "code")) {
            if (str(p, f) == null || str(p, f).isEmpty()) throw new ApiError(BAD_REQUEST, "参数不完整");
        }
        String phone = str(p, "phone");
        if (!PHONE.matcher(phone).matches()) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        if (find("users", u -> str(u, "phone").equals(phone)) != null) throw new ApiError("1003", "该手机号已注册");
        if (find("users", u -> str(u, "loginname").equals(str(p, "identifier"))) != null) {
            throw new ApiError("1003", "该账号已存在");
        }
        checkCode(phone, str(p, "code"));
        JsonObject u = new JsonObject();
        u.addProperty("key", "u-" + nextUser++);
        u.addProperty("phone", phone);
        u.addProperty("loginname", str(p, "identifier"));
        u.addProperty("passwordHash", sha256(str(p, "credential")));
        u.addProperty("nickname", str(p, "nickname"));
        u.addProperty("sex", p.has("sex") ? p.get("sex").getAsInt() : 0);
        u.add("birthday", null);
        u.addProperty("avatarUrl", "");
        u.add("avatarPrimaryKey", null);
        for (String f : List.of("username", "email", "idCardNo", "nation", "workUnit", "education")) u.addProperty(f, "");
        u.add("idCardAddress", null);
        u.addProperty("political", 0);
        u.addProperty("marriage", 0);
        u.addProperty("certificationStatus", 0);
        JsonObject edu = new JsonObject();
        for (String f : List.of("graduationTime", "graduationSource", "learnLetterCode", "learnLetterProveUrl")) edu.addProperty(f, "");
        u.add("educationInfo", edu);
        u.add("rents", new JsonArray());
        u.addProperty("currentRent", "");
        seed.getAsJsonArray("users").add(u);
        s.userKey = str(u, "key");
        JsonObject o = ok();
        o.addProperty("nickname", str(u, "nickname"));
        return o;
    }

    private JsonObject userDetail(Request req) {
        JsonObject u = requireUser(req);
        JsonObject o = ok();
        o.addProperty("primaryKey", str(u, "key"));
        for (String f : List.of("key", "nickname", "avatarUrl", "username", "phone", "idCardNo", "idCardAddress",
                "nation", "workUnit", "education", "educationInfo", "political", "marriage", "certificationStatus")) {
            o.add(f, u.get(f));
        }
        JsonObject rent = currentRent(u);
        o.addProperty("currentSpaceGoodName", rent == null ? "" : str(rent, "name"));
        JsonObject dict = seed.getAsJsonObject("dictionaries");
        o.add("educationList", dict.get("education"));
        o.add("graduationSourceList", dict.get("graduationSource"));
        o.add("politicalList", dict.get("political"));
        o.add("marriageList", dict.get("marriage"));
        return o;
    }

    private static JsonObject currentRent(JsonObject user) {
        for (JsonElement r : user.getAsJsonArray("rents")) {
            if (str(r.getAsJsonObject(), "primaryKey").equals(str(user, "currentRent"))) return r.getAsJsonObject();
        }
        return null;
    }

    private JsonObject rentList(Request req) {
        List<JsonObject> list = new ArrayList<>();
        requireUser(req).getAsJsonArray("rents").forEach(r -> list.add(r.getAsJsonObject()));
        return rows(list, null);
    }

    private JsonObject switchRent(Request req) {
        JsonObject u = requireUser(req);
        String key = req.param("primaryKey");
        for (JsonElement r : u.getAsJsonArray("rents")) {
            if (str(r.getAsJsonObject(), "primaryKey").equals(key)) {
                u.addProperty("currentRent", key);
                return ok();
            }
        }
        throw new ApiError("404", "租赁信息不存在");
    }

    private JsonObject contracts(Request req) {
        String userKey = str(requireUser(req), "key");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("contracts", c -> userKey.equals(str(c, "userKey")))) {
            JsonObject o = c.deepCopy();
            o.remove("userKey");
            for (String f : List.of("rentStartTime", "rentEndTime", "expireDate")) o.addProperty(f, millis(str(c, f)));
            o.addProperty("downUrl", baseUrl + "rtapp/v1/contract/file/" + str(c, "contractKey") + ".pdf");
            list.add(o);
        }
        return rows(list, req);
    }

    private JsonObject ownContract(Request req, String contractKey) {
        String userKey = str(requireUser(req), "key");
        JsonObject c = find("contracts", x -> str(x, "contractKey").equals(contractKey));
        if (c == null || !userKey.equals(str(c, "userKey"))) throw new ApiError("404", "合同不存在");
        return c;
    }

    private JsonObject sendMail(Request req) {
        JsonObject c = ownContract(req, req.param("contractKey"));
        JsonObject u = user(str(c, "userKey"));
        String email = str(u, "email");
        if (email == null || email.isEmpty()) throw new ApiError(NO_MAIL, "请先完善个人邮箱");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("contractKey", str(c, "contractKey"));
        mail.addProperty("contractCode", str(c, "contractCode"));
        mail.addProperty("userKey", str(u, "key"));
        mail.addProperty("time", System.currentTimeMillis());
        mails.add(mail);
        JsonObject o = ok();
        o.addProperty("message", "合同已发送至" + email);
        return o;
    }

    private Reply contractPdf(Request req, String api) {
        String name = api.substring("rtapp/v1/contract/file/".length());
        JsonObject c = ownContract(req, name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name);
        JsonObject u = user(str(c, "userKey"));
        List<String> lines = List.of("Lease contract " + str(c, "contractCode"),
                "Contract key: " + str(c, "contractKey"),
                "Asset: " + str(c, "assetKey"),
                "Tenant: " + str(u, "key") + " / " + str(u, "phone"),
                "Term: " + str(c, "rentStartTime") + " - " + str(c, "rentEndTime"),
                "Monthly rent: " + c.get("mouthRentFee").getAsString());
        return new Reply(200, "application/pdf", pdf(lines));
    }

    // ---- projects, menus, banners ----

    private JsonObject project(String projectId) {
        return find("projects", p -> str(p, "primaryKey").equals(projectId));
    }

    private JsonObject currentProject(Request req) {
        String named = req.param("projectId");
        String id = named.isEmpty() ? projectOf(req) : named;
        JsonObject p = id == null || id.isEmpty() ? all("projects").get(0) : project(id);
        if (p == null) throw new ApiError("404", "项目不存在");
        if (!named.isEmpty()) nameProject(req, named); // the app names its stored community at every start
        JsonObject o = ok();
        o.addProperty("projectId", str(p, "primaryKey"));
        o.addProperty("projectName", str(p, "name"));
        return o;
    }

    private JsonObject updateProject(Request req) {
        JsonObject p = project(req.param("projectId"));
        if (p == null) throw new ApiError("404", "项目不存在");
        nameProject(req, str(p, "primaryKey"));
        JsonObject o = ok();
        o.addProperty("projectId", str(p, "primaryKey"));
        o.addProperty("projectName", str(p, "name"));
        return o;
    }

    private JsonObject menus(Request req) {
        String parentId = req.param("parentId");
        if (!parentId.isEmpty() && find("menus", m -> str(m, "key").equals(parentId)) == null) {
            throw new ApiError("404", "菜单不存在");
        }
        Session s = session(req);
        boolean hasLock = s != null && s.userKey != null && !userLocks(s.userKey).isEmpty();
        JsonObject o = ok();
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        MENU_LISTS.forEach(l -> lists.put(l, new JsonArray()));
        String first = "";
        for (JsonObject m : all("menus", m -> str(m, "parentId").equals(parentId))) {
            JsonObject item = pick(m, "code", "icon", "jumpType", "key", "name", "url");
            boolean disable = m.has("needsLock") && !hasLock;
            item.addProperty("disable", disable);
            item.addProperty("disableClues", disable ? str(m, "disableClues") : "");
            lists.get(str(m, "list")).add(item);
            if (first.isEmpty()) first = str(m, "code");
        }
        lists.forEach(o::add);
        o.addProperty("currentPage", "1");
        o.addProperty("firstPage", first);
        o.add("extend", new JsonObject());
        o.add("key", null);
        return o;
    }

    private JsonObject banners(Request req) {
        String location = req.param("location");
        return rows(all("banners", b -> location.isEmpty() || location.equals(str(b, "location"))).stream()
                .map(b -> pick(b, "primaryKey", "title", "coverUrl", "jumpType", "jumpUrl")).toList(), null);
    }

    private JsonObject lifeBackground(Request req) {
        String projectId = projectOf(req);
        JsonObject all = seed.getAsJsonObject("lifeBackground");
        JsonObject bg = all.getAsJsonObject(projectId != null && all.has(projectId) ? projectId : "");
        JsonObject o = ok();
        bg.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.add("key", null);
        return o;
    }

    // ---- messages ----

    private List<JsonObject> visibleBounced(String userKey, String position) {
        return all("bounced", b -> position.equals(str(b, "position"))
                && (str(b, "userKey").isEmpty() || str(b, "userKey").equals(userKey))
                && !dealtBounced.contains(userKey + "/" + str(b, "primaryKey")));
    }

    private JsonObject bounced(Request req, String position) {
        String userKey = str(requireUser(req), "key");
        return rows(visibleBounced(userKey, position).stream().map(BackendServer::bouncedFields).toList(), null);
    }

    private static JsonObject bouncedFields(JsonObject b) {
        return pick(b, "primaryKey", "title", "content", "cancelText", "confirmText", "force", "forwardType", "href",
                "messageType");
    }

    private JsonObject dealwith(Request req) {
        String userKey = str(requireUser(req), "key");
        String key = req.param("primaryKey");
        JsonObject b = find("bounced", x -> str(x, "primaryKey").equals(key)
                && (str(x, "userKey").isEmpty() || str(x, "userKey").equals(userKey)));
        if (b == null) throw new ApiError("404", "消息不存在");
        dealtBounced.add(userKey + "/" + key);
        dealings.add(userKey + "/" + key + "/" + req.param("flag"));
        JsonObject o = ok();
        bouncedFields(b).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("dealFlag", Boolean.parseBoolean(req.param("flag")));
        return o;
    }

    private JsonObject notices(Request req) {
        String userKey = str(requireUser(req), "key");
        String projectId = projectOf(req);
        String readKey = req.param("primaryKey");
        if (!readKey.isEmpty()) {
            if (find("notices", n -> str(n, "primaryKey").equals(readKey)) == null) throw new ApiError("404", "消息不存在");
            readNotices.add(userKey + "/" + readKey);
            return ok();
        }
        boolean unreadOnly = Boolean.parseBoolean(req.param("justUnreadFlag"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : sorted(all("notices", n -> projectId == null || projectId.equals(str(n, "projectId"))))) {
            boolean read = readNotices.contains(userKey + "/" + str(n, "primaryKey"));
            if (unreadOnly && read) continue;
            JsonObject o = pick(n, "primaryKey", "title", "iconUrl", "body", "jumpType", "jumpUrl", "topFlag");
            o.addProperty("readFlag", read);
            list.add(o);
        }
        list.sort(Comparator.comparing(o -> !o.get("topFlag").getAsBoolean()));
        return rows(list, null);
    }

    // ---- houses ----

    private List<JsonObject> roomsOf(String projectId) {
        return rooms.stream().filter(r -> projectId == null || projectId.equals(str(r, "projectId"))).toList();
    }

    private static JsonObject house(JsonObject r) {
        JsonObject o = pick(r, "spaceGoodsName", "area", "floorName", "orientation", "coverUrl", "unitName",
                "discountFlag", "discountFee", "rentFee", "signFlag", "recommendFlag", "reserveFlag", "exchangeSignFlag",
                "activityKey", "activityDesc");
        o.addProperty("spaceId", str(r, "key"));
        return o;
    }

    private JsonObject houseLayouts(Request req) {
        String projectKey = req.param("projectKey");
        String projectId = projectKey.isEmpty() ? projectOf(req) : projectKey;
        return rows(all("products", p -> projectId == null || projectId.equals(str(p, "projectKey"))).stream()
                .map(p -> pick(p, "primaryKey", "name", "rows", "tags")).toList(), null);
    }

    private JsonObject productRows(Request req) {
        String productId = req.param("productId");
        JsonObject product = find("products", p -> str(p, "primaryKey").equals(productId));
        if (product == null) throw new ApiError("404", "产品不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : product.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            String itemKey = str(item, "productItemKey");
            List<JsonObject> itemRooms = rooms.stream().filter(r -> str(r, "productItemKey").equals(itemKey)).toList();
            JsonObject o = pick(item, "productItemKey", "title", "subTitle", "style", "tagFlag", "tags", "coverUrl");
            o.add("area", itemRooms.isEmpty() ? null : itemRooms.get(0).get("area"));
            JsonArray orientations = new JsonArray();
            itemRooms.stream().map(r -> str(r, "orientation")).distinct().forEach(orientations::add);
            o.add("orientations", orientations);
            o.addProperty("priceFrom", itemRooms.stream().mapToInt(r -> r.get("rentFee").getAsInt()).min()
                    .stream().mapToObj(String::valueOf).findFirst().orElse(null));
            o.addProperty("isEmpty", itemRooms.stream().noneMatch(r -> r.get("signFlag").getAsBoolean()));
            list.add(o);
        }
        return rows(list, req);
    }

    private JsonObject recommend(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : roomsOf(projectOf(req))) {
            if (!r.get("recommendFlag").getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("primaryKey", str(r, "key"));
            o.addProperty("name", str(r, "spaceGoodsName"));
            o.add("coverUrl", r.get("coverUrl"));
            o.addProperty("baseDesc", r.get("area").getAsString() + "㎡|" + str(r, "orientation") + "|" + str(r, "floorName"));
            o.add("mouthPrice", r.get("rentFee"));
            String discount = str(r, "discountFee");
            o.add("discountPrice", discount == null ? null : new JsonPrimitive(Float.parseFloat(discount)));
            o.add("discountFlag", r.get("discountFlag"));
            o.addProperty("activityKey", str(r, "activityKey").isEmpty() ? null : str(r, "activityKey"));
            o.addProperty("activityDesc", str(r, "activityDesc").isEmpty() ? null : str(r, "activityDesc"));
            list.add(o);
        }
        return rows(list, req);
    }

    private JsonObject searchConditions(Request req) {
        String projectId = projectOf(req);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject c : all("searchConditions")) {
            JsonObject g = pick(c, "serviceLabel", "name");
            JsonArray list = new JsonArray();
            String from = str(c, "from");
            if (from == null) {
                list = c.getAsJsonArray("list");
            } else if (from.equals("groups")) {
                for (JsonObject s : spaces.values()) {
                    if (s.get("type").getAsInt() == 10 && (projectId == null || projectId.equals(str(s, "projectId")))) {
                        list.add(filter(str(s, "key"), str(s, "name")));
                    }
                }
            } else if (from.equals("products")) {
                for (JsonObject p : all("products", p -> projectId == null || projectId.equals(str(p, "projectKey")))) {
                    list.add(filter(str(p, "primaryKey"), str(p, "name")));
                }
            } else {
                Set<String> seen = new LinkedHashSet<>();
                roomsOf(projectId).forEach(r -> seen.add(str(r, "orientation")));
                for (String o : seen) list.add(filter(o, o));
            }
            g.add("list", list);
            groups.add(g);
        }
        return rows(groups, null);
    }

    private static JsonObject filter(String key, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("primaryKey", key);
        f.addProperty("name", name);
        return f;
    }

    private JsonObject search(Request req) {
        String keywords = req.param("keywords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : roomsOf(projectOf(req))) {
            if (!keywords.isEmpty() && !(str(r, "spaceGoodsName") + " " + str(r, "orientation") + " "
                    + str(r, "activityDesc")).contains(keywords)) continue;
            if (matchesFilters(r, req)) list.add(house(r));
        }
        return rows(list, req);
    }

    private boolean matchesFilters(JsonObject room, Request req) {
        for (JsonObject c : all("searchConditions")) {
            String value = req.param(str(c, "serviceLabel"));
            if (value.isEmpty()) continue;
            Set<String> chosen = new HashSet<>(List.of(value.split(",")));
            boolean match;
            switch (str(c, "serviceLabel")) {
                case "priceRange":
                    int fee = room.get("rentFee").getAsInt();
                    match = chosen.stream().anyMatch(range -> {
                        String[] bounds = range.split("-");
                        return fee >= Integer.parseInt(bounds[0]) && fee < Integer.parseInt(bounds[1]);
                    });
                    break;
                case "groupKeys": match = chosen.contains(str(room, "groupKey")); break;
                case "productKeys": match = chosen.contains(str(room, "productKey")); break;
                default: match = chosen.contains(str(room, "orientation"));
            }
            if (!match) return false;
        }
        return true;
    }

    // ---- community ----

    private JsonObject activities(Request req) {
        Session s = session(req);
        String userKey = s == null ? null : s.userKey;
        String cursor = req.param("createTime");
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : sorted(all("activities"))) {
            long created = millis(str(a, "createTime"));
            if (!cursor.isEmpty() && created >= Long.parseLong(cursor)) continue;
            JsonObject o = pick(a, "primaryKey", "title", "type", "address", "coverUrl", "latitude", "longitude");
            for (String f : List.of("startTime", "endTime", "applyStartTime", "applyEndTime")) o.addProperty(f, millis(str(a, f)));
            o.addProperty("createTime", String.valueOf(created));
            JsonArray applicants = a.getAsJsonArray("applicants");
            o.addProperty("applyNum", String.valueOf(applicants.size()));
            // the app shows 立即报名 by this flag: open to anyone who has not applied yet
            o.addProperty("applyFlag", userKey == null || !applicants.contains(new JsonPrimitive(userKey)));
            o.addProperty("finishFlag", millis(str(a, "endTime")) < now);
            JsonArray avatars = new JsonArray();
            applicants.forEach(k -> avatars.add(user(k.getAsString()).get("avatarUrl")));
            o.add("applyAvatarList", avatars);
            list.add(o);
        }
        // with a createTime cursor the list continues after it, so the page counts from there
        if (!cursor.isEmpty()) req.params.put("currentPage", "1");
        return rows(list, req);
    }

    /** Topics and second-hand goods, newest first; createTime is a cursor: only older posts follow. */
    private JsonObject posts(Request req, String kind) {
        Session s = session(req);
        String userKey = s == null ? null : s.userKey;
        String cursor = req.param("createTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : sorted(all(kind))) {
            long created = millis(str(t, "createTime"));
            if (!cursor.isEmpty() && created >= Long.parseLong(cursor)) continue;
            JsonObject author = user(str(t, "userKey"));
            JsonObject o = pick(t, "primaryKey", "content", "attachmentList", "commentNum", "transmitNum", "categoryList",
                    "idleInfo");
            o.add("nickname", author.get("nickname"));
            o.add("avatarUrl", author.get("avatarUrl"));
            JsonArray likes = t.getAsJsonArray("likes");
            o.addProperty("userLikeNum", likes.size());
            o.addProperty("userLikeFlag", userKey != null && likes.contains(new JsonPrimitive(userKey)));
            o.addProperty("createTime", created);
            o.addProperty("createTimeStr", str(t, "createTime"));
            list.add(o);
        }
        if (!cursor.isEmpty()) req.params.put("currentPage", "1");
        return rows(list, req);
    }

    private JsonObject like(Request req, boolean like) {
        String userKey = str(requireUser(req), "key");
        String key = req.param("primaryKey");
        JsonObject t = find("topics", x -> str(x, "primaryKey").equals(key));
        if (t == null) throw new ApiError("404", "话题不存在");
        JsonArray likes = t.getAsJsonArray("likes");
        JsonPrimitive me = new JsonPrimitive(userKey);
        if (like == likes.contains(me)) throw new ApiError("1005", like ? "已经点过赞了" : "尚未点赞");
        if (like) likes.add(me);
        else likes.remove(me);
        return ok();
    }

    private JsonObject housekeepers(Request req) {
        requireUser(req);
        int type = req.intParam("type", 0);
        String projectId = projectOf(req);
        return rows(all("housekeepers", k -> k.get("type").getAsInt() == type
                && (projectId == null || str(k, "projectId").isEmpty() || projectId.equals(str(k, "projectId"))))
                .stream().map(k -> pick(k, "housekeeperName", "housekeeperPhone")).toList(), null);
    }

    // ---- door locks ----

    private List<JsonObject> userLocks(String userKey) {
        return all("locks", l -> l.getAsJsonArray("users").contains(new JsonPrimitive(userKey)));
    }

    private JsonObject locks(Request req) {
        return rows(userLocks(str(requireUser(req), "key")).stream().map(l -> pick(l, "assetKey", "confirmStatus",
                "deviceKey", "iconAssetName", "lockType", "lowerRightAssetName", "upperRightAssetName")).toList(), null);
    }

    private JsonObject lockSecret(Request req) {
        String deviceKey = req.param("deviceKey");
        JsonObject l = userLocks(str(requireUser(req), "key")).stream()
                .filter(x -> str(x, "deviceKey").equals(deviceKey)).findFirst()
                .orElseThrow(() -> new ApiError("60", "未找到相应的智能锁信息"));
        JsonObject o = ok();
        o.addProperty("code", "1000");
        for (String f : List.of("adapterModel", "bluetoothMac", "devicePrimaryKey")) o.add(f, l.get(f));
        JsonObject secret = l.getAsJsonObject("resultData").deepCopy();
        if (secret.has("expireTime")) secret.addProperty("expireTime", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
        o.addProperty("resultData", gson.toJson(secret));
        o.addProperty("timeStamp", System.currentTimeMillis());
        o.addProperty("total", 1);
        o.add("key", null);
        return o;
    }

    private JsonObject lockRecord(Request req) {
        String userKey = str(requireUser(req), "key");
        JsonObject record;
        try {
            record = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "开锁记录格式错误");
        }
        String device = str(record, "devicePrimaryKey");
        if (device != null && userLocks(userKey).stream().noneMatch(l -> device.equals(str(l, "devicePrimaryKey")))) {
            throw new ApiError("60", "未找到相应的智能锁信息");
        }
        record.addProperty("userKey", userKey);
        record.addProperty("createTime", System.currentTimeMillis());
        lockRecords.add(record);
        return ok();
    }

    // ---- IM ----

    private JsonObject imSign(Request req) {
        String userKey = str(requireUser(req), "key");
        long expire = System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(7);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(imSecret, "HmacSHA256"));
            byte[] sig = mac.doFinal((userKey + ":" + expire).getBytes(StandardCharsets.UTF_8));
            JsonObject o = ok();
            o.addProperty("sign", expire + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig));
            o.add("extend", new JsonObject());
            o.add("key", null);
            return o;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject imSeat(Request req) {
        requireUser(req);
        JsonObject seat = all("imSeats").stream().min(Comparator.comparingLong(s -> imSessions.stream()
                .filter(x -> str(x, "seatId").equals(str(s, "seatId"))).count())).orElseThrow();
        JsonObject o = ok();
        o.add("seatId", seat.get("seatId"));
        o.add("seatNum", seat.get("seatNum"));
        return o;
    }

    private JsonObject imSession(Request req) {
        String userKey = str(requireUser(req), "key");
        JsonObject seat = find("imSeats", s -> str(s, "seatId").equals(req.param("seatId"))
                && str(s, "seatNum").equals(req.param("seatNum")));
        if (seat == null) throw new ApiError("404", "客服坐席不存在");
        JsonObject session = pick(seat, "seatId", "seatNum");
        session.addProperty("userKey", userKey);
        session.addProperty("createTime", System.currentTimeMillis());
        imSessions.add(session);
        JsonObject o = ok();
        o.add("seatId", seat.get("seatId"));
        o.add("seatNum", seat.get("seatNum"));
        return o;
    }

    // ---- files ----

    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private JsonObject upload(Request req) {
        String userKey = str(requireUser(req), "key");
        String contentType = req.headers.getFirst("Content-Type");
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        String boundary = mediaType == null ? null : mediaType.parameter("boundary");
        if (boundary == null) throw new ApiError(BAD_REQUEST, "请以multipart/form-data上传");
        List<JsonObject> list = new ArrayList<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(
                new java.io.ByteArrayInputStream(req.body))), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = DISPOSITION_NAME.matcher(disposition == null ? "" : disposition);
                Matcher fileName = DISPOSITION_FILE.matcher(disposition == null ? "" : disposition);
                byte[] bytes = part.body().readByteArray();
                if (!name.find() || !name.group(1).equals("file") || !fileName.find()) continue;
                byte[] k = new byte[12];
                random.nextBytes(k);
                String key = hex(k);
                String partType = part.headers().get("Content-Type");
                files.put(key, new StoredFile(fileName.group(1),
                        partType == null ? "application/octet-stream" : partType, bytes));
                JsonObject row = new JsonObject();
                row.addProperty("createTime", System.currentTimeMillis());
                row.addProperty("createUserKey", userKey);
                row.addProperty("key", key);
                row.addProperty("name", fileName.group(1));
                row.addProperty("originalName", fileName.group(1));
                row.addProperty("sourceUrl", baseUrl + "files/" + key);
                row.addProperty("url", baseUrl + "files/" + key);
                list.add(row);
            }
        } catch (IOException e) {
            throw new ApiError(BAD_REQUEST, "上传内容无法读取");
        }
        if (list.isEmpty()) throw new ApiError(BAD_REQUEST, "未选择文件");
        return rows(list, null);
    }

    private Reply storedFile(String key) {
        StoredFile f = files.get(key);
        if (f == null) return new Reply(404, "text/plain", "not found".getBytes());
        return new Reply(200, f.contentType, f.bytes);
    }

    /** Seed pictures: a plain square whose colour follows the file name. */
    private static Reply image(String api) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(api.hashCode() & 0xffffff);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    private JsonObject version() {
        JsonObject data = seed.getAsJsonObject("version").deepCopy();
        data.addProperty("code", OK);
        data.addProperty("success", true);
        data.addProperty("message", "");
        data.add("key", null);
        data.add("extend", new JsonObject());
        JsonObject o = ok();
        o.add("bundle", null);
        o.add("data", data);
        return o;
    }

    /** A one-page PDF with the lines in Helvetica (characters outside ASCII become '?'). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL\n");
        for (String line : lines) {
            StringBuilder escaped = new StringBuilder();
            for (char ch : line.toCharArray()) {
                if (ch == '(' || ch == ')' || ch == '\\') escaped.append('\\');
                escaped.append(ch < 128 ? ch : '?');
            }
            text.append('(').append(escaped).append(") Tj T*\n");
        }
        text.append("ET\n");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- helpers ----

    private List<JsonObject> all(String section) {
        return all(section, x -> true);
    }

    private List<JsonObject> all(String section, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(section)) {
            if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String section, Predicate<JsonObject> test) {
        List<JsonObject> list = all(section, test);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Newest first by the createTime field. */
    private static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject o) -> millis(str(o, "createTime"))).reversed());
        return list;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.has(f) ? from.get(f).deepCopy() : null);
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- popup dealings ----

    private final List<String> dealings = new ArrayList<>();

    /** Each message/dealwith call as "userKey/primaryKey/flag", oldest first. */
    public synchronized List<String> dealings() {
        return new ArrayList<>(dealings);
    }

    // ---- app upgrade: the APK the version answer names ----

    /** The new version's APK as plain stand-in bytes (not an installable package); another name is not found. */
    private Reply apk(String api) {
        String downloadUrl = str(seed.getAsJsonObject("version"), "downloadUrl");
        if (!downloadUrl.endsWith("/" + api)) return new Reply(404, "text/plain", "not found".getBytes());
        byte[] bytes = new byte[200_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        return new Reply(200, "application/vnd.android.package-archive", bytes);
    }
}
