/*
 * Checks the input rules and error answers behind the sign-in screens. First it calls
 * ValidatorUtils directly and compares the ApplicationException type each input yields. Then it
 * drives the auth screens with bad input and checks the message shown, that no SMS was sent and
 * that no TOKEN was stored. It reuses openAuth, smsCode and SEED from AuthJobsTest.
 */
package ir.cyverio.kanape.auth;

import static ir.cyverio.kanape.auth.AuthJobsTest.SEED;
import static ir.cyverio.kanape.auth.AuthJobsTest.openAuth;
import static ir.cyverio.kanape.auth.AuthJobsTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import com.orhanobut.hawk.Hawk;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.exception.ApplicationException;
import ir.cyverio.kanape.exception.ApplicationException.Type;
import ir.cyverio.kanape.utils.ValidatorUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.device.Device;

/** The input rules and error answers the sign-in screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {
    private Device d;

    @After
    public void stop() {
        // The validator test never starts a device, so d is still null when this runs after it.
        if (d != null) d.stop();
    }

    /**
     * A lambda type that may throw the checked ApplicationException, which Runnable cannot.
     */
    private interface Check {
        void run() throws ApplicationException;
    }

    /**
     * Returns the rejection type, or null when the check passes; any other exception passes
     * through and fails the test.
     */
    private static Type rejected(Check check) {
        try {
            check.run();
        } catch (ApplicationException e) {
            return e.getType();
        }
        return null;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The fragment name and the localized message must both appear in the same screen dump.
     */
    private void assertShows(String fragment, int message) {
        String screen = d.screen();
        assertTrue(screen, screen.contains(fragment) && screen.contains(text(message)));
    }

    @Test
    public void validatorsAcceptAndReject() {
        Context c = RuntimeEnvironment.getApplication();
        assertNull(rejected(() -> ValidatorUtils.validatePhoneNumber(c, "09121234567")));
        assertEquals(Type.InputPhoneNumber, rejected(() -> ValidatorUtils.validatePhoneNumber(c, "")));
        // 0912123456 has ten digits and 19121234567 starts with 1, and both give
        // InvalidPhoneNumber, while empty input gives its own type, InputPhoneNumber.
        assertEquals(Type.InvalidPhoneNumber, rejected(() -> ValidatorUtils.validatePhoneNumber(c, "0912123456")));
        assertEquals(Type.InvalidPhoneNumber, rejected(() -> ValidatorUtils.validatePhoneNumber(c, "19121234567")));
        assertNull(rejected(() -> ValidatorUtils.validatePassword(c, "abc123")));
        assertEquals(Type.EmptyPassword, rejected(() -> ValidatorUtils.validatePassword(c, "")));
        // Six characters pass and five fail, so "abc12" sits just under the accepted length.
        assertEquals(Type.InvalidPassword, rejected(() -> ValidatorUtils.validatePassword(c, "abc12")));
        assertNull(rejected(() -> ValidatorUtils.validatMatchPassword(c, "abc123", "abc123")));
        assertEquals(Type.PasswordNotMatch, rejected(() -> ValidatorUtils.validatMatchPassword(c, "abc123", "abc124")));
        assertNull(rejected(() -> ValidatorUtils.isVerifyCodeValide(c, "123456")));
        assertEquals(Type.EmptyField, rejected(() -> ValidatorUtils.isVerifyCodeValide(c, "")));
        // A five-digit code and a code with a letter both fail as InvalidVerifyCode, while an
        // empty code gives EmptyField.
        assertEquals(Type.InvalidVerifyCode, rejected(() -> ValidatorUtils.isVerifyCodeValide(c, "12345")));
        assertEquals(Type.InvalidVerifyCode, rejected(() -> ValidatorUtils.isVerifyCodeValide(c, "12a456")));
    }

    @Test
    public void mobileIsCheckedBeforeAnyRequest() throws Exception {
        d = openAuth(null);
        d.step("tap btn_register");
        // An empty mobile is reported by the register button just as the OTP button reports a
        // malformed one below.
        assertShows("AuthFragment", R.string.input_phone_number);
        d.step("type edtMobile 0912345");
        d.step("tap btn_otp");
        assertShows("AuthFragment", R.string.invalid_phone_number);
        // An empty SMS log shows that neither rejected tap reached the backend.
        assertTrue(d.backend().smsLog().isEmpty());
    }

    @Test
    public void registerRejectsBadCodesAndPasswords() throws Exception {
        d = openAuth("09351112233");
        d.step("tap btn_register");
        d.pass(1000);
        d.step("type edt_code 12");
        d.step("tap btn_send_code");
        assertShows("RegisterCodeFragment", R.string.invalid_verify_code);
        String code = smsCode(d, "09351112233");
        // Picks a six-digit code that surely differs from the real one, so the backend, not the
        // local check, rejects it.
        d.step("type edt_code " + (code.equals("111111") ? "222222" : "111111"));
        d.step("tap btn_send_code");
        d.pass(1000);
        // The server's error appears as a toast, and the code screen stays so the user can try
        // again.
        assertEquals("کد تایید صحیح نیست", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen(), d.screen().contains("RegisterCodeFragment"));
        d.step("type edt_code " + code);
        d.step("tap btn_send_code");
        d.pass(1000);
        d.step("type edtPassword secret12");
        d.step("type edtRepeatPassword secret13");
        d.step("tap btnRegister");
        assertShows("RegisterPasswordFragment", R.string.passwords_not_match);
        // After a mismatch the password field must still accept input, so the user can correct it.
        assertTrue("a rejected password stays editable", d.find("edtPassword").isEnabled());
        d.step("type edtPassword abc");
        d.step("type edtRepeatPassword abc");
        d.step("tap btnRegister");
        assertShows("RegisterPasswordFragment", R.string.invalid_password);
        // Typing nothing clears both fields, which gives the empty-password message rather than
        // the length rule.
        d.step("type edtPassword ");
        d.step("type edtRepeatPassword ");
        d.step("tap btnRegister");
        d.pass(500);
        assertShows("RegisterPasswordFragment", R.string.empty_password);
        // None of the rejected attempts stored a session token.
        assertNull(Hawk.get("TOKEN"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        d = openAuth(SEED);
        d.step("tap btn_register");
        d.pass(1000);
        d.step("type edtPassword wrongpass1");
        d.step("tap btnLogin");
        d.pass(1000);
        assertEquals("شماره موبایل یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen(), d.screen().contains("LoginFragment"));
        // A wrong password leaves no token behind.
        assertNull(Hawk.get("TOKEN"));
    }
}
