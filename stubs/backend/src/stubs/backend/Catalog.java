// Stand-in for the app's server: the seed data (catalogue, pages, utility lists, packages, version, notifications) and JSON helpers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    final Map<Integer, JsonObject> titles = new LinkedHashMap<>();   // movies and episodes
    final Map<Integer, JsonObject> series = new LinkedHashMap<>();
    final Map<Integer, JsonObject> casts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final JsonObject pages, utility, packagesDoc, app, usersDoc;
    final String site;

    Catalog() {
        // All catalogue data comes from fixed seed files read here. Later edits, such as visit
        // counts or Seed changes, live only in these in-memory objects, unlike the app's real
        // server, which keeps its catalogue in lasting storage.
        JsonObject c = load("catalog.json");
        for (JsonElement e : c.getAsJsonArray("movies")) titles.put(i(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement e : c.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            series.put(i(s, "id", 0), s);
            for (JsonElement se : s.getAsJsonArray("seasons")) {
                JsonObject season = se.getAsJsonObject();
                int order = 0;
                for (JsonElement ee : season.getAsJsonArray("episodes")) {
                    JsonObject ep = s.deepCopy();
                    ep.remove("seasons");
                    for (String k : new String[]{"free", "visit_count", "like_count", "dislike_count"}) ep.remove(k);
                    ep.add("awards", new JsonArray());
                    for (Map.Entry<String, JsonElement> kv : ee.getAsJsonObject().entrySet()) ep.add(kv.getKey(), kv.getValue());
                    ep.addProperty("series_id", i(s, "id", 0));
                    ep.addProperty("season_id", i(season, "id", 0));
                    ep.addProperty("season_order", ++order);
                    titles.put(i(ep, "id", 0), ep);
                }
            }
        }
        for (JsonElement e : c.getAsJsonArray("casts")) casts.put(i(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement e : c.getAsJsonArray("games")) games.put(i(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement e : c.getAsJsonArray("categories")) categories.put(i(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        pages = load("pages.json");
        utility = load("utility.json");
        packagesDoc = load("packages.json");
        app = load("app.json");
        usersDoc = load("users.json");
        site = s(app, "site", "https://streaming.example/");
    }

    /** "movie", "series", "game", "cast" or null for an id of the catalogue. */
    String kindOf(int id) {
        if (titles.containsKey(id)) return "movie";
        if (series.containsKey(id)) return "series";
        if (games.containsKey(id)) return "game";
        if (casts.containsKey(id)) return "cast";
        return null;
    }

    JsonObject entity(int id) {
        JsonObject o = titles.get(id);
        if (o == null) o = series.get(id);
        if (o == null) o = games.get(id);
        if (o == null) o = casts.get(id);
        return o;
    }

    JsonObject packageById(int id) {
        for (JsonElement e : packagesDoc.getAsJsonArray("packages"))
            if (i(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return null;
    }

    // ---- loading: class path /backend/<name> (test class path), else stubs/backend/data/<name> ----

    static JsonObject load(String name) {
        try (InputStream in = open(name); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject(); // lenient: the first line is a // comment
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + name, e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = Catalog.class.getResourceAsStream("/backend/" + name);
        if (in != null) return in;
        for (String dir : new String[]{System.getProperty("stub.data", ""), "stubs/backend/data", "../stubs/backend/data"}) {
            if (dir.isEmpty()) continue;
            Path p = Paths.get(dir, name);
            if (Files.isRegularFile(p)) return Files.newInputStream(p);
        }
        throw new IOException("seed file not found: " + name);
    }

    // ---- JSON helpers ----

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(tree(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], tree(kv[k + 1]));
        return o;
    }

    static String s(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try { return e.getAsNumber().intValue(); } catch (RuntimeException x) {
            try { return Integer.parseInt(e.getAsString().trim()); } catch (RuntimeException y) { return def; }
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsInt() != 0 : "true".equalsIgnoreCase(p.getAsString());
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Sorts by a field of the objects, numbers as numbers, else as text; dir "ASC" or "DESC". */
    static void sort(List<JsonObject> list, String field, String dir) {
        if (field == null || field.isEmpty()) return;
        Comparator<JsonObject> c = (a, z) -> compare(a.get(field), z.get(field));
        list.sort("ASC".equalsIgnoreCase(dir) ? c : c.reversed());
    }

    private static int compare(JsonElement a, JsonElement z) {
        boolean na = a == null || !a.isJsonPrimitive(), nz = z == null || !z.isJsonPrimitive();
        if (na || nz) return Boolean.compare(!na, !nz);
        JsonPrimitive pa = a.getAsJsonPrimitive(), pz = z.getAsJsonPrimitive();
        if (pa.isNumber() && pz.isNumber()) return Double.compare(pa.getAsDouble(), pz.getAsDouble());
        return pa.getAsString().compareTo(pz.getAsString());
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int limit, int page) {
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        long from = (long) (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }
}
