// Stand-in for the app's server: the stored state (users, sessions, codes, favorites, ranks, comments, watch records, game plays, orders) and the answers built from it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubs.backend.Catalog.arr;
import static stubs.backend.Catalog.b;
import static stubs.backend.Catalog.i;
import static stubs.backend.Catalog.obj;
import static stubs.backend.Catalog.s;

final class Store {
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static final class User { int id, avatar = 1; String mobile, password, created, size = "1", style = "0"; final JsonObject profile = new JsonObject(); }
    static final class Session { int id, userId, platform = 1; String token, created, ip, fcm; JsonObject extra; }
    static final class Code { String code; long expires; }
    static final class Comment { int id, userId, itemId, parentId; String kind, text, created; boolean spoil, deleted; final Set<Integer> likers = new LinkedHashSet<>(); }
    static final class Watch { int id, userId, titleId, lastSecond; String created, updated; }
    static final class Play { int id, userId, gameId, seconds; String created; }
    static final class Order { int id, userId, refId, price, sale, percent, amount; String kind, code, created; boolean paid; long paidAt; }

    static final long CODE_TTL_MS = 5 * 60_000L;
    static final String[] PROFILE_KEYS = {"display_name", "firstname", "lastname", "email", "birth_date", "province", "city"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Catalog cat;
    /** Base URL of the request being answered (links to playlists, payment and game pages point here). */
    String base = "http://localhost/";
    /**
     * This one counter gives ids to sessions, orders, comments, watch records and game plays
     * alike. Like every other field here, it lives only in memory, so all state is gone with the
     * Store, unlike the real server's stored data.
     */
    private int seq = 1000;
    private final Random random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<String> favorites = new ArrayList<>();                 // "user:kind:id", in the order added
    final Map<String, Map<Integer, Integer>> votes = new HashMap<>(); // "kind:id" -> user -> 1 like / 0 dislike
    final List<Comment> comments = new ArrayList<>();
    final List<Watch> watches = new ArrayList<>();
    final List<Play> plays = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Set<String> readNotifications = new HashSet<>();
    final List<String> sms = new ArrayList<>();

    Store(Catalog cat) {
        this.cat = cat;
        for (JsonElement e : arr(cat.usersDoc, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = createUser(s(o, "mobile", ""));
            u.password = s(o, "password", null);
            u.avatar = i(o, "avatar", 1);
            for (String k : PROFILE_KEYS) if (o.has(k)) u.profile.add(k, o.get(k));
        }
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    // ------------------------------------------------------------------ auth

    Session session(String token) {
        if (token == null || token.isBlank()) return null;
        for (Session s : sessions) if (s.token.equals(token.trim())) return s;
        return null;
    }

    User user(Session s) { return s == null ? null : users.get(s.userId); }

    private static String mobile(JsonObject body) {
        String m = s(body, "mobile", "").trim();
        if (!m.matches("\\+?\\d{10,13}")) throw new ApiError(400, "شماره موبایل معتبر نیست");
        return m;
    }

    private User byMobile(String m) {
        for (User u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }

    private User createUser(String mobile) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.created = now();
        u.profile.addProperty("display_name", "کاربر " + mobile.substring(Math.max(0, mobile.length() - 4)));
        users.put(u.id, u);
        return u;
    }

    /** The SMS stand-in: a new code per request, written to the log. */
    private void sendCode(String purpose, String mobile) {
        Code c = new Code();
        c.code = String.valueOf(100000 + random.nextInt(900000));
        c.expires = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(purpose + ":" + mobile, c);
        String line = "SMS to " + mobile + ": code " + c.code;
        sms.add(line);
        StubBackend.log(line);
    }

    private void checkCode(String purpose, String mobile, JsonObject body, boolean consume) {
        String key = purpose + ":" + mobile;
        Code c = codes.get(key);
        if (c == null) throw new ApiError(400, "ابتدا کد تایید را درخواست کنید");
        if (System.currentTimeMillis() > c.expires) {
            codes.remove(key);
            throw new ApiError(400, "کد تایید منقضی شده است");
        }
        if (!c.code.equals(s(body, "code", "").trim())) throw new ApiError(400, "کد تایید صحیح نیست");
        if (consume) codes.remove(key);
    }

    private Session newSession(User u, JsonObject body, String ip, int platform) {
        Session s = new Session();
        s.id = ++seq;
        s.userId = u.id;
        byte[] b = new byte[24];
        random.nextBytes(b);
        s.token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        s.created = now();
        s.ip = ip;
        s.platform = platform;
        JsonElement ex = body.get("extra");
        s.extra = ex != null && ex.isJsonObject() ? ex.getAsJsonObject().deepCopy() : new JsonObject();
        sessions.add(s);
        StubBackend.log("session " + s.id + " opened for " + u.mobile);
        return s;
    }

    void register(JsonObject body) {
        String m = mobile(body);
        User u = byMobile(m);
        if (u != null && u.password != null) throw new ApiError(409, "این شماره قبلا ثبت نام شده است؛ وارد شوید");
        sendCode("register", m);
    }

    void registerCode(JsonObject body) { checkCode("register", mobile(body), body, false); }

    Session registerPassword(JsonObject body, String ip) {
        String m = mobile(body);
        String pw = s(body, "password", "").trim();
        if (pw.isEmpty()) throw new ApiError(400, "رمز عبور را وارد کنید");
        checkCode("register", m, body, true);
        User u = byMobile(m);
        if (u == null) u = createUser(m);
        u.password = pw;
        return newSession(u, body, ip, 1);
    }

    Session login(JsonObject body, String ip) {
        String m = mobile(body);
        User u = byMobile(m);
        if (u == null || u.password == null || !u.password.equals(s(body, "password", "").trim()))
            throw new ApiError(400, "شماره موبایل یا رمز عبور اشتباه است");
        return newSession(u, body, ip, 1);
    }

    void otp(JsonObject body) { sendCode("otp", mobile(body)); }

    Session otpCode(JsonObject body, String ip) {
        String m = mobile(body);
        checkCode("otp", m, body, true);
        User u = byMobile(m);
        return newSession(u != null ? u : createUser(m), body, ip, 1);
    }

    void forget(JsonObject body) {
        String m = mobile(body);
        if (byMobile(m) == null) throw new ApiError(404, "کاربری با این شماره یافت نشد");
        sendCode("forget", m);
    }

    void forgetCode(JsonObject body) { checkCode("forget", mobile(body), body, false); }

    void forgetPassword(JsonObject body) {
        String m = mobile(body);
        String pw = s(body, "password", "").trim();
        if (pw.isEmpty()) throw new ApiError(400, "رمز عبور را وارد کنید");
        checkCode("forget", m, body, true);
        User u = byMobile(m);
        if (u == null) throw new ApiError(404, "کاربری با این شماره یافت نشد");
        u.password = pw;
    }

    void logout(Session s) {
        sessions.remove(s);
        StubBackend.log("session " + s.id + " closed");
    }

    void updateFcm(Session s, JsonObject body) {
        if (!body.has("token_fcm")) throw new ApiError(400, "token_fcm لازم است");
        s.fcm = s(body, "token_fcm", "");
    }

    /** Links a TV (platform 3) to the account: the TV gets its own session. */
    void tvCode(User u, JsonObject body, String raw, String ip) {
        String code = s(body, "code", raw == null ? "" : raw.replace("\"", "")).trim();
        if (code.isEmpty()) throw new ApiError(400, "کد تلویزیون معتبر نیست");
        // Any non-empty code is accepted and opens a TV session. There is no pending pairing on a
        // TV for it to match, as a real linking flow would check.
        newSession(u, obj("extra", obj("device_name", "TV " + code)), ip, 3);
    }

    // ------------------------------------------------------------------ profile, sessions

    private String displayName(User u) { return s(u.profile, "display_name", u.mobile); }

    JsonObject profile(User u) {
        JsonObject p = obj("avatar", u.avatar, "config_subtitle", obj("size", u.size, "style", u.style),
                "expiration_days", expirationDays(u), "invitation_url", base + "invite/" + u.id, "mobile", u.mobile);
        for (String k : PROFILE_KEYS) p.add(k, u.profile.has(k) ? u.profile.get(k) : JsonNull.INSTANCE);
        return p;
    }

    JsonElement updateProfile(User u, JsonObject body) {
        JsonElement cs = body.get("config_subtitle");
        if (cs != null && cs.isJsonObject()) {
            String size = s(cs.getAsJsonObject(), "size", u.size), style = s(cs.getAsJsonObject(), "style", u.style);
            JsonObject subs = cat.utility.getAsJsonObject("subtitles");
            if (!index(size, arr(subs, "sizes").size()) || !index(style, arr(subs, "styles").size()))
                throw new ApiError(400, "تنظیمات زیرنویس معتبر نیست");
            u.size = size;
            u.style = style;
            return subs.deepCopy();
        }
        if (body.has("avatar") && !body.get("avatar").isJsonNull()) {
            int a = i(body, "avatar", -1);
            boolean known = false;
            for (JsonElement e : arr(cat.utility, "avatars")) known |= i(e.getAsJsonObject(), "id", -2) == a;
            if (!known) throw new ApiError(400, "آواتار انتخاب شده معتبر نیست");
            u.avatar = a;
        }
        for (String k : PROFILE_KEYS)
            if (body.has(k) && !body.get(k).isJsonNull()) u.profile.addProperty(k, s(body, k, "").trim());
        return profile(u);
    }

    private static boolean index(String v, int size) {
        try { int x = Integer.parseInt(v.trim()); return x >= 0 && x < size; } catch (RuntimeException e) { return false; }
    }

    JsonArray sessionsOf(User u, Session current) {
        JsonArray a = new JsonArray();
        for (Session s : sessions)
            if (s.userId == u.id)
                a.add(obj("id", s.id, "created_date", s.created, "is_you", s == current, "platform", s.platform, "user_ip", s.ip,
                        "extra", obj("app_version", s.extra.get("app_version"), "device_model", s.extra.get("device_model"),
                                "device_name", s.extra.get("device_name"), "sdk", s.extra.get("sdk"))));
        return a;
    }

    JsonArray terminate(User u, Session current, int id) {
        Session target = null;
        for (Session s : sessions) if (s.id == id && s.userId == u.id) target = s;
        if (target == null) throw new ApiError(404, "نشست یافت نشد");
        logout(target);
        return sessionsOf(u, current);
    }

    /** A new password closes every other session of the account. */
    JsonArray changePassword(User u, Session current, JsonObject body) {
        String pw = s(body, "new_password", "").trim();
        if (pw.isEmpty()) throw new ApiError(400, "رمز عبور جدید را وارد کنید");
        u.password = pw;
        sessions.removeIf(s -> s.userId == u.id && s != current);
        return sessionsOf(u, current);
    }

    JsonObject statistics(User u) {
        int countRank = 0, likes = 0, countComments = 0, replies = 0, commentLikes = 0, seconds = 0, titles = 0;
        for (Map<Integer, Integer> m : votes.values()) {
            Integer v = m.get(u.id);
            if (v != null) { countRank++; if (v == 1) likes++; }
        }
        for (Comment c : comments)
            if (c.userId == u.id && !c.deleted) {
                if (c.parentId == 0) countComments++; else replies++;
                commentLikes += c.likers.size();
            }
        for (Watch w : watches) if (w.userId == u.id) { seconds += w.lastSecond; titles++; }
        return obj("count_rank", countRank, "sum_rank", likes, "avg_rank", countRank == 0 ? 0.0 : (double) likes / countRank,
                "count_comments", countComments, "count_comments_replay", replies, "count_comments_like", commentLikes,
                "watched_hour", seconds / 3600, "count_movie", titles, "count_invited_user", 0);
    }

    // ------------------------------------------------------------------ access and orders

    boolean hasAccess(User u, JsonObject title) {
        if (b(title, "free")) return true;
        if (u == null) return false;
        int id = i(title, "id", 0), pt = i(title, "package_type", 0);
        for (Order o : orders)
            if (o.paid && o.userId == u.id) {
                if (!o.kind.equals("package") && o.refId == id) return true;
                if (o.kind.equals("package") && (pt == 1 || pt == 2) && daysLeft(o) > 0) return true;
            }
        return false;
    }

    private int daysLeft(Order o) {
        JsonObject p = cat.packageById(o.refId);
        long end = o.paidAt + i(p, "day", 0) * 86_400_000L;
        long left = end - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 86_399_999L) / 86_400_000L);
    }

    int expirationDays(User u) {
        int d = 0;
        for (Order o : orders) if (o.paid && o.userId == u.id && o.kind.equals("package")) d = Math.max(d, daysLeft(o));
        return d;
    }

    private int vat() { return i(cat.packagesDoc, "vat", 0); }

    /**
     * Orders are always created unpaid, and nothing in Store ever marks one paid. With the real
     * server, the bank's answer does that; tests do it through Seed.payOrders, which sets paid and
     * paidAt.
     */
    private Order newOrder(User u, String kind, int ref, int price, int sale, int percent, String code) {
        Order o = new Order();
        o.id = ++seq;
        o.userId = u.id;
        o.kind = kind;
        o.refId = ref;
        o.price = price;
        o.sale = sale;
        o.percent = percent;
        o.code = code;
        int after = sale - sale * percent / 100;
        o.amount = after + after * vat() / 100;
        o.created = now();
        orders.add(o);
        StubBackend.log("order " + o.id + " (" + kind + " " + ref + ", " + o.amount + ") created unpaid for " + u.mobile);
        return o;
    }

    JsonObject buyTitle(User u, int id, boolean cinema) {
        JsonObject t = cat.titles.get(id);
        if (t == null) throw new ApiError(404, "عنوان یافت نشد");
        int pt = i(t, "package_type", 0);
        if (cinema && pt != 3 && pt != 4) throw new ApiError(400, "این عنوان بلیت اکران ندارد");
        if (!cinema && pt != 0 && pt != 2) throw new ApiError(400, "این عنوان تنها با خرید اشتراک در دسترس است");
        if (hasAccess(u, t)) throw new ApiError(400, "شما به این عنوان دسترسی دارید");
        int price = i(t, "price", 0), d = i(t, "price_discount", 0);
        Order o = newOrder(u, cinema ? "cinema" : "item", id, price, d > 0 && d < price ? d : price, 0, null);
        return obj("id", o.id, "name_fa", s(t, "title_fa", ""), "name_en", s(t, "title_en", ""), "price", price, "price_discount", d,
                "vat", vat(), "final_price", o.amount, "discount", 0, "min_price_with_discount", o.sale,
                "day", cinema ? i(t, "cinema_expire_hour", 0) / 24 : 0, "url", base + "pay/" + o.id);
    }

    private JsonObject packageView(JsonObject p, int percent) {
        int price = i(p, "price", 0), d = i(p, "price_discount", 0), sale = d > 0 && d < price ? d : price;
        int after = sale - sale * percent / 100;
        return obj("id", i(p, "id", 0), "name_fa", s(p, "name_fa", ""), "name_en", s(p, "name_en", ""),
                "description_fa", s(p, "description_fa", ""), "description_en", s(p, "description_en", ""), "day", i(p, "day", 0),
                "price", price, "price_discount", d, "vat", vat(), "discount", percent, "min_price_with_discount", after,
                "final_price", after + after * vat() / 100, "color_one", s(p, "color_one", ""), "color_two", s(p, "color_two", ""),
                "icon", s(p, "icon", ""));
    }

    private JsonObject pkg(int id) {
        JsonObject p = cat.packageById(id);
        if (p == null) throw new ApiError(404, "بسته یافت نشد");
        return p;
    }

    private int discountPercent(String code, int packageId) {
        for (JsonElement e : arr(cat.packagesDoc, "discount_codes")) {
            JsonObject d = e.getAsJsonObject();
            if (s(d, "code", "").equalsIgnoreCase(code.trim()))
                for (JsonElement p : arr(d, "packages")) if (p.getAsInt() == packageId) return i(d, "percent", 0);
        }
        throw new ApiError(400, "کد تخفیف معتبر نیست");
    }

    JsonArray packages() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(cat.packagesDoc, "packages")) a.add(packageView(e.getAsJsonObject(), 0));
        return a;
    }

    JsonObject packageDetail(int id) { return packageView(pkg(id), 0); }

    JsonObject packageDiscount(int id, String code) {
        JsonObject p = pkg(id);
        return packageView(p, discountPercent(code, id));
    }

    JsonObject buyPackage(User u, int id, JsonObject body) {
        JsonObject p = pkg(id);
        String code = s(body, "discount_code", "").trim();
        int percent = code.isEmpty() ? 0 : discountPercent(code, id);
        int price = i(p, "price", 0), d = i(p, "price_discount", 0);
        Order o = newOrder(u, "package", id, price, d > 0 && d < price ? d : price, percent, code.isEmpty() ? null : code);
        JsonObject v = packageView(p, percent);
        v.addProperty("url", base + "pay/" + o.id);
        v.addProperty("order_id", o.id);
        return v;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    String orderTitle(Order o) {
        JsonObject e = o.kind.equals("package") ? cat.packageById(o.refId) : cat.titles.get(o.refId);
        return o.kind.equals("package") ? s(e, "name_fa", "") : s(e, "title_fa", "");
    }

    JsonArray orderedItems(User u) {
        JsonArray a = new JsonArray();
        for (Order o : orders)
            if (o.userId == u.id && !o.kind.equals("package")) {
                JsonObject t = cat.titles.get(o.refId);
                boolean episode = t.has("series_id");
                a.add(obj("id", episode ? i(t, "series_id", 0) : o.refId, "order_id", o.id, "amount", o.amount, "pre_amount", o.price,
                        "created_date", o.created, "is_series", episode, "payment_port", 1, "poster_path", poster(t),
                        "title_fa", s(t, "title_fa", ""), "type", episode ? "series" : "movies", "kind", o.kind, "bank_status", o.paid ? 1 : 0));
            }
        return a;
    }

    JsonArray orderedPackages(User u) {
        JsonArray a = new JsonArray();
        for (Order o : orders)
            if (o.userId == u.id && o.kind.equals("package")) {
                JsonObject p = cat.packageById(o.refId);
                String expire = o.paid ? LocalDateTime.now().plusDays(daysLeft(o)).format(TIME) : "";
                a.add(obj("id", "" + o.id, "user_id", "" + u.id, "package_id", "" + o.refId, "expire_date", expire,
                        "pre_amount", "" + o.price, "payment_port", "1", "bank_status", o.paid ? "1" : "0", "created_date", o.created,
                        "title", s(p, "name_fa", ""), "name_fa", s(p, "name_fa", ""), "name_en", s(p, "name_en", ""),
                        "packageDescription", s(p, "description_fa", ""), "packageDay", "" + i(p, "day", 0), "amount", "" + o.amount,
                        "packagePrice_discount", "" + o.sale, "type", "package"));
            }
        return a;
    }

    // ------------------------------------------------------------------ ranks and favorites

    private static String voteKind(String type) {
        switch (type) {
            case "movie": case "movies": case "episode": return "movie";
            case "series": case "serie": return "series";
            case "game": case "games": return "game";
            case "cast": case "casts": return "cast";
            default: throw new ApiError(404, "نوع نامعتبر است: " + type);
        }
    }

    private JsonObject entityOf(String kind, int id) {
        JsonObject e = kind.equals("movie") ? cat.titles.get(id) : kind.equals("series") ? cat.series.get(id)
                : kind.equals("game") ? cat.games.get(id) : cat.casts.get(id);
        if (e == null) throw new ApiError(404, "مورد یافت نشد");
        return e;
    }

    private int[] likes(String kind, JsonObject e) {
        int like = i(e, "like_count", 0), dislike = i(e, "dislike_count", 0);
        Map<Integer, Integer> m = votes.get(kind + ":" + i(e, "id", 0));
        if (m != null) for (int v : m.values()) if (v == 1) like++; else dislike++;
        return new int[]{like, dislike};
    }

    private int epizodRank(String kind, JsonObject e) {
        int[] c = likes(kind, e);
        return c[0] + c[1] == 0 ? i(e, "epizod_rank", 0) : Math.round(c[0] * 100f / (c[0] + c[1]));
    }

    private Integer userRank(User u, String kind, int id) {
        Map<Integer, Integer> m = votes.get(kind + ":" + id);
        return u == null || m == null ? null : m.get(u.id);
    }

    JsonObject rank(User u, String type, int id, int rank) {
        String kind = voteKind(type);
        JsonObject e = entityOf(kind, id);
        if (rank != 0 && rank != 1) throw new ApiError(400, "امتیاز باید ۰ یا ۱ باشد");
        votes.computeIfAbsent(kind + ":" + id, k -> new HashMap<>()).put(u.id, rank);
        int[] c = likes(kind, e);
        return obj("new_epizod_rank", epizodRank(kind, e), "like_count", c[0], "dislike_count", c[1]);
    }

    private boolean favorite(User u, String kind, int id) { return u != null && favorites.contains(u.id + ":" + kind + ":" + id); }

    JsonObject addFavorite(User u, String type, int id) {
        String kind = voteKind(type);
        entityOf(kind, id);
        String key = u.id + ":" + kind + ":" + id;
        boolean added = !favorites.contains(key);
        if (added) favorites.add(key);
        return obj("success", true, "message", added ? "به علاقه‌مندی‌ها اضافه شد" : "قبلا اضافه شده است", "data", kind + ":" + id);
    }

    JsonObject removeFavorite(User u, String type, int id) {
        String kind = voteKind(type);
        if (!favorites.remove(u.id + ":" + kind + ":" + id)) throw new ApiError(404, "این مورد در علاقه‌مندی‌ها نیست");
        return obj("success", true, "message", "از علاقه‌مندی‌ها حذف شد", "data", kind + ":" + id);
    }

    JsonArray favoriteList(User u, String type, int page, int limit) {
        String kind = voteKind(type);
        String prefix = u.id + ":" + kind + ":";
        List<JsonObject> list = new ArrayList<>();
        for (int k = favorites.size() - 1; k >= 0; k--)
            if (favorites.get(k).startsWith(prefix)) list.add(entityOf(kind, Integer.parseInt(favorites.get(k).substring(prefix.length()))));
        JsonArray a = new JsonArray();
        for (JsonObject e : Catalog.page(list, limit, page)) a.add(kind.equals("cast") ? castRef(e, null) : item(e, u));
        return a;
    }

    // ------------------------------------------------------------------ views of the catalogue

    private String folder(String kind) {
        return kind.equals("movie") ? "movies" : kind.equals("cast") ? "casts" : kind.equals("game") ? "games" : kind;
    }

    private String poster(JsonObject e) {
        int id = i(e, "series_id", i(e, "id", 0));
        String kind = e.has("series_id") ? "series" : cat.kindOf(i(e, "id", 0));
        return folder(kind == null ? "banners" : kind) + "/" + id + "/poster.jpg";
    }

    private String link(String kind, int id) {
        return cat.site + (kind.equals("movie") ? "movies/" : kind.equals("game") ? "game/" : kind + "/") + id;
    }

    private static JsonObject itemTemplate() {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"company", "default_origin", "description", "type", "poster_path", "title_en", "subtitle_en", "label_en",
                "title_fa", "fullname_fa", "fullname_en", "subtitle_fa", "label_fa", "url", "color_class", "en", "fa", "m3u8_path"})
            o.addProperty(k, "");
        for (String k : new String[]{"age_range", "default_voice", "epizod_rank", "id", "movie_id", "series_id", "imdb_rank", "publish_date",
                "movie_length", "last_second", "package_type", "price", "visit_count"})
            o.addProperty(k, 0);
        o.add("country", new JsonArray());
        o.add("genres", new JsonArray());
        o.add("voices", new JsonArray());
        o.addProperty("is_series", false);
        o.addProperty("has_access", false);
        o.addProperty("is_coming_soon", false);
        return o;
    }

    /** The Item model: every non-null field is filled. */
    JsonObject item(JsonObject e, User u) {
        int id = i(e, "id", 0);
        String kind = cat.kindOf(id);
        JsonObject o = itemTemplate();
        for (String k : new String[]{"age_range", "company", "country", "default_voice", "genres", "imdb_rank", "publish_date", "title_en",
                "title_fa", "movie_length", "is_coming_soon", "package_type", "price", "visit_count", "fullname_fa", "fullname_en"})
            if (e.has(k) && !e.get(k).isJsonNull()) o.add(k, e.get(k));
        o.addProperty("id", id);
        o.addProperty("type", kind);
        o.addProperty("default_origin", s(e, "default_origin", ""));
        o.addProperty("description", s(e, "description_fa", s(e, "brief_fa", "")));
        o.addProperty("poster_path", poster(e));
        o.addProperty("url", link(e.has("series_id") ? "series" : kind, i(e, "series_id", id)));
        if (kind.equals("cast")) {
            o.addProperty("title_fa", s(e, "fullname_fa", ""));
            o.addProperty("title_en", s(e, "fullname_en", ""));
            return o;
        }
        o.addProperty("epizod_rank", epizodRank(kind, e));
        o.addProperty("has_access", hasAccess(u, e));
        if (kind.equals("movie")) {
            o.addProperty("is_series", e.has("series_id"));
            o.addProperty("movie_id", id);
            o.addProperty("series_id", i(e, "series_id", 0));
            o.add("voices", voices(e));
        } else if (kind.equals("series")) {
            o.addProperty("is_series", true);
            o.addProperty("series_id", id);
            o.add("voices", voices(e));
        }
        return o;
    }

    private JsonObject banner(JsonObject b) {
        JsonObject o = itemTemplate();
        for (Map.Entry<String, JsonElement> kv : b.entrySet()) o.add(kv.getKey(), kv.getValue());
        o.addProperty("type", "banner");
        o.addProperty("poster_path", "banners/" + i(b, "id", 0) + "/poster.jpg");
        return o;
    }

    private JsonArray voices(JsonObject e) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (JsonElement v : arr(e, "voices"))
            a.add(obj("lang", v.getAsString(), "url", base + "hls/" + i(e, "id", 0) + "/audio/" + v.getAsString() + "/index.m3u8",
                    "default_voice", n++ == 0 ? 1 : 0, "age_range", i(e, "age_range", 0)));
        return a;
    }

    private JsonArray subtitles(JsonObject t) {
        JsonArray a = new JsonArray();
        for (JsonElement l : arr(t, "subtitles"))
            a.add(obj("lang", l.getAsString(), "url", base + "subs/" + i(t, "id", 0) + "/" + l.getAsString() + ".vtt"));
        return a;
    }

    private JsonObject castRef(JsonObject c, Integer role) {
        return obj("cast_id", i(c, "id", 0), "fullname_en", s(c, "fullname_en", ""), "fullname_fa", s(c, "fullname_fa", ""),
                "is_iranian", i(c, "is_iranian", 0), "profile_picture", "casts/" + i(c, "id", 0) + ".jpg", "role", role);
    }

    private JsonArray casts(JsonObject e) {
        JsonArray a = new JsonArray();
        for (JsonElement r : arr(e, "casts")) {
            JsonObject c = cat.casts.get(i(r.getAsJsonObject(), "cast_id", 0));
            if (c != null) a.add(castRef(c, i(r.getAsJsonObject(), "role", 0)));
        }
        return a;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static void visit(JsonObject e) { e.addProperty("visit_count", i(e, "visit_count", 0) + 1); }

    private Watch watchOf(User u, int titleId) {
        if (u != null) for (Watch w : watches) if (w.userId == u.id && w.titleId == titleId) return w;
        return null;
    }

    JsonObject movieDetail(JsonObject t, User u) {
        int id = i(t, "id", 0);
        JsonObject o = obj("id", id, "awards", new JsonArray(), "cinema_expire_hour", 0, "price_discount", 0, "can_download", false,
                "is_coming_soon", false, "season_id", null, "season_order", null, "screenshots", new JsonArray(), "visit_count", 0);
        copy(t, o, "age_range", "can_download", "cinema_expire_hour", "company", "country", "default_voice", "description_fa", "genres",
                "imdb_code", "imdb_rank", "is_coming_soon", "movie_length", "package_type", "price", "price_discount", "publish_date",
                "quality", "screenshots", "season_id", "season_order", "series_id", "tags", "title_en", "title_fa", "visit_count", "awards");
        Watch w = watchOf(u, id);
        o.addProperty("default_origin", s(t, "default_origin", ""));
        o.addProperty("is_series", t.has("series_id"));
        o.addProperty("has_access", hasAccess(u, t));
        o.addProperty("epizod_rank", epizodRank("movie", t));
        int[] c = likes("movie", t);
        o.addProperty("like_count", c[0]);
        o.addProperty("dislike_count", c[1]);
        o.addProperty("user_favorite", favorite(u, "movie", id));
        o.add("user_rank", Catalog.tree(userRank(u, "movie", id)));
        o.addProperty("user_watched_last_second", w == null ? 0 : w.lastSecond);
        o.add("casts", casts(t));
        o.add("subtitles", subtitles(t));
        o.add("voices", voices(t));
        o.addProperty("trailer_path", base + "hls/t" + id + "/master.m3u8");
        o.addProperty("blog_link", cat.site + "blog/" + id);
        return o;
    }

    JsonObject movie(int id, User u) {
        JsonObject t = cat.titles.get(id);
        if (t == null) throw new ApiError(404, "فیلم یافت نشد");
        visit(t);
        return movieDetail(t, u);
    }

    JsonObject series(int id, User u) {
        JsonObject e = cat.series.get(id);
        if (e == null) throw new ApiError(404, "سریال یافت نشد");
        visit(e);
        JsonObject o = obj("id", id, "awards", new JsonArray(), "poster_path", poster(e), "blog_link", cat.site + "blog/" + id);
        copy(e, o, "age_range", "company", "country", "country_code", "description_fa", "genres", "awards", "imdb_code", "imdb_rank",
                "publish_date", "tags", "title_en", "title_fa", "use_title_episodes", "visit_count", "package_type");
        o.addProperty("default_origin", s(e, "default_origin", ""));
        o.addProperty("epizod_rank", epizodRank("series", e));
        int[] c = likes("series", e);
        o.addProperty("like_count", c[0]);
        o.addProperty("dislike_count", c[1]);
        o.addProperty("favorite", favorite(u, "series", id));
        o.add("user_rank", Catalog.tree(userRank(u, "series", id)));
        o.add("casts", casts(e));
        o.add("voices", voices(e));
        JsonArray seasons = new JsonArray();
        for (JsonElement se : arr(e, "seasons")) {
            JsonObject s = se.getAsJsonObject(), v = new JsonObject();
            copy(s, v, "id", "title", "title_fa", "title_en");
            JsonArray eps = new JsonArray();
            for (JsonElement ep : arr(s, "episodes")) eps.add(movieDetail(cat.titles.get(i(ep.getAsJsonObject(), "id", 0)), u));
            v.add("episodes", eps);
            seasons.add(v);
        }
        o.add("seasons", seasons);
        return o;
    }

    JsonObject cast(int id, User u) {
        JsonObject c = cat.casts.get(id);
        if (c == null) throw new ApiError(404, "هنرمند یافت نشد");
        visit(c);
        JsonArray movies = new JsonArray(), series = new JsonArray();
        for (JsonObject t : cat.titles.values()) if (!t.has("series_id") && playsIn(t, id)) movies.add(item(t, u));
        for (JsonObject t : cat.series.values()) if (playsIn(t, id)) series.add(item(t, u));
        JsonObject o = obj("id", id, "favorite", favorite(u, "cast", id), "profile_picture", "casts/" + id + ".jpg", "movies", movies, "series", series);
        copy(c, o, "birth_date", "brief_fa", "brief_en", "fullname_en", "fullname_fa", "is_iranian", "tags", "visit_count");
        return o;
    }

    private static boolean playsIn(JsonObject t, int castId) {
        for (JsonElement r : arr(t, "casts")) if (i(r.getAsJsonObject(), "cast_id", 0) == castId) return true;
        return false;
    }

    /** Titles of the same kind family sharing genres, most shared first. */
    JsonArray similar(int id, String kind, int limit, int page, User u) {
        JsonObject me = kind.equals("game") ? cat.games.get(id) : kind.equals("series") ? cat.series.get(id) : cat.titles.get(id);
        if (me == null) throw new ApiError(404, "مورد یافت نشد");
        List<JsonObject> pool = new ArrayList<>();
        if (kind.equals("game")) pool.addAll(cat.games.values());
        else {
            for (JsonObject t : cat.titles.values()) if (!t.has("series_id")) pool.add(t);
            pool.addAll(cat.series.values());
        }
        Set<String> mine = new HashSet<>();
        for (JsonElement g : arr(me, "genres")) mine.add(g.getAsString());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : pool) {
            int shared = 0;
            for (JsonElement g : arr(t, "genres")) if (mine.contains(g.getAsString())) shared++;
            if (t != me && shared > 0) hits.add(obj("shared", shared, "visit_count", i(t, "visit_count", 0), "e", t));
        }
        Catalog.sort(hits, "visit_count", "DESC");
        Catalog.sort(hits, "shared", "DESC"); // stable: visits break ties
        JsonArray a = new JsonArray();
        for (JsonObject h : Catalog.page(hits, limit, page)) a.add(item(h.getAsJsonObject("e"), u));
        return a;
    }

    // ------------------------------------------------------------------ pages, categories, search

    private JsonObject categoryView(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(c, o, "id", "name_fa", "title_en", "item_sort", "sort_type", "style", "icon");
        return o;
    }

    private List<JsonObject> categoryEntities(JsonObject c, String sort, String dir) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : arr(c, "items")) {
            JsonObject e = cat.entity(id.getAsInt());
            if (e != null) list.add(e);
        }
        Catalog.sort(list, sort == null || sort.isEmpty() ? s(c, "item_sort", "") : sort,
                dir == null || dir.isEmpty() ? s(c, "sort_type", "DESC") : dir);
        return list;
    }

    private JsonArray items(List<JsonObject> entities, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject e : entities) a.add(item(e, u));
        return a;
    }

    /** /v4/category/{id}, /v4/movie/categories/{id}, /v4/game/category/{id}: one element {type, data:{category, details, items}}. */
    JsonArray categoryList(int id, int limit, int page, String sort, String dir, boolean game, User u) {
        JsonObject c = cat.categories.get(id);
        if (c == null || s(c, "kind", "").equals("game") != game) throw new ApiError(404, "دسته‌بندی یافت نشد");
        JsonObject details = categoryView(c);
        details.addProperty("title_fa", s(c, "name_fa", ""));
        JsonObject data = obj("category", categoryView(c), "details", details,
                "items", items(Catalog.page(categoryEntities(c, sort, dir), limit, page), u));
        JsonArray a = new JsonArray();
        a.add(obj("type", game ? "game" : "category", "data", data));
        return a;
    }

    JsonObject page(int id, User u) {
        JsonObject p = cat.pages.getAsJsonObject(String.valueOf(id));
        if (p == null) throw new ApiError(404, "صفحه یافت نشد");
        JsonArray data = new JsonArray();
        for (JsonElement se : arr(p, "sections")) {
            JsonObject sec = se.getAsJsonObject(), d;
            String type = s(sec, "type", "");
            if (type.equals("category") || type.equals("game")) {
                JsonObject c = cat.categories.get(i(sec, "category", 0));
                d = obj("category", categoryView(c), "details", obj("id", i(c, "id", 0), "title_fa", s(c, "name_fa", ""), "title_en", s(c, "title_en", ""),
                        "style", s(c, "style", ""), "type", type),
                        "items", items(Catalog.page(categoryEntities(c, null, null), 10, 1), u),
                        "style", obj("type", type.equals("game") ? "game" : s(c, "style", "normal")));
            } else {
                JsonArray its = new JsonArray();
                for (JsonElement it : arr(sec, "items"))
                    its.add(it.isJsonObject() ? banner(it.getAsJsonObject()) : item(cat.entity(it.getAsInt()), u));
                d = obj("details", obj("id", i(sec, "id", 0), "title_fa", s(sec, "title_fa", ""), "title_en", s(sec, "title_en", ""),
                        "style", s(sec, "style", type), "type", type),
                        "items", its, "style", obj("type", s(sec, "style", type)));
            }
            data.add(obj("type", type, "data", d));
        }
        return obj("data", data, "info", p.get("info"));
    }

    private static String norm(String t) {
        return t == null ? "" : t.toLowerCase().replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').replace('\u200C', ' ').trim();
    }

    JsonArray search(String text, int limit, int page, String sort, String dir, User u) {
        String q = norm(text);
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject t : cat.titles.values()) if (!t.has("series_id")) pool.add(t);
        pool.addAll(cat.series.values());
        pool.addAll(cat.games.values());
        pool.addAll(cat.casts.values());
        for (JsonObject e : pool) {
            String hay = norm(s(e, "title_fa", "") + " " + s(e, "title_en", "") + " " + s(e, "fullname_fa", "") + " " + s(e, "fullname_en", ""));
            if (hay.contains(q)) hits.add(e);
        }
        Catalog.sort(hits, sort == null || sort.isEmpty() ? "visit_count" : sort, dir == null || dir.isEmpty() ? "DESC" : dir);
        return items(Catalog.page(hits, limit, page), u);
    }

    // ------------------------------------------------------------------ comments

    private static String commentKind(String type) {
        String k = voteKind(type);
        if (k.equals("cast")) throw new ApiError(404, "نوع نامعتبر است: " + type);
        return k;
    }

    private Comment comment(String type, int id) {
        String kind = commentKind(type);
        for (Comment c : comments) if (c.id == id && !c.deleted && c.kind.equals(kind)) return c;
        throw new ApiError(404, "نظر یافت نشد");
    }

    private List<Comment> repliesOf(Comment c) {
        List<Comment> r = new ArrayList<>();
        for (Comment x : comments) if (x.parentId == c.id && !x.deleted) r.add(x);
        return r;
    }

    private JsonObject commentView(Comment c, User u) {
        User a = users.get(c.userId);
        List<Comment> reps = c.parentId == 0 ? repliesOf(c) : Collections.emptyList();
        JsonArray rv = new JsonArray();
        for (Comment r : reps) rv.add(commentView(r, u));
        return obj("id", c.id, "comment", c.text, "created_date", c.created, "display_name", displayName(a), "avatar", String.valueOf(a.avatar),
                "has_replay", reps.isEmpty() ? 0 : 1, "is_owner", u != null && u.id == c.userId, "is_spoil", c.spoil ? 1 : 0,
                "movie_id", c.kind.equals("movie") ? c.itemId : null, "series_id", c.kind.equals("series") ? c.itemId : null,
                "parent_id", c.parentId, "replies", rv, "score", c.likers.size(), "total_replies", reps.size(),
                "your_score", u != null && c.likers.contains(u.id) ? 1 : 0);
    }

    JsonArray comments(String type, int id, int page, int limit, User u) {
        String kind = commentKind(type);
        entityOf(kind, id);
        List<Comment> top = new ArrayList<>();
        for (int k = comments.size() - 1; k >= 0; k--) {
            Comment c = comments.get(k);
            if (!c.deleted && c.parentId == 0 && c.kind.equals(kind) && c.itemId == id) top.add(c);
        }
        JsonArray a = new JsonArray();
        for (Comment c : Catalog.page(top, limit, page)) a.add(commentView(c, u));
        return a;
    }

    private JsonObject addComment(User u, String kind, int itemId, int parentId, JsonObject body) {
        String text = s(body, "comment", "").trim();
        if (text.isEmpty()) throw new ApiError(400, "متن نظر خالی است");
        Comment c = new Comment();
        c.id = ++seq;
        c.userId = u.id;
        c.kind = kind;
        c.itemId = itemId;
        c.parentId = parentId;
        c.text = text;
        c.spoil = b(body, "spoil");
        c.created = now();
        comments.add(c);
        return obj("comment_score", 0);
    }

    JsonObject postComment(User u, String type, int id, JsonObject body) {
        String kind = commentKind(type);
        entityOf(kind, id);
        return addComment(u, kind, id, 0, body);
    }

    JsonObject reply(User u, String type, int commentId, JsonObject body) {
        Comment p = comment(type, commentId);
        Comment root = p.parentId == 0 ? p : comment(type, p.parentId);
        return addComment(u, root.kind, root.itemId, root.id, body);
    }

    JsonArray replies(String type, int commentId, User u) {
        JsonArray a = new JsonArray();
        for (Comment r : repliesOf(comment(type, commentId))) a.add(commentView(r, u));
        return a;
    }

    /** {"score":"true"} likes the comment, {"score":"false"} takes the like back; one like per user. */
    JsonObject likeComment(User u, String type, int commentId, JsonObject body, String raw) {
        Comment c = comment(type, commentId);
        String score = s(body, "score", raw == null ? "" : raw.replace("\"", "")).trim();
        if (score.equals("true")) c.likers.add(u.id);
        else if (score.equals("false")) c.likers.remove(u.id);
        else throw new ApiError(400, "score باید true یا false باشد");
        return obj("comment_score", c.likers.size());
    }

    JsonObject deleteComment(User u, String type, int commentId) {
        Comment c = comment(type, commentId);
        if (c.userId != u.id) throw new ApiError(403, "فقط نظر خودتان را می‌توانید حذف کنید");
        c.deleted = true;
        return obj("comment_score", c.likers.size());
    }

    // ------------------------------------------------------------------ watching and games

    private int interval(String key) { return i(cat.app, key, 30); }

    private JsonObject watchView(JsonObject t, User u, Watch w, boolean access) {
        int id = i(t, "id", 0);
        JsonArray voices = new JsonArray();
        int n = 0;
        for (JsonElement v : arr(t, "voices")) {
            String l = v.getAsString();
            voices.add(obj("lang", l, "NAME", Media.languageName(l), "DEFAULT", n++ == 0 ? "YES" : "NO", "AUTOSELECT", "YES",
                    "URI", "audio/" + l + "/index.m3u8", "URI_REAL", base + "hls/" + id + "/audio/" + l + "/index.m3u8",
                    "url", base + "hls/" + id + "/audio/" + l + "/index.m3u8"));
        }
        JsonObject o = obj("movie_id", id, "has_access", access, "m3u8_path", access ? base + "hls/" + id + "/master.m3u8" : null,
                "subtitles", subtitles(t), "config_subtitles", u == null ? null : obj("size", u.size, "style", u.style),
                "interval_second", interval("watch_interval_second"), "watch_update_id", w == null ? null : w.id,
                "series_id", t.has("series_id") ? i(t, "series_id", 0) : null, "season_id", t.get("season_id"), "season_order", t.get("season_order"),
                "default_origin", i(t, "default_origin", 0), "epizod_rank", epizodRank("movie", t), "platform", 1, "poster_path", poster(t),
                "voices", voices, "price_discount", i(t, "price_discount", 0));
        copy(t, o, "title_fa", "title_en", "movie_length", "age_range", "company", "country", "default_voice", "genres", "imdb_code",
                "imdb_rank", "price", "publish_date", "package_type");
        return o;
    }

    private JsonObject title(int id) {
        JsonObject t = cat.titles.get(id);
        if (t == null) throw new ApiError(404, "عنوان یافت نشد");
        return t;
    }

    private void setSecond(Watch w, JsonObject t, JsonObject body) {
        if (body.has("last_second") && !body.get("last_second").isJsonNull())
            w.lastSecond = Math.max(0, Math.min(i(body, "last_second", 0), i(t, "movie_length", Integer.MAX_VALUE)));
        w.updated = now();
    }

    JsonObject addWatch(User u, int id, JsonObject body) {
        JsonObject t = title(id);
        boolean access = hasAccess(u, t) && !b(t, "is_coming_soon");
        Watch w = null;
        if (access) {
            w = watchOf(u, id);
            if (w == null) {
                w = new Watch();
                w.id = ++seq;
                w.userId = u.id;
                w.titleId = id;
                w.created = now();
                watches.add(w);
            }
            setSecond(w, t, body);
        }
        return watchView(t, u, w, access);
    }

    JsonObject updateWatch(User u, int watchId, JsonObject body) {
        for (Watch w : watches)
            if (w.id == watchId && w.userId == u.id) {
                JsonObject t = title(w.titleId);
                setSecond(w, t, body);
                return watchView(t, u, w, hasAccess(u, t));
            }
        throw new ApiError(404, "رکورد تماشا یافت نشد");
    }

    JsonObject getWatch(User u, int id) {
        JsonObject t = title(id);
        return watchView(t, u, watchOf(u, id), hasAccess(u, t) && !b(t, "is_coming_soon"));
    }

    JsonArray watched(User u, int limit, int page) {
        List<Watch> mine = new ArrayList<>();
        for (Watch w : watches) if (w.userId == u.id) mine.add(w);
        mine.sort((a, z) -> z.updated.compareTo(a.updated) != 0 ? z.updated.compareTo(a.updated) : Integer.compare(z.id, a.id));
        JsonArray a = new JsonArray();
        for (Watch w : Catalog.page(mine, limit, page)) {
            JsonObject t = cat.titles.get(w.titleId), o = item(t, u);
            if (t.has("series_id"))
                o.addProperty("title_fa", s(cat.series.get(i(t, "series_id", 0)), "title_fa", "") + " - " + s(t, "title_fa", ""));
            o.addProperty("last_second", w.lastSecond);
            o.addProperty("watch_update_id", w.id);
            o.addProperty("updated_date", w.updated);
            a.add(o);
        }
        return a;
    }

    private JsonObject game(int id) {
        JsonObject g = cat.games.get(id);
        if (g == null) throw new ApiError(404, "بازی یافت نشد");
        return g;
    }

    JsonObject gameDetail(int id, User u) {
        JsonObject g = game(id);
        visit(g);
        boolean access = hasAccess(u, g);
        JsonObject o = obj("has_access", access, "source_path", access ? base + "games/" + id + "/index.html" : "", "genres", arr(g, "genres"));
        copy(g, o, "id", "title_en", "title_fa", "description_fa", "description_en", "tags", "package_type", "price", "price_discount",
                "expire_day", "rank", "visit_count", "orientation");
        return o;
    }

    JsonObject playGame(User u, int id) {
        JsonObject g = game(id);
        if (!hasAccess(u, g)) throw new ApiError(403, "برای اجرای این بازی دسترسی ندارید");
        Play p = new Play();
        p.id = ++seq;
        p.userId = u.id;
        p.gameId = id;
        p.created = now();
        plays.add(p);
        return obj("source_path", base + "games/" + id + "/index.html", "watch_update_id", p.id, "interval_second", interval("game_interval_second"));
    }

    JsonObject gameProgress(User u, int playId) {
        for (Play p : plays)
            if (p.id == playId && p.userId == u.id) {
                p.seconds += interval("game_interval_second");
                return obj("watch_update_id", p.id, "game_id", p.gameId, "played_second", p.seconds);
            }
        throw new ApiError(404, "رکورد بازی یافت نشد");
    }

    // ------------------------------------------------------------------ app, utility, notifications

    // Versions compare part by part, so "2.10" is newer than "2.3"; up to three parts count.
    private static int versionNumber(String v) {
        try {
            String[] parts = v.trim().split("\\.");
            int n = 0;
            for (int k = 0; k < 3; k++) n = n * 1000 + (k < parts.length ? Integer.parseInt(parts[k]) : 0);
            return n;
        } catch (RuntimeException e) { throw new ApiError(400, "نسخه نامعتبر است: " + v); }
    }

    JsonObject version(String platform, String current) {
        if (!platform.equals("1")) throw new ApiError(404, "سکو پشتیبانی نمی‌شود");
        int cur = versionNumber(current);
        JsonObject v = cat.app.getAsJsonObject("version");
        if (cur < versionNumber(s(v, "supported_from", "0"))) throw new ApiError(530, "این نسخه دیگر پشتیبانی نمی‌شود؛ لطفا برنامه را به‌روز کنید");
        JsonArray messages = new JsonArray();
        for (JsonElement m : arr(v, "messages")) if (versionNumber(s(m.getAsJsonObject(), "version", "0")) > cur) messages.add(m);
        return obj("version", s(v, "version", ""), "_force", cur < versionNumber(s(v, "min_version", "0")), "url", s(v, "url", ""), "messages", messages);
    }

    JsonArray notifications(User u, int limit, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(cat.app, "notifications")) all.add(e.getAsJsonObject());
        Catalog.sort(all, "created_date", "DESC");
        JsonArray a = new JsonArray();
        for (JsonObject n : Catalog.page(all, limit, page)) {
            String key = u.id + ":" + i(n, "id", 0);
            JsonObject v = n.deepCopy();
            v.addProperty("is_read", readNotifications.contains(key) ? 1 : 0);
            readNotifications.add(key);
            a.add(v);
        }
        return a;
    }

    JsonArray avatars() { return arr(cat.utility, "avatars").deepCopy(); }

    JsonObject utility() { return cat.utility.deepCopy(); }

    JsonElement check(User u) { return JsonNull.INSTANCE; }
}
