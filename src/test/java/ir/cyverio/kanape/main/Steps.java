package ir.cyverio.kanape.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.util.List;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import stubs.device.Device;

/** Steps of the main screen's tests that take more than one Device step. */
final class Steps {
    private Steps() {
    }

    /** A push as the app's server sends it: data key "notification" holding {title, body, link} as a JSON string. */
    static String push(String title, String body, String link) throws Exception {
        JSONObject notification = new JSONObject().put("title", title).put("body", body);
        if (link != null) notification.put("link", link);
        return "push " + new JSONObject().put("notification", notification.toString());
    }

    static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** Pushes a message with this link, taps its notification and returns the screen the app opened. */
    static Activity openLink(Device device, String link) throws Exception {
        device.step(push("کاناپه", "پیام تازه", link));
        device.pass(1500);
        device.step("notification");
        device.pass(1500);
        return device.activity();
    }

    /**
     * Taps the menu icon and lets the drawer slide in. The drawer moves only while frames are drawn (DrawerLayout
     * settles in computeScroll), so frames are drawn as a display would.
     */
    static void openDrawer(Device device) throws Exception {
        device.step("tap img_menu");
        View window = device.activity().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            window.draw(new Canvas(frame));
            device.pass(20);
        }
    }
}
