package stubs.backend;

import com.google.gson.JsonObject;

/** Test-only changes to the stub backend's seed data. */
public final class Seed {
    private Seed() {
    }

    /** Stops serving app versions below this one (the server answers 530). */
    public static void supportedFrom(StubBackend backend, String version) {
        backend.store.cat.app.getAsJsonObject("version").addProperty("supported_from", version);
    }

    /** Publishes a newer app version; forced when the app's own version falls below its minimum. */
    public static void appVersion(StubBackend backend, String version, String minVersion) {
        JsonObject record = backend.store.cat.app.getAsJsonObject("version");
        record.addProperty("version", version);
        record.addProperty("min_version", minVersion);
    }

    /** The FCM token the app sent (/v4/auth/update/token) for the session of this auth token, or null. */
    public static String fcmToken(StubBackend backend, String authToken) {
        synchronized (backend.store) {
            Store.Session session = backend.store.session(authToken);
            return session == null ? null : session.fcm;
        }
    }

    /**
     * Adds count movies (copies of movie 101 with ids from firstId, titles "فیلم N") to a category;
     * they are newer, better ranked and more visited than every seeded title.
     */
    public static void addTitles(StubBackend backend, int categoryId, int firstId, int count) {
        synchronized (backend.store) {
            for (int n = 0; n < count; n++) {
                JsonObject t = backend.store.cat.titles.get(101).deepCopy();
                t.addProperty("id", firstId + n);
                t.addProperty("title_fa", "فیلم " + (n + 1));
                t.addProperty("imdb_rank", 9.0 + n / 100.0);
                t.addProperty("visit_count", 1000 + n);
                t.addProperty("created_date", String.format("2025-01-%02d 10:00:00", n + 1));
                backend.store.cat.titles.put(firstId + n, t);
                backend.store.cat.categories.get(categoryId).getAsJsonArray("items").add(firstId + n);
            }
        }
    }

    /** Seconds of play the backend recorded for the game (progress reports), or -1 when it was never started. */
    public static int gamePlayedSeconds(StubBackend backend, int gameId) {
        synchronized (backend.store) {
            int seconds = -1;
            for (Store.Play p : backend.store.plays) if (p.gameId == gameId) seconds = Math.max(seconds, 0) + p.seconds;
            return seconds;
        }
    }

    /** The stored favorites, each "userId:kind:id" (movie, series, cast), oldest first. */
    public static java.util.List<String> favorites(StubBackend backend) {
        synchronized (backend.store) {
            return new java.util.ArrayList<>(backend.store.favorites);
        }
    }

    /** The stored comments, each "id parentId text spoil:0|1 likes:N" and " deleted" when deleted, oldest first. */
    public static java.util.List<String> comments(StubBackend backend) {
        synchronized (backend.store) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Store.Comment c : backend.store.comments)
                list.add(c.id + " " + c.parentId + " " + c.text + " spoil:" + (c.spoil ? 1 : 0) + " likes:" + c.likers.size() + (c.deleted ? " deleted" : ""));
            return list;
        }
    }

    /** Adds count comments "نظر N" on a title by a second account (created once), the last one newest. */
    public static void commentsByAnother(StubBackend backend, String kind, int itemId, int count) {
        synchronized (backend.store) {
            Store.User other = backend.store.users.get(2);
            if (other == null) {
                other = new Store.User();
                other.id = 2;
                other.mobile = "09121111111";
                other.created = Store.now();
                other.profile.addProperty("display_name", "کاربر دیگر");
                backend.store.users.put(2, other);
            }
            for (int n = 1; n <= count; n++) {
                Store.Comment c = new Store.Comment();
                c.id = 5000 + backend.store.comments.size();
                c.userId = other.id;
                c.kind = kind;
                c.itemId = itemId;
                c.text = "نظر " + n;
                c.created = Store.now();
                backend.store.comments.add(c);
            }
        }
    }

    /** The stored orders, each "kind refId paid|unpaid", oldest first. */
    public static java.util.List<String> orders(StubBackend backend) {
        synchronized (backend.store) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Store.Order o : backend.store.orders) list.add(o.kind + " " + o.refId + " " + (o.paid ? "paid" : "unpaid"));
            return list;
        }
    }

    /** Sets a field of a title (movie or episode) in the catalog, e.g. package_type or is_coming_soon. */
    public static void titleField(StubBackend backend, int titleId, String key, Object value) {
        synchronized (backend.store) {
            backend.store.cat.titles.get(titleId).add(key, new com.google.gson.Gson().toJsonTree(value));
        }
    }

    /** Marks every order paid now, as the bank would after a payment (the billing stand-in never does). */
    public static void payOrders(StubBackend backend) {
        synchronized (backend.store) {
            for (Store.Order o : backend.store.orders) {
                o.paid = true;
                o.paidAt = System.currentTimeMillis();
            }
        }
    }

    /** The number of sessions the backend keeps open for an account. */
    public static int sessionCount(StubBackend backend, String mobile) {
        synchronized (backend.store) {
            int n = 0;
            for (Store.Session s : backend.store.sessions)
                if (backend.store.users.get(s.userId).mobile.equals(mobile)) n++;
            return n;
        }
    }

    /** Seconds between the player's progress reports (add-watch's interval_second). */
    public static void watchInterval(StubBackend backend, int seconds) {
        synchronized (backend.store) {
            backend.store.cat.app.addProperty("watch_interval_second", seconds);
        }
    }

    /** The last second the backend stored for a title's watch record, or -1 when it was never watched. */
    public static int watchedSecond(StubBackend backend, int titleId) {
        synchronized (backend.store) {
            for (Store.Watch w : backend.store.watches) if (w.titleId == titleId) return w.lastSecond;
            return -1;
        }
    }

    /** The subtitle setting stored for an account, "size:style". */
    public static String subtitleConfig(StubBackend backend, String mobile) {
        synchronized (backend.store) {
            for (Store.User u : backend.store.users.values()) if (u.mobile.equals(mobile)) return u.size + ":" + u.style;
            return null;
        }
    }
}
