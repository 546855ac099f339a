package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: answers every Retrofit call of the app from in-memory state
 * (Store) and the catalogue file catalog.json. Routes by path only; every answer is HTTP 200 with
 * the envelope {"code":200,"msg":...,"data":...} (data null where there is no result), errors
 * carry another code and a message.
 * Alone: java stubserver.Server [port]. In tests: new Server(0).start(), url(), stop().
 */
public class Server {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered with code 500 and its message. */
    static class ApiError extends RuntimeException {
        ApiError(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Store store;
    private byte[] png;

    /** Binds the port (0 = a free one); call start() to serve. */
    public Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + port());
        UserApi.register(this);
        CreditApi.register(this);
        ProductApi.register(this);
        OrderApi.register(this);
        MessageApi.register(this);
        WalletApi.register(this);
        http.createContext("/", this::exchange);
    }

    /** Starts serving and returns the port. */
    public int start() {
        http.start();
        return port();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property moneygovernor.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** How many requests this path has had. */
    public int hits(String path) {
        synchronized (store) {
            return hits.getOrDefault(path, 0);
        }
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this phone (null if none is pending). */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("[stubserver] listening on " + s.url());
    }

    // ---- HTTP frame ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && serveFile(ex, path)) {
                return;
            }
            Req r = new Req(store);
            parseForm(r.f, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(r, body, type);
            } else {
                parseForm(r.f, new String(body, StandardCharsets.UTF_8));
            }
            String out;
            synchronized (store) {
                Handler h = routes.get(path);
                hits.merge(path, 1, Integer::sum);
                try {
                    if (h == null) {
                        out = envelope(404, "接口不存在: " + path, null);
                    } else {
                        Object data = h.handle(r);
                        out = envelope(200, "成功", data);
                    }
                } catch (ApiError e) {
                    out = envelope(500, e.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = envelope(500, "服务器繁忙，请稍后再试", null);
                }
            }
            System.out.println("[stubserver] " + path + " " + r.f + " -> " + (out.length() > 300 ? out.substring(0, 300) + "..." : out));
            send(ex, 200, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, String msg, Object data) {
        return "{\"code\":" + code + ",\"msg\":" + GSON.toJson(msg) + ",\"data\":"
                + (data == null ? "null" : GSON.toJson(data)) + "}";
    }

    /** Images (/static/, /upload/) and the H5 pages (/h5/) the catalogue links to. */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/upload/")) {
            byte[] b;
            synchronized (store) {
                b = store.uploads.get(path.substring(8));
            }
            if (b == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "image/jpeg", b);
            }
        } else if (path.startsWith("/static/")) {
            send(ex, 200, "image/png", png());
        } else if (path.startsWith("/h5/") || path.startsWith("/repay/")) {
            String html = "<html><head><title>" + path + "</title></head><body>" + path + "</body></html>";
            send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) {
                for (int y = 0; y < 48; y++) {
                    img.setRGB(x, y, 0x3F7FE0);
                }
            }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            png = bo.toByteArray();
        }
        return png;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            ex.getResponseBody().write(b);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static void parseForm(Map<String, String> f, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            f.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z_])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to the form fields; parts with a filename attribute (even "") are files. */
    private static void parseMultipart(Req r, byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || part.startsWith("--")) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher n = NAME.matcher(head);
            if (!n.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(head).find()) {
                r.files.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(bytes);
            } else {
                r.f.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- helpers for the handlers ----

    static ApiError err(String msg) {
        return new ApiError(msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A paged bean: records of page no (1-based) of the given size, with total/size/current/pages. */
    static Map<String, Object> page(List<?> all, int no, int size) {
        if (no < 1 || size < 1) {
            throw err("分页参数有误");
        }
        int from = Math.min(all.size(), (no - 1) * size);
        return m("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "total", all.size(), "size", size, "current", no, "pages", (all.size() + size - 1) / size);
    }

    /** The form fields and file parts of one request. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();
        final Store s;

        Req(Store s) {
            this.s = s;
        }

        String str(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = str(k);
            if (v.isEmpty()) {
                throw err(msg);
            }
            return v;
        }

        long num(String k, long def) {
            String v = str(k);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw err("参数格式有误: " + k);
            }
        }

        int intv(String k, int def) {
            return (int) num(k, def);
        }

        /** The first non-empty file part of that name, or an error. */
        byte[] file(String k, String msg) {
            List<byte[]> l = files.get(k);
            if (l == null || l.isEmpty() || l.get(0).length == 0) {
                throw err(msg);
            }
            return l.get(0);
        }

        String phone(String k) {
            String p = need(k, "请输入手机号码");
            if (!p.matches("1\\d{10}")) {
                throw err("手机号码格式有误");
            }
            return p;
        }

        Store.User user(String k) {
            Store.User u = s.users.get(need(k, "用户id不能为空"));
            if (u == null) {
                throw err("用户不存在");
            }
            return u;
        }

        /** The user named by the field, or null when the field is empty (not logged in). */
        Store.User optUser(String k) {
            return str(k).isEmpty() ? null : user(k);
        }
    }
}
