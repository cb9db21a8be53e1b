// Stand-in for the device: starts the stub backend, lets Robolectric start the app from its launcher as the
// system would, and plays the user's part (tap, type, back, wait, push, notification, sms); prints and saves what the screen shows.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.orhanobut.hawk.Hawk;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.StubBackend;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final StubBackend backend;
    private int shot;
    private int toasts;
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    private Device(StubBackend backend) {
        this.backend = backend;
    }

    /** Starts the stub backend on a free port, points the app at it and starts the launcher activity. */
    public static Device start() throws Exception {
        return start(false);
    }

    /**
     * As start(), and when loggedIn, first signs the seed user in on the backend and stores the token
     * as a login left it on the device (Hawk TOKEN), so the app starts as a logged-in user.
     */
    public static Device start(boolean loggedIn) throws Exception {
        return start(StubBackend.start(Integer.getInteger("stub.port", 0)), loggedIn);
    }

    /** As start(loggedIn), against the given backend (a test may hand in one it has stopped). */
    public static Device start(StubBackend backend, boolean loggedIn) throws Exception {
        System.setProperty("kanape.base_url", backend.baseUrl());
        System.setProperty("kanape.assets_url", backend.baseUrl()); // subtitles (UtilsMethod.makeSubtitleUrl) come from the backend
        // a fresh process: ExoPlayer's per-process state (the download services' managers, the decoders it looked up) starts empty
        java.lang.reflect.Field helpers = com.google.android.exoplayer2.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((java.util.Map<?, ?>) helpers.get(null)).clear();
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
        Device device = new Device(backend);
        if (loggedIn) Hawk.put("TOKEN", device.signIn("09120000000", "kanape1234"));
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's content providers (Picasso, Firebase, files) with the app
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(p.name);
            Robolectric.buildContentProvider(cls).create(p);
        }
        // the phone is online: its active network has validated internet (ExoPlayer's DownloadManager waits for that)
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setComponent(new ComponentName(app, info.activityInfo.name));
        device.open(launch);
        return device;
    }

    /** Signs in on the backend as the app's login does and returns the token from the x-auth-token header. */
    public String signIn(String mobile, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v4/auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String base64 = android.util.Base64.encodeToString(password.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        JSONObject body = new JSONObject().put("mobile", mobile).put("password", base64)
                .put("extra", new JSONObject().put("device_name", "robolectric").put("sdk", "35"));
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        if (c.getResponseCode() != 200) throw new IllegalStateException("login answered " + c.getResponseCode());
        return c.getHeaderField("x-auth-token");
    }

    public StubBackend backend() {
        return backend;
    }

    public void stop() {
        try {
            backend.stop();
        } catch (IllegalStateException alreadyStopped) {
            // a test stopped it to play an unreachable backend
        }
    }

    /** The intents the app sent outside itself (browser, share, email), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    public Activity activity() {
        return current().get();
    }

    public void step(String line) throws Exception {
        String[] p = line.split(" ", 3);
        switch (p[0]) {
            case "wait": pass(Long.parseLong(p[1])); break;
            case "tap": {
                String what = line.substring(4).trim();
                View v = find(what);
                if (v == null) throw new IllegalStateException("no view " + what);
                if (!v.isClickable() && v.getParent() instanceof AbsListView) { // an item of a list (a popup menu's, a dialog's): the list's item click runs
                    AbsListView list = (AbsListView) v.getParent();
                    int at = list.getPositionForView(v);
                    list.performItemClick(v, at, list.getItemIdAtPosition(at));
                } else if (!v.performClick()) v.callOnClick();
                pass(300);
                break;
            }
            case "type": {
                View v = find(p[1]);
                if (v instanceof EditText) ((EditText) v).setText(p.length > 2 ? p[2] : "");
                else throw new IllegalStateException("no text field " + p[1]);
                pass(300);
                break;
            }
            case "back": {
                // the window on top takes the key: a popup or a dialog (closed when cancelable), else the activity
                View top = roots().get(roots().size() - 1);
                if (top == current().get().getWindow().getDecorView()) current().get().onBackPressed();
                else {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                pass(300);
                break;
            }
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
            case "notification": {
                // taps the notification posted most recently: its content intent is sent, as the system does
                android.service.notification.StatusBarNotification latest = null;
                for (android.service.notification.StatusBarNotification n : ((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications())
                    if (latest == null || n.getPostTime() >= latest.getPostTime()) latest = n;
                if (latest == null) throw new IllegalStateException("no notification");
                latest.getNotification().contentIntent.send();
                pass(300);
                break;
            }
            case "sms": {
                // the newest code the backend's SMS stand-in sent, handed over as Play services' SMS Retriever does:
                // the message text (<#> first, the app's hash last) in the SMS_RETRIEVED broadcast
                List<String> sent = backend.smsLog();
                if (sent.isEmpty()) throw new IllegalStateException("no sms");
                String last = sent.get(sent.size() - 1);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                        .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status.RESULT_SUCCESS)
                        .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE,
                                "<#> Kanape code: " + last.substring(last.lastIndexOf(' ') + 1) + "\nFA+9qCX9VSu"));
                pass(300);
                break;
            }
            default: throw new IllegalArgumentException("unknown step " + line);
        }
    }

    /** Lets the app run for ms: the main looper's clock moves on while its background threads work. */
    public void pass(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Lets time pass until a view with this id or text shows, at most ms; returns it, or null. */
    public View waitFor(String what, long ms) throws Exception {
        for (long t = 0; t <= ms; t += 100) {
            View v = find(what);
            if (v != null) return v;
            pass(100);
        }
        return null;
    }

    /** Starts the activities the app asked for and drops the finished ones, as the system would. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (r == null || !r.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("-> outside the app: " + next.getAction() + " " + next.getDataString());
                    outside.add(next);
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
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) startService(next);
    }

    /** Creates a service the app started (once, as the system keeps it running) and hands it the start command. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(name);
            if (c == null) services.put(name, c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create());
            c.withIntent(intent).startCommand(0, services.size());
        } catch (Exception e) {
            System.out.println("!! could not start service " + intent + ": " + e);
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

    /** The current activity's windows, lowest first: its own, its dialogs that show and the popups over them. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        Activity a = current().get();
        List<View> mine = new ArrayList<>();
        mine.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == a) mine.add(d.getWindow().getDecorView());
        }
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (mine.contains(w)) roots.add(w);
            else if (isPopup(w)) for (View r : roots) if (r.getApplicationWindowToken() == ((WindowManager.LayoutParams) w.getLayoutParams()).token) { roots.add(w); break; }
        }
        if (roots.isEmpty()) roots.add(a.getWindow().getDecorView());
        return roots;
    }

    private static boolean isPopup(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) window.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && ((WindowManager.LayoutParams) window.getLayoutParams()).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    public View find(String what) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null || !v.isShown()) v = byText(roots.get(i), what);
            if (v != null) return v;
        }
        return null;
    }

    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText().toString().trim())) { // labels may carry blanks around them
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AbsListView)) c = (View) c.getParent();
            if (c.getParent() instanceof AbsListView) return c;
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** What the screen shows: the activity and its fragments, then each visible view (id, text, state), dialogs included. */
    public String screen() {
        if (stack.isEmpty()) return "(no activity)\n";
        Activity a = current().get();
        StringBuilder out = new StringBuilder("activity " + a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), out);
        out.append('\n');
        for (View root : roots()) {
            if (isPopup(root)) out.append("-- popup\n");
            else if (root != a.getWindow().getDecorView()) out.append("-- dialog\n");
            else {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 720, 1280);
            }
            dump(root, "", out);
        }
        return out.toString();
    }

    /** Prints the screen and saves it as target/screens/NN.png. */
    public void show(String step) throws Exception {
        System.out.println("==== after: " + step);
        System.out.print(screen());
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toasts = ShadowToast.shownToastCount();
        if (stack.isEmpty()) return;
        View root = roots().get(roots().size() - 1);
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screens.dir", "target/screens"), String.format("%02d", shot++) + ".png");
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

    private void dump(View v, String indent, StringBuilder out) {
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
        if (s.length() > 0) out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(s).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + (s.length() > 0 ? "  " : ""), out);
    }
}
