package stubs.backend;

import com.google.gson.JsonObject;

/** Test-only changes to the stub backend's seed data. */
public final class Seed {
    private Seed() {
    }

    /** Publishes a newer app version; forced when the app's own version falls below its minimum. */
    public static void appVersion(StubBackend backend, String version, String minVersion) {
        JsonObject record = backend.store.cat.app.getAsJsonObject("version");
        record.addProperty("version", version);
        record.addProperty("min_version", minVersion);
    }
}
