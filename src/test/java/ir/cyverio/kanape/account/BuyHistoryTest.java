/*
 * Places two orders on the backend before the app opens the purchase history from the drawer.
 * Package 1 is ordered with the discount code and package 3 without one. The history must list
 * each package's name, its amount and today's date.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.cyverio.kanape.ui.history.BuyHistoryActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J28: drawer -> purchase history; the ordered packages with date and amount. */
@RunWith(RobolectricTestRunner.class)
public class BuyHistoryTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void orderedPackagesAreListed() throws Exception {
        d = Account.start();
        // The code lowers the one-month price: 60,000 less 20% is 48,000, and 10% tax brings it to
        // the 52,800 checked below.
        Account.call(d, "POST", "v4/financial/order/package/1", "{\"discount_code\":\"KANAPE20\"}");
        Account.call(d, "POST", "v4/financial/order/package/3", "{}");

        Account.drawer(d, "تاریخچه خرید");
        assertEquals(BuyHistoryActivity.class, d.activity().getClass());
        String screen = d.screen();
        // The orders are placed moments earlier, so their buy date is today's date in the default
        // time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(screen, screen.contains("#txt_name \"اشتراک یک ماهه\""));
        assertTrue(screen, screen.contains("#txt_price \"52,800\""));
        assertTrue(screen, screen.contains("#txt_name \"اشتراک یک ساله\""));
        // The yearly package, ordered with an empty body, keeps its full amount.
        assertTrue(screen, screen.contains("#txt_price \"528,000\""));
        assertTrue(screen, screen.contains("#txt_buy_date \"" + today + "\""));
    }
}
