/*
 * Robolectric tests that start the app through a Device helper, usually against a StubBackend.
 * After the launch flow has run, they check which activity is showing, the text of the screen dump
 * and values stored in Hawk. The device in use is kept in a field so that @After stops it whatever
 * the test did.
 */
package ir.cyverio.kanape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import com.orhanobut.hawk.Hawk;
import ir.cyverio.kanape.ui.main.MainActivity;
import ir.cyverio.kanape.ui.splash.SplashActivity;
import ir.cyverio.kanape.ui.update.UpdateActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.Seed;
import stubs.backend.StubBackend;
import stubs.device.Device;

/** J1: the launcher loads the utility lists, checks the version and opens the home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void startOpensHomeWithItsSections() throws Exception {
        device = Device.start();
        device.pass(4000);
        assertEquals(MainActivity.class, device.activity().getClass());
        String screen = device.screen();
        // The screen dump names fragments and marks view ids with a leading '#'.
        assertTrue(screen, screen.contains("HomeFragment"));
        assertTrue(screen, screen.contains("#imgSlider"));
        assertTrue(screen, screen.contains("#txt_view_category_special_all"));
        // The launch flow must have stored the genre list under this Hawk key.
        assertNotNull(Hawk.get("GENRE_LIST"));
    }

    /** The splash's injected view model sends the stored token (x-auth-token) and stores the user it gets back. */
    @Test
    public void storedTokenSignsTheUserIn() throws Exception {
        device = Device.start(true);
        device.pass(4000);
        assertNotNull(Hawk.get("USER_INFO"));
        assertEquals(MainActivity.class, device.activity().getClass());
        assertNotNull(device.find("img_avatar"));
    }

    @Test
    public void forcedUpdateKeepsTheDialogOpen() throws Exception {
        // Port 0 lets the system choose a free port, and port() reads back the one chosen.
        StubBackend backend = StubBackend.start(0);
        Seed.appVersion(backend, "05.00", "05.00");
        device = Device.start(backend, false);
        device.pass(4000);
        assertEquals(SplashActivity.class, device.activity().getClass());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(device.screen(), device.screen().contains("05.00"));
        // A back press must leave a forced-update dialog open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unsupportedVersionOpensUpdateScreenWithTheServersMessage() throws Exception {
        StubBackend backend = StubBackend.start(0);
        Seed.supportedFrom(backend, "05.00");
        device = Device.start(backend, false);
        device.pass(4000);
        assertEquals(UpdateActivity.class, device.activity().getClass());
        assertTrue(device.screen(), device.screen().contains("دیگر پشتیبانی نمی"));
    }

    @Test
    public void unreachableBackendOffersRetry() throws Exception {
        StubBackend backend = StubBackend.start(0);
        // Saved so a second backend can take the same address and the retry can reach it.
        int port = backend.port();
        // Stopped before the device starts, so its first requests fail.
        backend.stop();
        device = Device.start(backend, false);
        // Waits up to 5000 ms for the retry view, with the screen dump as the failure message.
        assertNotNull(device.screen(), device.waitFor("txt_try_again", 5000));
        assertEquals(SplashActivity.class, device.activity().getClass());

        StubBackend again = StubBackend.start(port);
        try {
            device.step("tap txt_try_again");
            device.pass(3000);
            assertEquals(MainActivity.class, device.activity().getClass());
        } finally {
            // Runs in finally so the second backend stops even when an assertion fails.
            again.stop();
        }
    }
}
