/*
 * Edits the profile through the UI and checks what reaches the server. A new name is typed, a
 * Jalali birth date is picked on the calendar dialog's wheels and confirmed, and another avatar is
 * tapped before saving. The test then expects the profile screen back with the name, and the user
 * record with the same name, a dash-separated date and the chosen avatar.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;
import ir.cyverio.kanape.ui.profile.ProfileActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J25: profile -> edit; name, a Persian birth date from the picker, another avatar -> PUT /v4/user. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void savedNameBirthDateAndAvatarReachTheServer() throws Exception {
        d = Account.start();
        d.step("tap img_avatar");
        d.pass(1500);
        d.step("tap layoutEditProfile");
        d.pass(1000);
        d.step("type edtUserName مریم تازه");
        // Opens the picker dialog. Its wheels are then set directly, because NumberPicker values
        // change without any drawing.
        d.step("tap layoutCalender");
        ((NumberPicker) d.find("yearNumberPicker")).setValue(1375); // the wheels as the user turns them
        ((NumberPicker) d.find("monthNumberPicker")).setValue(12);
        ((NumberPicker) d.find("dayNumberPicker")).setValue(30);
        d.step("tap positive_button");
        // The confirmed date is shown with slashes, zero-padded, as year/month/day.
        assertEquals("1375/12/30", ((TextView) d.find("edtBirthDate")).getText().toString());
        // The fifth avatar view, from index 0, is saved as avatar number 5.
        Account.tap(d, "imgAvatar", 4);
        d.step("tap btnSave");
        d.pass(2000);

        assertEquals(ProfileActivity.class, d.activity().getClass());
        // The profile shows the name with a leading space, so the match includes it.
        assertTrue(d.screen(), d.screen().contains("#txtName \" مریم تازه\""));
        JSONObject user = new JSONObject(Account.call(d, "GET", "v4/user", null)).getJSONObject("data");
        assertEquals("مریم تازه", user.getString("display_name"));
        // The server keeps the same date with dashes instead of slashes.
        assertEquals("1375-12-30", user.getString("birth_date"));
        assertEquals(5, user.getInt("avatar"));
    }
}
