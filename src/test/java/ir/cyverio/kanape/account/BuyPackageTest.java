/*
 * Walks the purchase path from the drawer: the package list, the three-month package's detail with
 * price and tax, then the payment button. The bank page must open in another app. Because the stub
 * never confirms payment, the order stays unpaid and the profile still reports no active
 * subscription.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** J27: drawer -> buy; package list, detail with price and tax, pay -> the bank page; unpaid, so no subscription. */
@RunWith(RobolectricTestRunner.class)
public class BuyPackageTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void payingOpensTheBankPageAndLeavesTheOrderUnpaid() throws Exception {
        d = Account.start();
        Account.drawer(d, "txtBuy");
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
        // The stub backend offers three packages.
        assertEquals(3, Account.count(d, "recycler_view_buy_package"));

        d.step("tap اشتراک سه ماهه");
        d.pass(1500);
        String screen = d.screen();
        assertTrue(screen, screen.contains("#txt_price \"150,000 تومان \""));
        // Tax is printed without a thousands separator, unlike the prices. 150,000 plus 15,000
        // gives the 165,000 payable below.
        assertTrue(screen, screen.contains("#txt_tax \"15000 تومان \"")); // 10% of the discounted price
        assertTrue(screen, screen.contains("#txt_payable_price \"165,000 تومان \""));

        // tapLeavingApp polls for about 5 seconds for an activity start and returns its intent, or
        // null if none comes.
        Intent bank = Account.tapLeavingApp(d, "btn_payment");
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString(), bank.getDataString().startsWith(d.backend().baseUrl() + "pay/"));
        // The tapped three-month package is package 2, and without a bank confirmation its order
        // stays unpaid.
        assertEquals(Collections.singletonList("package 2 unpaid"), Seed.orders(d.backend()));

        // Two backs return to the home page, from where the avatar opens the profile.
        d.step("back");
        d.step("back");
        d.pass(1000);
        d.step("tap img_avatar");
        d.pass(1500);
        assertTrue(d.screen(), d.screen().contains("#txt_remaining_subscription \"اشتراک فعالی ندارید\""));
    }
}
