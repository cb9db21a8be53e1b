/*
 * Checks two profile and history rules against the stub backend. A one-month order that the
 * backend marks paid must show 30 remaining subscription days. A title whose length is zero must
 * show an empty progress bar in the watch history.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** Profile and history rules: subscription days once an order is paid; watch progress of a title without a length. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void paidPackageShowsItsRemainingDays() throws Exception {
        d = Account.start();
        Account.call(d, "POST", "v4/financial/order/package/1", "{}");
        // Without this step the order would stay unpaid and the profile would show no
        // subscription.
        Seed.payOrders(d.backend()); // the bank confirms the payment
        d.step("tap img_avatar");
        d.pass(1500);
        // Package 1 is the one-month package, so a fresh payment leaves 30 days.
        assertTrue(d.screen(), d.screen().contains("#txt_remaining_subscription \"30\""));
    }

    @Test
    public void titleWithoutLengthShowsNoProgress() throws Exception {
        d = Account.start();
        // The stored length of movie 101 becomes 0 before a watch at 600 seconds is recorded.
        Seed.titleField(d.backend(), 101, "movie_length", 0);
        Account.call(d, "POST", "v4/movie/watch/101", "{\"last_second\":\"600\"}");
        Account.drawer(d, "تاریخچه تماشا");
        // Only movie 101 was watched, so exactly one visible bar is expected, and it must stay at
        // 0.
        List<View> bars = Account.all(d, "progress_watched");
        assertEquals(1, bars.size());
        assertEquals(0, ((ProgressBar) bars.get(0)).getProgress());
    }
}
