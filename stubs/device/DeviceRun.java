// Stand-in for the device: starts the stub backend, lets Robolectric start the app from its launcher,
// plays the steps of a file (-Dsteps=FILE, or -Dsteps="step; step") and after each prints the screen and saves a PNG.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceRun {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "wait 3000; quit");
        List<String> lines = new File(steps).isFile() ? Files.readAllLines(Paths.get(steps))
                : Arrays.asList(steps.split(";"));
        StubBackend backend = StubBackend.start(Integer.getInteger("stub.port", 0));
        System.setProperty("kanape.base_url", backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            launch.setComponent(new ComponentName(app, info.activityInfo.name));
            open(launch);
            show("start");
            for (String raw : lines) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.equals("quit")) break;
                step(line);
                show(line);
            }
        } finally {
            backend.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] p = line.split(" ", 3);
        switch (p[0]) {
            case "wait": pass(Long.parseLong(p[1])); break;
            case "tap": {
                String what = line.substring(4).trim();
                View v = find(what);
                if (v == null) { System.out.println("!! no view " + what); break; }
                if (!v.performClick()) v.callOnClick();
                pass(300);
                break;
            }
            case "type": {
                View v = find(p[1]);
                if (v instanceof EditText) ((EditText) v).setText(p.length > 2 ? p[2] : "");
                else System.out.println("!! no text field " + p[1]);
                pass(300);
                break;
            }
            case "back": current().get().onBackPressed(); pass(300); break;
            case "push": {
                JSONObject json = new JSONObject(line.substring(4).trim());
                Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                        .setClassName(RuntimeEnvironment.getApplication(), "ir.cyverio.kanape.fcm.MyFirebaseMessagingService");
                for (java.util.Iterator<String> k = json.keys(); k.hasNext(); ) {
                    String key = k.next();
                    push.putExtra(key, json.getString(key));
                }
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(push.getComponent().getClassName());
                Robolectric.buildService(cls, push).create().startCommand(0, 1);
                pass(300);
                break;
            }
            default: System.out.println("!! unknown step " + line);
        }
    }

    /** Lets the app run for ms: the main looper's clock moves on while its background threads work. */
    private void pass(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts the activities the app asked for and drops the finished ones, as the system would. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (r == null || !r.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("-> outside the app: " + next.getAction() + " " + next.getDataString());
                    continue;
                }
                next.setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
            if (!stack.isEmpty()) current().pause().stop();
            open(next);
        }
        while (!stack.isEmpty() && current().get().isFinishing()) {
            stack.remove(stack.size() - 1).destroy();
            if (!stack.isEmpty()) current().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (Exception e) {
            System.out.println("!! could not start " + intent + ": " + e);
        }
    }

    private ActivityController<? extends Activity> current() {
        return stack.get(stack.size() - 1);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) roots.add(current().get().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private View find(String what) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null) v = byText(roots.get(i), what);
            if (v != null) return v;
        }
        return null;
    }

    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private void show(String step) throws Exception {
        System.out.println("==== after: " + step);
        if (stack.isEmpty()) { System.out.println("(no activity)"); return; }
        Activity a = current().get();
        StringBuilder head = new StringBuilder("activity " + a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), head);
        System.out.println(head);
        int w = 720, h = 1280;
        for (View root : roots()) {
            if (root != a.getWindow().getDecorView()) System.out.println("-- dialog");
            if (root == a.getWindow().getDecorView()) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            dump(root, "");
        }
        View root = roots().get(roots().size() - 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + String.format("%02d", shot++) + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, f); }
        System.out.println("screen saved: " + out.getPath());
    }

    private void fragments(List<Fragment> list, StringBuilder out) {
        for (Fragment f : list) {
            if (!f.isVisible()) continue;
            out.append(" / fragment ").append(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder();
        if (v.getId() != View.NO_ID) {
            try { s.append('#').append(v.getResources().getResourceEntryName(v.getId())).append(' '); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) s.append('"').append(t.toString().replace('\n', ' ')).append("\" ");
            else if (((TextView) v).getHint() != null) s.append("hint \"").append(((TextView) v).getHint()).append("\" ");
        }
        if (!v.isEnabled()) s.append("(disabled) ");
        if (s.length() > 0) System.out.println(indent + v.getClass().getSimpleName() + " " + s);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + (s.length() > 0 ? "  " : ""));
    }
}
