package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;

import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.cast.CastActivity;
import ir.cyverio.kanape.ui.notifications.NotificationActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J29: bell -> notifications; a second page on scrolling; taps open the item or the link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void listPagesAndTapsRoute() throws Exception {
        d = Account.start();
        d.step("tap ic_notification");
        d.pass(1500);
        assertEquals(NotificationActivity.class, d.activity().getClass());
        assertEquals(10, Account.count(d, "recyclerViewNotifications"));
        Account.scrollToEnd(d, "recyclerViewNotifications");
        assertEquals(12, Account.count(d, "recyclerViewNotifications"));

        d.step("tap سارا احمدی");
        d.pass(1500);
        assertEquals(CastActivity.class, d.activity().getClass());
        assertEquals(301, d.activity().getIntent().getIntExtra("CAST_ID", 0));
        d.step("back");
        d.pass(500);
        d.screen(); // lays the list out as the screen shows it
        d.step("tap تخفیف اشتراک"); // a banner whose link is the packages page
        d.pass(1500);
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
    }
}
