/*
 * Robolectric tests of the main screen's frame: the side drawer, the header's avatar, bell and
 * login prompt, the bottom tabs and the press-back-twice exit. Each test starts its own Device,
 * logged in or not, and waits 4000 ms for the home screen. It then drives the app with text steps
 * such as "tap <id or label>" or "back" and checks the top activity's class, view visibility, the
 * screen dump or the latest toast. The helpers leave each opened screen with back, so the next
 * check starts again from the main screen.
 */
package ir.cyverio.kanape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.contact.ContactActivity;
import ir.cyverio.kanape.ui.download.DownloadActivity;
import ir.cyverio.kanape.ui.history.BuyHistoryActivity;
import ir.cyverio.kanape.ui.main.bookmark.BookmarkActivity;
import ir.cyverio.kanape.ui.main.bookmark.WatchHistoryActivity;
import ir.cyverio.kanape.ui.notifications.NotificationActivity;
import ir.cyverio.kanape.ui.profile.ProfileActivity;
import ir.cyverio.kanape.ui.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.device.Device;

/** J8: the main frame: drawer entries, header avatar and bell, bottom tabs, double back to exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainFrameTest {
    private Device device;

    @After
    public void stop() {
        // Stops the device after every test so the next test starts a fresh app.
        device.stop();
    }

    private View view(int id) {
        return device.activity().findViewById(id);
    }

    /**
     * Taps, waits 1500 ms for the new screen, checks its class with the tap text as the failure
     * message, then presses back to return to the main screen; if the assertion fails, no back is
     * pressed.
     */
    private void assertOpens(String tap, Class<? extends Activity> screen) throws Exception {
        device.step(tap);
        device.pass(1500);
        assertEquals(tap, screen, device.activity().getClass());
        device.step("back");
    }

    /**
     * The drawer is opened anew for every entry, because each entry's screen is left with back.
     */
    private void assertDrawerOpens(String entry, Class<? extends Activity> screen) throws Exception {
        Steps.openDrawer(device);
        assertOpens("tap " + entry, screen);
    }

    @Test
    public void loggedInEveryDrawerEntryAvatarAndBellOpenTheirScreens() throws Exception {
        // true starts the app logged in; the other tests use the logged-out start.
        device = Device.start(true);
        device.pass(4000);
        // Logged in, the header hides its login prompt.
        assertEquals(View.GONE, view(R.id.txt_login_user).getVisibility());
        assertDrawerOpens("تاریخچه تماشا", WatchHistoryActivity.class);
        assertDrawerOpens("نشان‌شده‌ها", BookmarkActivity.class);
        assertDrawerOpens("دانلودها", DownloadActivity.class);
        assertDrawerOpens("تاریخچه خرید", BuyHistoryActivity.class);
        assertDrawerOpens("تنظیمات", SettingActivity.class);
        assertDrawerOpens("تماس با ما", ContactActivity.class);
        // The buy entry is tapped by its view id rather than by a label.
        assertDrawerOpens("txtBuy", BuyPackageActivity.class);
        assertOpens("tap img_avatar", ProfileActivity.class);
        assertOpens("tap ic_notification", NotificationActivity.class);
    }

    @Test
    public void loggedOutDrawerHasOnlyContactAndHeaderOffersLogin() throws Exception {
        device = Device.start();
        device.pass(4000);
        Steps.openDrawer(device);
        assertTrue(device.screen(), device.screen().contains("تماس با ما"));
        // None of the drawer entries that need a login may be found at all; find gives null for an
        // absent one.
        for (String gated : new String[]{"تاریخچه تماشا", "نشان‌شده‌ها", "دانلودها", "تاریخچه خرید", "تنظیمات"})
            assertNull(gated, device.find(gated));
        // Logged out, the buy entry, avatar and bell are hidden and the login prompt shows in
        // their place.
        assertEquals(View.GONE, view(R.id.txtBuy).getVisibility());
        assertEquals(View.GONE, view(R.id.img_avatar).getVisibility());
        assertEquals(View.GONE, view(R.id.ic_notification).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.txt_login_user).getVisibility());
        // the drawer's foot shows the app's version
        assertEquals("19.04.02-PS", ((TextView) view(R.id.txtVersion)).getText().toString());
    }

    @Test
    public void bottomTabsSwitchAndDoubleBackOnHomeExits() throws Exception {
        device = Device.start();
        device.pass(4000);
        // Each tab tap swaps the fragment, and the screen dump names the fragment's class, so one
        // contains check per tab is enough.
        device.step("tap lytMoviesSeries");
        assertTrue(device.screen(), device.screen().contains("fragment MoviesSeriesFragment"));
        device.step("tap lytGames");
        assertTrue(device.screen(), device.screen().contains("fragment GamesFragment"));
        device.step("tap lytPodcast");
        assertTrue(device.screen(), device.screen().contains("fragment PodcastFragment"));
        device.step("tap lytHome");
        assertTrue(device.screen(), device.screen().contains("fragment HomeFragment"));

        device.pass(2500);
        // Kept before the back presses so that both isFinishing checks look at the same
        // MainActivity instance.
        Activity main = device.activity();
        device.step("back");
        // The first back on the home tab only shows the "press again to exit" toast and keeps the
        // activity alive; the second back finishes it.
        assertEquals("لطفا برای خروج دوباره کلیک کنید.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        device.step("back");
        assertTrue(main.isFinishing());
    }

    @Test
    public void backToHomeFromATabThenBackAsksBeforeExiting() throws Exception {
        device = Device.start();
        device.pass(4000);
        device.step("tap lytMoviesSeries");
        // Back from a non-home tab goes to the home tab instead of counting toward the exit.
        device.step("back");
        assertTrue(device.screen(), device.screen().contains("fragment HomeFragment"));
        device.step("back");
        assertEquals("لطفا برای خروج دوباره کلیک کنید.", ShadowToast.getTextOfLatestToast());
        // Only the next back shows the exit toast, and the activity is still running.
        assertFalse(device.activity().isFinishing());
    }
}
