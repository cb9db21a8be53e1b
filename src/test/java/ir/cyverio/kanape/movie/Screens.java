package ir.cyverio.kanape.movie;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import stubs.device.Device;

/** The ways a user reaches the detail screens in these tests. */
final class Screens {
    private Screens() {
    }

    /** From the app's start: home -> "all" of the most-visited row -> the title tapped by name. */
    static void openFromHome(Device d, String title) throws Exception {
        d.pass(4000);
        d.step("tap مشاهده همه");
        d.pass(1000);
        d.step("tap " + title);
        d.pass(1500);
    }

    /** From the app's start: a link opened outside the app (browser, message) that the app's filters take. */
    static void openLink(Device d, String url) throws Exception {
        d.pass(4000);
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.pass(2000);
    }

    /** Taps a view as a finger does: the touch lands on its nearest clickable ancestor. */
    static void tap(android.view.View v) {
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** The view with this id on the current screen, shown or not. */
    static android.view.View view(Device d, String id) {
        android.app.Activity a = d.activity();
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Drags a finger up across the view, as a user scrolling a list down. */
    static void swipeUp(android.view.View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 400, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 50, 200, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 50, 50, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
    }

    static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }
}
