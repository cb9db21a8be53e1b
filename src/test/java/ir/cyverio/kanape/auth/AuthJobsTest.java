/*
 * Runs the sign-in jobs against the stub backend, each starting from the main screen's login text
 * through openAuth. Codes are read back from the backend's SMS log, so a test learns the code the
 * app expects without guessing it. Registration, password login, OTP login, password reset with
 * resend, the terms page and automatic SMS retrieval are each driven step by step. Every
 * successful path ends in assertSignedIn, which checks the stored session, the FCM token the
 * backend recorded and the signed-in drawer. The static helpers are shared with AuthRulesTest.
 */
package ir.cyverio.kanape.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.orhanobut.hawk.Hawk;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.models.response.AuthUserResponse;
import ir.cyverio.kanape.ui.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.Seed;
import stubs.device.Device;

/** J2-J6 and J32: the sign-in jobs, from the main screen's login text, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * SEED already holds an account on the stub backend, since password and OTP login both succeed
     * with it. 09351112233 has no account and is used for registration.
     */
    static final String SEED = "09120000000";
    /**
     * The six OTP box ids, in digit order; typeBoxes and the SMS test pair box i with character i
     * of the code, so the code must have exactly six characters.
     */
    static final String[] BOXES = {"edtFirstCode", "edtSecondCode", "edtThirdCode", "edtFourthCode", "edtFifthCode", "edtSixthCode"};
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    /** Starts the app, opens sign-in from the main screen and types the mobile. */
    static Device openAuth(String mobile) throws Exception {
        Device d = Device.start();
        d.pass(4000);
        d.step("tap txt_login_user");
        if (mobile != null) d.step("type edtMobile " + mobile);
        return d;
    }

    /** The last code the backend texted to this mobile. */
    static String smsCode(Device d, String mobile) {
        // Only the newest log line is read, so a resend must happen before this call for it to
        // return the fresh code.
        List<String> log = d.backend().smsLog();
        String last = log.get(log.size() - 1);
        assertTrue(last, last.startsWith("SMS to " + mobile + ": code "));
        // Returns the text after the last space, so "SMS to 09120000000: code 123456" gives
        // "123456".
        return last.substring(last.lastIndexOf(' ') + 1);
    }

    private void typeBoxes(String code) throws Exception {
        // Types one character per box; a code shorter than six characters makes charAt throw
        // before every box is filled.
        for (int i = 0; i < BOXES.length; i++) d.step("type " + BOXES[i] + " " + code.charAt(i));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Back on the main screen as this user: token and user info kept, FCM token sent, member drawer. */
    private void assertSignedIn(String mobile) throws Exception {
        assertEquals(d.screen(), MainActivity.class, d.activity().getClass());
        String token = Hawk.get("TOKEN");
        assertNotNull(token);
        assertEquals(mobile, ((AuthUserResponse) Hawk.get("USER_INFO")).getMobile());
        assertNotNull(Hawk.get("FCM_TOKEN"));
        assertEquals(Hawk.get("FCM_TOKEN"), Seed.fcmToken(d.backend(), token));
        assertEquals(View.GONE, d.activity().findViewById(R.id.txt_login_user).getVisibility());
        d.screen(); // lays the window out, the closed drawer's list included
        RecyclerView drawer = (RecyclerView) d.activity().findViewById(R.id.recyclerDrawer);
        List<String> entries = new ArrayList<>();
        // Only child views laid out in the window are read, so both required titles must be among
        // the rows bound by the screen() call above.
        for (int i = 0; i < drawer.getChildCount(); i++)
            entries.add(((TextView) drawer.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        assertTrue(entries.toString(), entries.contains(text(R.string.watched_history)) && entries.contains(text(R.string.setting_title)));
    }

    @Test
    public void j2RegisterNewMobile() throws Exception {
        d = openAuth("09351112233");
        d.step("tap btn_register");
        d.pass(1000);
        d.step("type edt_code " + smsCode(d, "09351112233"));
        d.step("tap btn_send_code");
        d.pass(1000);
        assertTrue(d.screen(), d.screen().contains("RegisterPasswordFragment"));
        d.step("type edtPassword secret12");
        d.step("type edtRepeatPassword secret12");
        d.step("tap btnRegister");
        d.pass(3000);
        assertSignedIn("09351112233");
        // Signing in directly with the new password confirms that the backend stored the password
        // chosen on the register screen.
        assertNotNull(d.signIn("09351112233", "secret12"));
    }

    @Test
    public void j3PasswordLogin() throws Exception {
        d = openAuth(SEED);
        d.step("tap btn_register");
        d.pass(1000);
        EditText password = (EditText) d.find("edtPassword");
        d.step("type edtPassword kanape1234");
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN on the eye icon shows the password as plain text, so the transformation
        // method is null; ACTION_UP restores a masking method.
        d.find("imgEye").dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(password.getTransformationMethod());
        d.find("imgEye").dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotNull(password.getTransformationMethod());
        d.step("tap btnLogin");
        d.pass(3000);
        assertSignedIn(SEED);
    }

    @Test
    public void j4OtpLogin() throws Exception {
        d = openAuth(SEED);
        d.step("tap btn_otp");
        d.pass(1000);
        typeBoxes(smsCode(d, SEED));
        d.step("tap btnSendCode");
        d.pass(3000);
        assertSignedIn(SEED);
    }

    @Test
    public void j5ForgotPasswordThenLoginWithTheNewOne() throws Exception {
        d = openAuth(SEED);
        d.step("tap btn_register");
        d.pass(1000);
        d.step("tap txtForgetPassword");
        d.pass(1000);
        assertTrue(d.screen(), d.screen().contains("ForgetCodeFragment"));
        assertEquals(View.GONE, d.activity().findViewById(R.id.txtSendAgain).getVisibility());
        // Advances the main looper 121 s so the resend countdown runs out; before that the resend
        // link stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        d.pass(300);
        assertEquals(View.VISIBLE, d.activity().findViewById(R.id.txtSendAgain).getVisibility());
        int sent = d.backend().smsLog().size();
        d.step("tap txtSendAgain");
        d.pass(1000);
        // One tap sends exactly one more SMS and hides the link again, and smsCode then reads this
        // newer code.
        assertEquals(sent + 1, d.backend().smsLog().size());
        assertEquals(View.GONE, d.activity().findViewById(R.id.txtSendAgain).getVisibility());
        typeBoxes(smsCode(d, SEED));
        d.step("tap btnSendCode");
        d.pass(1000);
        d.step("type edtPassword newpass99");
        d.step("type edtRepeatPassword newpass99");
        d.step("tap btnRegister");
        d.pass(1000);
        // After the reset the app goes back to the login screen instead of signing in, so the new
        // password is typed there to finish.
        assertTrue(d.screen(), d.screen().contains("LoginFragment"));
        d.step("type edtPassword newpass99");
        d.step("tap btnLogin");
        d.pass(3000);
        assertSignedIn(SEED);
    }

    @Test
    public void j6TermsOpenTheAgreementPage() throws Exception {
        d = openAuth(null);
        d.step("tap txtTerms");
        assertTrue(d.screen(), d.screen().contains("TermsFragment"));
        // The terms fragment loads the agreement page in its own WebView, and back returns to
        // AuthFragment.
        assertEquals("https://app.example/agreement", shadowOf((WebView) d.find("web_view")).getLastLoadedUrl());
        d.step("back");
        assertTrue(d.screen(), d.screen().contains("AuthFragment"));
    }

    @Test
    public void j32ReceivedSmsFillsTheCodeBoxes() throws Exception {
        d = openAuth(SEED);
        d.step("tap btn_otp");
        d.pass(1000);
        EditText[] boxes = new EditText[BOXES.length];
        for (int i = 0; i < boxes.length; i++) boxes[i] = (EditText) d.find(BOXES[i]);
        String code = smsCode(d, SEED);
        // as Play services delivers a retrieved SMS to the app
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Kanape code: " + code + "\nFA+9qCX9VSu");
        // The broadcast is sent to the app's own package. The code is never typed and btnSendCode
        // is never tapped, so the boxes and the sign-in both come from the app's handling of this
        // message.
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        d.pass(3000);
        StringBuilder shown = new StringBuilder();
        // Joining the box texts in BOXES order should give back the six-digit code.
        for (EditText box : boxes) shown.append(box.getText());
        assertEquals(code, shown.toString());
        assertSignedIn(SEED);
    }
}
