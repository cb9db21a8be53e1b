package ir.cyverio.kanape.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import stubs.device.Device;

/** What the account tests do on the device besides the plain steps: drawer, lists, earlier actions of the user. */
final class Account {
    private Account() {
    }

    /** The app started logged in as the seed user, on its home page. */
    static Device start() throws Exception {
        Device d = Device.start(true);
        d.pass(4000);
        return d;
    }

    /**
     * Opens a drawer entry by its text. The drawer slides in only while frames are drawn (DrawerLayout settles
     * in computeScroll), so frames are drawn as a display would.
     */
    static void drawer(Device d, String entry) throws Exception {
        d.step("tap img_menu");
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            d.activity().getWindow().getDecorView().draw(new Canvas(frame));
            d.pass(20);
        }
        d.step("tap " + entry);
        d.pass(1500);
    }

    /** What the same user did earlier (on this or another device): a call to the backend with the stored token. */
    static String call(Device d, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(d.backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("x-auth-token", Hawk.get("TOKEN"));
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (code != 200) throw new IllegalStateException(path + " answered " + code + " " + text);
        return text;
    }

    /** The user scrolls a list to its end. */
    static void scrollToEnd(Device d, String id) throws Exception {
        d.screen();
        RecyclerView list = (RecyclerView) d.find(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.pass(200);
        list.smoothScrollBy(0, 100);
        d.pass(1500);
    }

    static int count(Device d, String id) {
        d.screen();
        return ((RecyclerView) d.find(id)).getAdapter().getItemCount();
    }

    /** Every visible view with this id on the current screen, in layout order. */
    static List<View> all(Device d, String id) {
        int res = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> out = new ArrayList<>();
        d.screen();
        collect(d.activity().getWindow().getDecorView(), res, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Taps the n-th (from 0) view with this id, or the nearest clickable parent, as a finger would. */
    static void tap(Device d, String id, int n) throws Exception {
        View v = all(d, id).get(n);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        d.pass(300);
    }

    /** Taps a view and returns the intent the app then hands to another app (a browser, the bank page). */
    static Intent tapLeavingApp(Device d, String id) throws Exception {
        d.find(id).performClick();
        for (int t = 0; t < 5000; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return null;
    }
}
