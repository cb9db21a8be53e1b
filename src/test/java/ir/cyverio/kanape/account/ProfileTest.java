/*
 * Checks the profile screen opened from the home avatar. Ranks, a comment and a watch are first
 * recorded on the backend with the stored token. The screen must show the user's name and mobile,
 * no subscription, and statistics built from those actions. The buy link must open the package
 * list and the edit row the edit screen.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.profile.EditProfileActivity;
import ir.cyverio.kanape.ui.profile.ProfileActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J24: avatar -> profile; user info, statistics, no subscription, buy and edit open their screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void profileShowsTheUserAndItsStatistics() throws Exception {
        d = Account.start();
        // The last path segment is the vote: 1 for movie 101 and 0 for 102. This gives the average
        // of 0.5 checked below.
        Account.call(d, "PUT", "v4/movie/rank/101/1", null);
        Account.call(d, "PUT", "v4/movie/rank/102/0", null);
        Account.call(d, "POST", "v4/comment/movie/101", "{\"comment\":\"عالی بود\",\"spoil\":\"false\"}");
        // 3600 seconds is one hour, which appears as "1" watched hour.
        Account.call(d, "POST", "v4/movie/watch/101", "{\"last_second\":\"3600\"}");

        d.step("tap img_avatar");
        d.pass(1500);
        assertEquals(ProfileActivity.class, d.activity().getClass());
        String screen = d.screen();
        // The name carries a leading space on this screen, so the match includes it.
        assertTrue(screen, screen.contains("#txtName \" کاربر آزمایشی\""));
        assertTrue(screen, screen.contains("#txtMobile \"09120000000\""));
        assertTrue(screen, screen.contains("#txt_remaining_subscription \"اشتراک فعالی ندارید\""));
        assertTrue(screen, screen.contains("#txt_hour_watched_movie \"1\""));
        assertTrue(screen, screen.contains("#txt_count_comment \"1\""));
        assertTrue(screen, screen.contains("#txtAverageRank \"0.5\"")); // one like in two votes

        // The buy link must open the package list. Back returns to the profile so the edit row can
        // be tapped.
        d.step("tap txt_buy_subscription");
        d.pass(1500);
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
        d.step("back");
        d.pass(1000);
        d.step("tap layoutEditProfile");
        d.pass(1000);
        assertEquals(EditProfileActivity.class, d.activity().getClass());
    }
}
