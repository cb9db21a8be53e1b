/*
 * Walks the settings screen from the drawer in one session. The other device's session is ended,
 * the password is changed, a subtitle size and style are saved, and the user logs out. The backend
 * and the stored token are checked after each step. A second test recreates the activity while the
 * logout dialog is open, then checks that logging out still works.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import ir.cyverio.kanape.ui.main.MainActivity;
import ir.cyverio.kanape.ui.setting.SettingActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** J26: drawer -> settings; end another device's session, change the password, subtitle style, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void sessionsPasswordSubtitleAndLogout() throws Exception {
        d = Account.start();
        // A second sign-in gives two sessions, one for each row checked below.
        d.signIn("09120000000", "kanape1234"); // a second device
        Account.drawer(d, "تنظیمات");
        assertEquals(SettingActivity.class, d.activity().getClass());

        d.step("tap layout_active_devices");
        d.pass(1500);
        assertEquals(2, Account.count(d, "recycler_view_active_session"));
        // Row 1 is the other device. Both the list and the backend must drop to one session.
        Account.tap(d, "imgViewClear", 1); // the other device's row
        d.pass(1500);
        assertEquals(1, Account.count(d, "recycler_view_active_session"));
        assertEquals(1, Seed.sessionCount(d.backend(), "09120000000"));
        // Back leaves the session list for the settings page.
        d.step("back");

        d.step("tap layout_edit_password");
        d.step("type edtPassword newpass99");
        d.step("type edtRepeatPassword newpass99");
        // A matching password of at least six characters is saved, and the screen returns to the
        // main settings fragment.
        d.step("tap btnSave");
        d.pass(1500);
        assertTrue(d.screen(), d.screen().contains("SettingMainFragment"));
        // The new password must now be accepted by sign-in.
        assertNotNull(d.signIn("09120000000", "newpass99"));

        d.step("tap layout_subtitle_style");
        d.pass(1500);
        // The size option is tapped by its label, and the style is the third card at index 2. Both
        // are expected back as "2".
        d.step("tap بزرگ");
        Account.tap(d, "cardLayoutOutSide", 2);
        d.step("tap btn_save_subtitles");
        d.pass(1500);
        // The subtitle settings come back as strings inside the user's config_subtitle.
        JSONObject subtitle = new JSONObject(Account.call(d, "GET", "v4/user", null)).getJSONObject("data").getJSONObject("config_subtitle");
        assertEquals("2", subtitle.getString("size"));
        assertEquals("2", subtitle.getString("style"));

        d.step("tap layout_exit_account");
        // Logout takes effect only after the confirmation dialog's yes button.
        d.step("tap btn_yes");
        d.pass(2000);
        assertEquals(MainActivity.class, d.activity().getClass());
        assertNull(Hawk.get("TOKEN"));
        assertTrue(d.screen(), d.screen().contains("#txt_login_user"));
    }

    @Test
    public void logoutStillWorksAfterTheScreenIsRecreatedOverItsDialog() throws Exception {
        d = Account.start();
        Account.drawer(d, "تنظیمات");
        d.step("tap layout_exit_account");
        // The activity is recreated while its logout dialog is shown. The new instance must still
        // open the dialog and clear the token.
        d.activity().recreate();
        d.pass(1500);
        d.step("tap layout_exit_account");
        d.step("tap btn_yes");
        d.pass(2000);
        assertNull(Hawk.get("TOKEN"));
    }
}
