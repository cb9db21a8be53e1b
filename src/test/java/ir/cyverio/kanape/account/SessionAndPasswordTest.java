/*
 * Checks two settings rules. Ending this device's own session from the active-devices list must
 * log the app out. The backend must keep the other session, and the token and login state on the
 * device must be cleared. A new password that differs from its repeat, or is shorter than six
 * characters, must be refused with a message and keep the form open.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import ir.cyverio.kanape.ui.main.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** J26's rules: ending this device's own session logs it out; a new password must be typed twice and be long enough. */
@RunWith(RobolectricTestRunner.class)
public class SessionAndPasswordTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void terminatingTheCurrentSessionLogsOut() throws Exception {
        d = Account.start();
        // Signing in again adds a second session for the same user, so one session must remain
        // after this device's session is ended.
        d.signIn("09120000000", "kanape1234"); // another device stays signed in
        Account.drawer(d, "تنظیمات");
        d.step("tap layout_active_devices");
        d.pass(1500);
        // Ending the session the app itself uses must clear the stored token and return to the
        // main screen with the login entry.
        Account.tap(d, "imgViewClear", 0); // this device's row
        d.pass(1500);
        assertEquals(MainActivity.class, d.activity().getClass());
        assertNull(Hawk.get("TOKEN"));
        assertTrue(d.screen(), d.screen().contains("#txt_login_user"));
        assertEquals(1, Seed.sessionCount(d.backend(), "09120000000"));
    }

    @Test
    public void newPasswordIsValidatedBeforeItIsSent() throws Exception {
        d = Account.start();
        Account.drawer(d, "تنظیمات");
        d.step("tap layout_edit_password");
        // The two fields differ in their last digit, so the mismatch message must appear.
        d.step("type edtPassword newpass99");
        d.step("type edtRepeatPassword newpass98");
        d.step("tap btnSave");
        assertTrue(d.screen(), d.screen().contains("رمز عبور و تکرار آن یکسان نیستند"));
        // Five characters match each other but are one short of the minimum of six.
        d.step("type edtPassword abc12");
        d.step("type edtRepeatPassword abc12");
        d.step("tap btnSave");
        d.pass(1000);
        assertTrue(d.screen(), d.screen().contains("رمز عبور باید دست کم ۶ حرف باشد"));
        // The screen dump includes fragment names, so the password form is still open.
        assertTrue(d.screen(), d.screen().contains("NewPasswordFragment"));
        d.signIn("09120000000", "kanape1234"); // the password is unchanged
    }
}
