// Stand-in for the app's server: a small HTTP server (JDK HttpServer + Gson) serving every endpoint of api/AppService.kt from seed data in stubs/backend/data.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Catalog.obj;

/**
 * Start: {@code java -cp <classes>:gson-2.8.6.jar stubs.backend.StubBackend [port]} (port from args[0], else the
 * system property stub.port, else 8080), or in-process {@code StubBackend.start(0)} for a free port.
 */
public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : Integer.getInteger("stub.port", 8080);
        StubBackend b = start(port);
        log("listening on " + b.baseUrl() + " (seed user 09120000000, password kanape1234 sent as Base64)");
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubBackend(int port) throws IOException {
        store = new Store(new Catalog());
        server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.host", "localhost"), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        routes();
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The SMS stand-in's outbox ("SMS to MOBILE: code CODE"), the same lines the log shows. */
    public List<String> smsLog() {
        synchronized (store) { return new ArrayList<>(store.sms); }
    }

    static void log(String line) {
        System.out.println("[stub-backend] " + line);
        System.out.flush();
    }

    // ------------------------------------------------------------------ plumbing

    private interface Handler { Object run(Req q); }

    private static final class Route {
        final String method; final Pattern pattern; final boolean auth, locked; final Handler h;
        Route(String method, String regex, boolean auth, boolean locked, Handler h) {
            this.method = method; this.pattern = Pattern.compile(regex); this.auth = auth; this.locked = locked; this.h = h;
        }
    }

    private static final class Resp {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Resp text(String type, String text) { return new Resp(200, type, text.getBytes(StandardCharsets.UTF_8)); }
    }

    static final class Req {
        final String method, path, raw, base, ip, token;
        final Map<String, String> query = new HashMap<>();
        Matcher m;
        Store.Session session;
        Store.User user;
        String message = "", outToken;
        private JsonObject body;

        Req(HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            try (InputStream in = ex.getRequestBody()) { raw = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null || host.isBlank() ? "localhost:" + ex.getLocalAddress().getPort() : host) + "/";
            ip = ex.getRemoteAddress().getAddress().getHostAddress();
            token = ex.getRequestHeaders().getFirst("x-auth-token");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    int e = kv.indexOf('=');
                    if (kv.isEmpty()) continue;
                    query.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
                }
        }

        /** The body the app sent as a JSON string; a body encoded twice (a JSON string holding JSON) is read too. */
        JsonObject body() {
            if (body != null) return body;
            body = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(raw.trim());
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: handlers that accept a bare value read raw
            }
            return body;
        }

        int pi(int group) { return Integer.parseInt(m.group(group)); }

        String ps(int group) { return m.group(group); }

        int qi(String key, int def) {
            try { return Integer.parseInt(query.getOrDefault(key, "").trim()); } catch (NumberFormatException e) { return def; }
        }

        String qs(String key) { return query.getOrDefault(key, ""); }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Path decoded, with blanks around segments dropped (AppService writes "  /v4/auth/register/code"). */
    private static String normalise(URI uri) {
        String p = dec(uri.getRawPath().replace("+", "%2B"));
        return p.replaceAll("/\\s+", "/").replaceAll("\\s+/", "/").replaceAll("/{2,}", "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req(ex, normalise(ex.getRequestURI()));
            r = dispatch(q);
        } catch (Store.ApiError e) {
            r = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            log("error: " + e);
            r = error(500, "خطای سرور: " + e.getMessage());
        }
        send(ex, r);
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
    }

    private Resp dispatch(Req q) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(q.method) && !(rt.method.equals("GET") && q.method.equals("HEAD"))) continue;
            q.m = m;
            if (!rt.locked) return toResp(q, rt.h.run(q));
            synchronized (store) {
                store.base = q.base;
                q.session = store.session(q.token);
                q.user = store.user(q.session);
                if (rt.auth && q.user == null) throw new Store.ApiError(401, "لطفا ابتدا وارد شوید");
                return toResp(q, rt.h.run(q));
            }
        }
        throw new Store.ApiError(pathKnown ? 405 : 404, pathKnown ? "روش درخواست پشتیبانی نمی‌شود" : "مسیر یافت نشد: " + q.path);
    }

    private static Resp toResp(Req q, Object result) {
        if (result instanceof Resp) return (Resp) result;
        JsonObject env = obj("success", true, "message", q.message, "data", result);
        Resp r = new Resp(200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        if (q.outToken != null) r.headers.put("x-auth-token", q.outToken);
        return r;
    }

    private static Resp error(int status, String message) {
        return new Resp(status, "application/json; charset=utf-8",
                GSON.toJson(obj("message", message, "success", false, "data", null)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Resp r) throws IOException {
        byte[] body = r.body;
        int status = r.status;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && !r.type.startsWith("application/json")) {
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                int len = body.length;
                int from = m.group(1).isEmpty() ? Math.max(0, len - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
                int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(m.group(2)));
                if (from < len && from <= to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
                    body = java.util.Arrays.copyOfRange(body, from, to + 1);
                    status = 206;
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (!r.type.startsWith("application/json")) ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    private void on(String method, String regex, boolean auth, Handler h) { routes.add(new Route(method, regex, auth, true, h)); }

    private void media(String regex, Handler h) { routes.add(new Route("GET", regex, false, false, h)); }

    private static Object login(Req q, Store.Session s, String message) {
        q.outToken = s.token;
        q.message = message;
        return new JsonObject();
    }

    private static Object done(Req q, String message, Object data) {
        q.message = message;
        return data;
    }

    // ------------------------------------------------------------------ routes (api/AppService.kt)

    private void routes() {
        final boolean PUBLIC = false, AUTH = true;
        Store st = store;

        // pages, utility, version, search
        on("GET", "/v4/page/(\\d+)", PUBLIC, q -> st.page(q.pi(1), q.user));
        on("GET", "/v4/utility", PUBLIC, q -> st.utility());
        on("GET", "/v4/utility/check", PUBLIC, q -> st.check(q.user));
        on("GET", "/v4/utility/avatars", PUBLIC, q -> st.avatars());
        on("GET", "/v4/app/(\\w+)/([^/]+)", PUBLIC, q -> st.version(q.ps(1), q.ps(2)));
        on("GET", "/v4/search", PUBLIC, q -> st.search(q.qs("text"), q.qi("limit", 10), q.qi("page", 1), q.qs("item_sort"), q.qs("sort_type"), q.user));

        // auth
        on("POST", "/v4/auth/login", PUBLIC, q -> login(q, st.login(q.body(), q.ip), "ورود موفق"));
        on("POST", "/v4/auth/register", PUBLIC, q -> { st.register(q.body()); return done(q, "کد تایید پیامک شد", new JsonObject()); });
        on("POST", "/v4/auth/register/code", PUBLIC, q -> { st.registerCode(q.body()); return done(q, "کد تایید درست است", new JsonObject()); });
        on("POST", "/v4/auth/register/password", PUBLIC, q -> login(q, st.registerPassword(q.body(), q.ip), "ثبت نام انجام شد"));
        on("POST", "/v4/auth/otp", PUBLIC, q -> { st.otp(q.body()); return done(q, "کد ورود پیامک شد", new JsonObject()); });
        on("POST", "/v4/auth/otp/code", PUBLIC, q -> login(q, st.otpCode(q.body(), q.ip), "ورود موفق"));
        on("POST", "/v4/auth/forget", PUBLIC, q -> { st.forget(q.body()); return done(q, "کد بازیابی پیامک شد", new JsonObject()); });
        on("POST", "/v4/auth/forget/code", PUBLIC, q -> { st.forgetCode(q.body()); return done(q, "کد تایید درست است", new JsonObject()); });
        on("POST", "/v4/auth/forget/password", PUBLIC, q -> { st.forgetPassword(q.body()); return done(q, "رمز عبور تغییر کرد", new JsonObject()); });
        on("POST", "/v4/auth/update/token", AUTH, q -> { st.updateFcm(q.session, q.body()); return done(q, "ثبت شد", new JsonObject()); });
        on("POST", "/v4/auth/tv/code", AUTH, q -> { st.tvCode(q.user, q.body(), q.raw, q.ip); return done(q, "تلویزیون متصل شد", new JsonObject()); });
        on("GET", "/v4/auth/logout", AUTH, q -> { st.logout(q.session); return done(q, "خارج شدید", null); });

        // user
        on("GET", "/v4/user", AUTH, q -> st.profile(q.user));
        on("PUT", "/v4/user", AUTH, q -> done(q, "ذخیره شد", st.updateProfile(q.user, q.body())));
        on("PUT", "/v4/user/password", AUTH, q -> done(q, "رمز عبور تغییر کرد", st.changePassword(q.user, q.session, q.body())));
        on("GET", "/v4/user/statistics", AUTH, q -> st.statistics(q.user));
        on("GET", "/v4/user/ordered/items", AUTH, q -> st.orderedItems(q.user));
        on("GET", "/v4/user/ordered/packages", AUTH, q -> st.orderedPackages(q.user));
        on("GET", "/v4/user/watched", AUTH, q -> st.watched(q.user, q.qi("limit", 10), q.qi("page", 1)));
        on("GET", "/v4/user/sessions", AUTH, q -> st.sessionsOf(q.user, q.session));
        on("DELETE", "/v4/user/sessions/(\\d+)", AUTH, q -> done(q, "نشست بسته شد", st.terminate(q.user, q.session, q.pi(1))));
        on("GET", "/v4/user/notification", AUTH, q -> st.notifications(q.user, q.qi("limit", 10), q.qi("page", 1)));
        on("GET", "/v4/user/favorite/(\\w+)", AUTH, q -> st.favoriteList(q.user, q.ps(1), q.qi("page", 1), q.qi("limit", 10)));
        on("POST", "/v4/user/favorite/(\\w+)/(\\d+)", AUTH, q -> st.addFavorite(q.user, q.ps(1), q.pi(2)));
        on("DELETE", "/v4/user/favorite/(\\w+)/(\\d+)", AUTH, q -> st.removeFavorite(q.user, q.ps(1), q.pi(2)));
        on("PUT", "/v4/(\\w+)/rank/(\\d+)/(-?\\d+)", AUTH, q -> st.rank(q.user, q.ps(1), q.pi(2), q.pi(3)));

        // comments
        on("GET", "/v4/comment/(\\w+)/replay/(\\d+)", PUBLIC, q -> st.replies(q.ps(1), q.pi(2), q.user));
        on("POST", "/v4/comment/(\\w+)/replay/(\\d+)", AUTH, q -> done(q, "پاسخ شما ثبت شد", st.reply(q.user, q.ps(1), q.pi(2), q.body())));
        on("POST", "/v4/comment/(\\w+)/like/(\\d+)", AUTH, q -> st.likeComment(q.user, q.ps(1), q.pi(2), q.body(), q.raw));
        on("GET", "/v4/comment/(\\w+)/(\\d+)", PUBLIC, q -> st.comments(q.ps(1), q.pi(2), q.qi("page", 1), q.qi("limit", 10), q.user));
        on("POST", "/v4/comment/(\\w+)/(\\d+)", AUTH, q -> done(q, "نظر شما ثبت شد", st.postComment(q.user, q.ps(1), q.pi(2), q.body())));
        on("DELETE", "/v4/comment/(\\w+)/(\\d+)", AUTH, q -> done(q, "نظر حذف شد", st.deleteComment(q.user, q.ps(1), q.pi(2))));

        // titles, casts, categories
        on("GET", "/v4/cast/(\\d+)", PUBLIC, q -> st.cast(q.pi(1), q.user));
        on("GET", "/v4/movie/similar/(\\d+)", PUBLIC, q -> st.similar(q.pi(1), "movie", q.qi("limit", 6), q.qi("page", 1), q.user));
        on("GET", "/v4/series/similar/(\\d+)", PUBLIC, q -> st.similar(q.pi(1), "series", q.qi("limit", 6), q.qi("page", 1), q.user));
        on("GET", "/v4/movie/categories/(\\d+)", PUBLIC,
                q -> st.categoryList(q.pi(1), q.qi("limit", 10), q.qi("page", 1), q.qs("item_sort"), q.qs("sort_type"), false, q.user));
        on("GET", "/v4/category/(\\d+)", PUBLIC,
                q -> st.categoryList(q.pi(1), q.qi("limit", 10), q.qi("page", 1), q.qs("item_sort"), q.qs("sort_type"), false, q.user));
        on("GET", "/v4/movie/(\\d+)", PUBLIC, q -> st.movie(q.pi(1), q.user));
        on("GET", "/v4/series/(\\d+)", PUBLIC, q -> st.series(q.pi(1), q.user));

        // games
        on("GET", "/v4/game/similar/(\\d+)", PUBLIC, q -> st.similar(q.pi(1), "game", q.qi("limit", 6), q.qi("page", 1), q.user));
        on("GET", "/v4/game/category/(\\d+)", PUBLIC,
                q -> st.categoryList(q.pi(1), q.qi("limit", 10), q.qi("page", 1), q.qs("item_sort"), q.qs("sort_type"), true, q.user));
        on("GET", "/v4/game/(\\d+)", PUBLIC, q -> st.gameDetail(q.pi(1), q.user));
        on("POST", "/v4/game/(\\d+)", AUTH, q -> st.playGame(q.user, q.pi(1)));
        on("PUT", "/v4/game/(\\d+)", AUTH, q -> st.gameProgress(q.user, q.pi(1)));

        // watching
        on("GET", "/v4/watch/(\\d+)", AUTH, q -> st.getWatch(q.user, q.pi(1)));
        on("POST", "/v4/movie/watch/(\\d+)", AUTH, q -> st.addWatch(q.user, q.pi(1), q.body()));
        on("PUT", "/v4/movie/watch/(\\d+)", AUTH, q -> st.updateWatch(q.user, q.pi(1), q.body()));

        // buying (billing stand-in: orders are created unpaid)
        on("POST", "/v4/buy/order/items/(\\d+)", AUTH, q -> done(q, "سفارش ثبت شد؛ پرداخت نشده", st.buyTitle(q.user, q.pi(1), false)));
        on("POST", "/v4/buy/order/cinema/(\\d+)", AUTH, q -> done(q, "سفارش ثبت شد؛ پرداخت نشده", st.buyTitle(q.user, q.pi(1), true)));
        on("GET", "/v4/financial/package", PUBLIC, q -> st.packages());
        on("GET", "/v4/financial/package/discount/(\\d+)/([^/]+)", PUBLIC, q -> done(q, "کد تخفیف اعمال شد", st.packageDiscount(q.pi(1), q.ps(2))));
        on("GET", "/v4/financial/package/(\\d+)", PUBLIC, q -> st.packageDetail(q.pi(1)));
        on("POST", "/v4/financial/order/package/(\\d+)", AUTH, q -> done(q, "سفارش ثبت شد؛ پرداخت نشده", st.buyPackage(q.user, q.pi(1), q.body())));

        // pages of the stand-in: payment, game, root
        on("GET", "/pay/(\\d+)", PUBLIC, q -> {
            Store.Order o = st.order(q.pi(1));
            if (o == null) throw new Store.ApiError(404, "سفارش یافت نشد");
            return Resp.text(Media.HTML, Media.payPage(o, st.orderTitle(o)));
        });
        on("GET", "/games/(\\d+)/index.html", PUBLIC, q -> {
            JsonObject g = st.cat.games.get(q.pi(1));
            if (g == null) throw new Store.ApiError(404, "بازی یافت نشد");
            return Resp.text(Media.HTML, Media.gamePage(g));
        });
        on("GET", "/", PUBLIC, q -> Resp.text("text/plain; charset=utf-8", "Kanape stub backend (a stand-in for the app's server)\n"));

        // playback: HLS (master, media playlists, segments) and WebVTT
        media("/hls/(t?)(\\d+)/master\\.m3u8", q -> Resp.text(Media.M3U8, Media.master(title(q.pi(2)), !q.ps(1).isEmpty())));
        media("/hls/(t?)(\\d+)/(\\d+p)/index\\.m3u8", q -> {
            variant(q.ps(3));
            return Resp.text(Media.M3U8, Media.mediaPlaylist(Media.length(title(q.pi(2)), !q.ps(1).isEmpty())));
        });
        media("/hls/(t?)(\\d+)/(\\d+p)/seg(\\d+)\\.ts", q -> {
            variant(q.ps(3));
            segmentIndex(q, Media.length(title(q.pi(2)), !q.ps(1).isEmpty()));
            return new Resp(200, Media.TS, Media.segment(q.pi(4), true, Media.langs(title(q.pi(2)), "voices").isEmpty() || !q.ps(1).isEmpty()));
        });
        media("/hls/(\\d+)/audio/(\\w+)/index\\.m3u8", q -> {
            lang(title(q.pi(1)), "voices", q.ps(2));
            return Resp.text(Media.M3U8, Media.mediaPlaylist(Media.length(title(q.pi(1)), false)));
        });
        media("/hls/(\\d+)/audio/(\\w+)/seg(\\d+)\\.ts", q -> {
            lang(title(q.pi(1)), "voices", q.ps(2));
            segmentIndex(q, Media.length(title(q.pi(1)), false));
            return new Resp(200, Media.TS, Media.segment(q.pi(3), false, true));
        });
        media("/subs/(\\d+)\\.vtt", q -> {
            List<String> l = Media.langs(title(q.pi(1)), "subtitles");
            if (l.isEmpty()) throw new Store.ApiError(404, "زیرنویس ندارد");
            return Resp.text(Media.VTT, Media.vtt(title(q.pi(1)), l.get(0)));
        });
        media("/subs/(\\d+)/(\\w+)\\.vtt", q -> Resp.text(Media.VTT, Media.vtt(title(q.pi(1)), lang(title(q.pi(1)), "subtitles", q.ps(2)))));
        media("/subtitle/(\\d+)/(\\w+)", q -> Resp.text(Media.VTT, Media.vtt(title(q.pi(1)), lang(title(q.pi(1)), "subtitles", q.ps(2)))));
    }

    private JsonObject title(int id) {
        JsonObject t = store.cat.titles.get(id);
        if (t == null) throw new Store.ApiError(404, "عنوان یافت نشد");
        return t;
    }

    private static void variant(String name) {
        for (String[] v : Media.VARIANTS) if (v[0].equals(name)) return;
        throw new Store.ApiError(404, "کیفیت یافت نشد");
    }

    private static String lang(JsonObject title, String key, String lang) {
        if (!Media.langs(title, key).contains(lang)) throw new Store.ApiError(404, "زبان یافت نشد: " + lang);
        return lang;
    }

    private static void segmentIndex(Req q, int seconds) {
        int n = Integer.parseInt(q.m.group(q.m.groupCount()));
        if (n >= Media.segments(seconds)) throw new Store.ApiError(404, "قطعه یافت نشد");
    }
}
