// Stand-in for the app's backend server (the real one cannot be had here): routing and HTTP helpers.
// JDK HTTP server + fastjson only. Not part of the app; tests start it in-process, one per test.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves an HTTP API in-process on the host and port read from server.properties, with every
 * handler running under a lock on the shared Store. A request's path is normalized, then tried as
 * a media file, the APK path, a page, and finally each route in registration order, the first full
 * match winning. Query parameters are merged with a JSON or form body unless multipart; TEACHER
 * and APPROVED routes resolve the token's teacher before the handler runs. API results, ApiErrors
 * and other exceptions all return HTTP 200 with a code/errors/data JSON envelope; only unmatched
 * paths and unexpected failures get 404 or 500.
 */
public final class StubServer {
    /** What a route handler sees of a request. */
    static final class Req {
        JSONObject p = new JSONObject(true);   // query parameters, then the JSON (or form) body on top
        Matcher m;                             // the path's groups
        JSONObject t;                          // the teacher of the token, for routes that need one
        String token = "", contentType = "";
        byte[] raw = new byte[0];
        int id(int group) { return Store.num(m.group(group), -1); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final Pattern pattern; final int auth; final Handler handler;
        Route(String regex, int auth, Handler handler) { this.pattern = Pattern.compile("^/" + regex + "$"); this.auth = auth; this.handler = handler; }
    }

    private static final int OPEN = 0, TEACHER = 1, APPROVED = 2;

    private final String host;
    private final int port;
    private final HttpServer httpServer;
    private final ExecutorService executor;
    final Store store;
    private final Pages pages;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(String host, int port) throws IOException {
        this.host = host;
        this.port = port;
        this.store = new Store(baseUrl());
        this.pages = new Pages(store);
        addRoutes();
        httpServer = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    /** Binds the configured host and port (server.properties on the classpath) with a fresh store from the seed file. */
    public static StubServer start() {
        Properties props = new Properties();
        try (InputStream in = StubServer.class.getResourceAsStream("/server.properties")) {
            if (in == null) throw new IllegalStateException("/server.properties not on the classpath");
            props.load(in);
            String host = props.getProperty("server.host").trim();
            int port = Integer.parseInt(props.getProperty("server.port").trim());
            return new StubServer(host, port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    /** Releases the port at once. */
    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() { return "http://" + host + ":" + port + "/"; }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub-server] listening on " + server.baseUrl() + " (H5 base " + server.baseUrl() + "h5/)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------ test and admin surface

    /** The last verification code issued for a phone (null if none). */
    public String lastCode(String phone) { synchronized (store) { return store.lastCodes.get(phone); } }

    /** A captcha result {randstr, ticket} as the captcha page hands it to jsBridge.getData. */
    public JSONObject newCaptcha() { synchronized (store) { return store.newCaptcha(); } }

    /** Sets a teacher's examine_status to 2 (approved). */
    public void approve(String phone) { synchronized (store) { store.examine(phone, 2); } }

    /** Stored feedback and reports (tag 2, report true), oldest first. */
    public List<JSONObject> feedbacks() { synchronized (store) { return new ArrayList<>(store.feedbacks); } }

    /** Bodies of the point uploads, in arrival order. */
    public List<JSONObject> points() { synchronized (store) { return new ArrayList<>(store.points); } }

    /** Sets the latest app version the update check compares with. */
    public void setLatestVersion(String versionName) { synchronized (store) { store.version.put("version_name", versionName); } }

    // ------------------------------------------------------------ routes

    private void route(String regex, int auth, Handler h) { routes.add(new Route(regex, auth, h)); }

    private void addRoutes() {
        Store s = store;
        route("app/v1/domain", OPEN, r -> Store.obj("domain", baseUrl()));
        route("app/v1/version/update", OPEN, r -> s.checkVersion(r.p));
        route("app/v1/record/user/log", OPEN, r -> s.uploadPoints(r.p));
        route("edu/v1/teacher/login", OPEN, r -> s.login(r.p));
        route("edu/v1/teacher/register", OPEN, r -> s.register(r.p));
        route("edu/v1/code/get", OPEN, r -> s.sendCode(r.p));
        route("edu/v1/teacher/passwd/edit", OPEN, r -> s.forgetPassword(r.p));
        route("(?:djc|edu)/v1/province/list(?:/(\\w+))?", OPEN, r -> s.regionChildren(r.m.group(1) == null ? "0" : r.m.group(1)));
        route("(?:djc|edu)/v1/(?:city|area)/list/(\\w+)", OPEN, r -> s.regionChildren(r.m.group(1)));
        route("(?:djc|edu)/v1/school/list/(\\w+)", OPEN, r -> s.schoolList(r.m.group(1), Store.str(r.p.get("level"))));
        route("edu/v1/teacher/message/detail", TEACHER, r -> s.detail(r.t));
        route("edu/v1/teacher/logout", TEACHER, r -> { s.logout(r.token); return Store.obj("logout", true); });
        route("edu/v1/teacher/avatar", TEACHER, r -> s.setAvatar(r.t, multipartFile(r, "file")));
        route("edu/v1/teacher/feedback/create", TEACHER, r -> s.feedback(r.t, r.p));
        route("edu/v1/teacher/level", APPROVED, r -> s.teacherLevels(r.t));
        route("edu/v1/teacher/class/list", APPROVED, r -> s.classList(r.t));
        route("edu/v1/class/create", APPROVED, r -> s.createClass(r.t, r.p));
        route("edu/v1/class/edit", APPROVED, r -> s.updateClass(r.t, r.p));
        route("edu/v1/teacher/class/del", APPROVED, r -> s.deleteClass(r.t, r.p));
        route("edu/v1/class/student/list/([^/]+)", APPROVED, r -> s.studentList(r.t, r.id(1),
                Store.str(r.p.get("number_sort")), Store.str(r.p.get("status_sort"))));
        route("edu/v1/class/student/edit", APPROVED, r -> s.editStudent(r.t, r.p));
        route("edu/v1/class/student/del", APPROVED, r -> s.deleteStudent(r.t, r.p));
        route("edu/v1/check/teacher/message", APPROVED, r -> s.checkTeacher(r.t, r.p));
        route("edu/v1/class/transfer", APPROVED, r -> s.transfer(r.t, r.p));
        route("edu/v1/class/status/change", APPROVED, r -> s.classStatus(r.t, r.p));
        route("homework/v1/teacher/package/homework/list", APPROVED, r -> s.packagesOf(r.t, Store.num(r.p.get("class_id"), 0),
                Store.num(r.p.get("type"), 0), Store.num(r.p.get("option"), 0), 0, 0));
        route("homework/v1/homework/refresh/([^/]+)", APPROVED, r -> {   // one homework on its own, outside its package
            s.homeworkOf(r.t, r.id(1));
            List<JSONObject> one = s.packagesOf(r.t, 0, 0, 0, 0, r.id(1));
            for (JSONObject o : one) o.put("is_package", false);
            return one;
        });
        route("homework/v1/teacher/package/delete", APPROVED, r -> s.deletePackage(r.t, r.p));
        route("homework/v1/teacher/package/edit", APPROVED, r -> s.editPackage(r.t, r.p));
        route("homework/v1/homework/info/([^/]+)", APPROVED, r -> s.homeworkInfo(r.t, r.id(1)));
        route("homework/v1/homework/edit", APPROVED, r -> s.changeHomework(r.t, r.p));
        route("homework/v1/homework/delete", APPROVED, r -> s.deleteHomework(r.t, r.p));
        route("homework/v1/homework/notice", APPROVED, r -> s.notice(r.t, r.p));
        route("homework/v1/homework/return", APPROVED, r -> s.returnScores(r.t, r.p));
        route("homework/v1/score/student/v2_list/([^/]+)", APPROVED, r -> s.scoreTable(r.t, r.id(1), false));
        route("homework/v1/score/other/list/([^/]+)", APPROVED, r -> s.scoreTable(r.t, r.id(1), true));
        route("homework/v1/score/detail/([^/]+)", APPROVED, r -> s.scoreAnswers(r.t, r.id(1)));
        route("homework/v1/student/exercise/record", APPROVED, r -> s.practice(r.t, r.p));
        route("homework/v1/wrongnote/list", APPROVED, r -> Store.obj("wrongnote_list", s.wrongList(r.t, r.p)));
        route("homework/v1/wrongnote/delete", APPROVED, r -> s.wrongDelete(r.t, r.p));
        route("homework/v1/wrongnote/history", APPROVED, r -> s.wrongHistory(r.t, Store.num(r.p.get("wrongnote_id"), -1)));
        route("homework/v1/wrongnote/detail", APPROVED, r -> s.wrongAnswers(r.t, Store.num(r.p.get("wrongnote_id"), -1)));
        route("admin/teacher/examine", OPEN, r -> s.examine(Store.str(r.p.get("phone")), Store.num(r.p.get("status"), -1)));
    }

    // ------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String target = ex.getRequestURI().toString(), path = normalize(rawPath(target));
            Req r = new Req();
            r.p.putAll(parseQuery(target.contains("?") ? target.substring(target.indexOf('?') + 1).replaceFirst("#.*$", "") : ""));
            r.raw = readAll(ex.getRequestBody());
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String auth = ex.getRequestHeaders().getFirst("authorization");
            r.token = auth == null ? "" : auth;
            if (path.startsWith("/media/")) { media(ex, path.substring(7)); return; }
            String apkPath;
            synchronized (store) { apkPath = "/" + store.apkPath(); }
            if (path.equals(apkPath)) { send(ex, 200, "application/vnd.android.package-archive", apk()); return; }
            synchronized (store) {
                if (pages.serve(ex, path, r)) return;
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) { r.m = m; api(ex, route, r); return; }
            }
            sendJson(ex, 404, "{\"code\":404,\"errors\":" + JSON.toJSONString("no such path: " + path) + ",\"data\":null}");
        } catch (Throwable e) {
            e.printStackTrace();
            sendJson(ex, 500, "{\"code\":500,\"errors\":" + JSON.toJSONString(String.valueOf(e)) + ",\"data\":null}");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Route route, Req r) throws IOException {
        String body;
        try {
            if (!r.contentType.toLowerCase().contains("multipart/")) r.p.putAll(parseBody(r.raw, r.contentType));
            Object data;
            synchronized (store) {
                if (route.auth != OPEN) r.t = store.teacherOf(r.token, route.auth == APPROVED);
                data = route.handler.handle(r);
            }
            body = "{\"code\":200,\"errors\":\"\",\"data\":" + json(data) + "}";
        } catch (Store.ApiError e) {
            body = "{\"code\":" + e.code + ",\"errors\":" + JSON.toJSONString(e.getMessage()) + ",\"data\":null}";
        } catch (Exception e) {
            body = "{\"code\":400,\"errors\":" + JSON.toJSONString("请求错误: " + e.getMessage()) + ",\"data\":null}";
        }
        sendJson(ex, 200, body);
    }

    static String json(Object o) { return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect); }

    /** The request target up to its query ("//x" stays a path, not an authority as URI.getRawPath would read it). */
    static String rawPath(String target) {
        String p = target.replaceFirst("[?#].*$", "");
        return p.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }

    /** Collapses repeated slashes, drops one leading "/api" segment and a trailing slash. */
    static String normalize(String raw) {
        String p = decode(raw == null ? "/" : raw, false).replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.equals("/api") || p.startsWith("/api/")) p = p.substring(4);
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? "/" : p;
    }

    /** Percent-decodes as UTF-8. */
    static String decode(String s, boolean plusIsSpace) {
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            byte b = in[i];
            if (b == '%' && i + 2 < in.length && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) {
                out.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
                i += 2;
            } else out.write(plusIsSpace && b == '+' ? ' ' : b);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
        return q;
    }

    /** A JSON object body (RxHttp postJson, NetClient's Gson body) or a form body; empty and "null" give nothing. */
    static Map<String, Object> parseBody(byte[] raw, String contentType) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || text.equals("null")) return Collections.emptyMap();
        if (text.startsWith("{")) {
            try {
                return JSON.parseObject(text);
            } catch (Exception e) {
                throw new Store.ApiError(400, "请求格式错误");
            }
        }
        if (text.startsWith("[")) throw new Store.ApiError(400, "请求格式错误");
        return new LinkedHashMap<String, Object>(parseQuery(text));
    }

    /** The bytes of one file part of a multipart/form-data body. */
    static byte[] multipartFile(Req r, String name) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!b.find()) throw Store.refuse("请上传文件");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1), sep = "--" + b.group(1);
        for (String part : body.split(Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + name + "\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        throw Store.refuse("请上传文件");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void sendJson(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");   // no pooled connection outlives a stopped server
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    // ------------------------------------------------------------ generated files

    private void media(HttpExchange ex, String name) throws IOException {
        name = name.replaceAll("\\?.*", "");
        Matcher avatar = Pattern.compile("avatar_(\\d+)\\.png").matcher(name);
        byte[] uploaded;
        synchronized (store) { uploaded = avatar.matches() ? store.avatars.get(Integer.parseInt(avatar.group(1))) : null; }
        if (uploaded != null) send(ex, 200, "image/png", uploaded);
        else if (name.matches("[\\w.-]+\\.wav")) send(ex, 200, "audio/wav", wav(name.hashCode()));
        else if (name.matches("[\\w.-]+\\.mp3")) send(ex, 200, "audio/mpeg", wav(name.hashCode()));
        else if (name.matches("[\\w.-]+\\.(png|jpg)")) send(ex, 200, "image/png", png(name.hashCode()));
        else sendJson(ex, 404, "{\"code\":404,\"errors\":\"no such file\",\"data\":null}");
    }

    /** A quarter second of a tone: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] wav(int seed) {
        int n = 2000, freq = 300 + Math.floorMod(seed, 600);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * freq * i / 8000.0)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) { for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff); }

    /** A 16x16 one-colour RGB PNG. */
    static byte[] png(int seed) {
        int w = 16, h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (seed >> 16); raw[o + 1] = (byte) (seed >> 8); raw[o + 2] = (byte) seed;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        for (int i = 3; i >= 0; i--) out.write((data.length >> (8 * i)) & 0xff);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        for (int i = 3; i >= 0; i--) out.write((int) (c >> (8 * i)) & 0xff);
    }

    /** A small zip standing for the APK of the latest version. */
    private byte[] apk() throws IOException {
        String name;
        synchronized (store) { name = store.version.getString("version_name"); }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.ralviro.teacher\" android:versionName=\"" + name + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[512]);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
