/*
 * Checks the discount code on the one-month package's detail screen. A valid code must lower both
 * the payable amount and the tax, and the order that payment creates must carry the lowered
 * amount. An invalid code must raise a toast, leave the figures unchanged and let payment neither
 * leave the app nor create an order.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.Collections;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/** J27's discount code: a valid code lowers the payable amount and its tax and the order; an invalid one changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCodeTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    /**
     * Each test must call this helper first: it assigns d, which stop() needs. It also checks the
     * starting figure of 66,000, which is 60,000 plus 6,000 tax.
     */
    private void openOneMonthPackage() throws Exception {
        d = Account.start();
        Account.drawer(d, "txtBuy");
        d.step("tap اشتراک یک ماهه");
        d.pass(1500);
        assertTrue(d.screen(), d.screen().contains("#txt_payable_price \"66,000 تومان \""));
    }

    @Test
    public void validCodeLowersPayableAmountAndTax() throws Exception {
        openOneMonthPackage();
        // type fills the discount field, and btn_check_code sends the code for checking.
        d.step("type edt_txt_discount KANAPE20");
        d.step("tap btn_check_code");
        d.pass(1000);
        String screen = d.screen();
        assertTrue(screen, screen.contains("#txt_payable_price \"52,800 تومان \"")); // 60,000 less 20%, plus 10% tax
        // The tax is 10% of the discounted 48,000.
        assertTrue(screen, screen.contains("#txt_tax \"4800 تومان \""));

        Intent bank = Account.tapLeavingApp(d, "btn_payment");
        assertTrue(bank.getDataString(), bank.getDataString().contains("/pay/"));
        // The backend's ordered packages are read back with the stored token. The amount is a
        // string without separators, and bank_status "0" means no payment has come back yet.
        JSONArray orders = new JSONArray(new org.json.JSONObject(Account.call(d, "GET", "v4/user/ordered/packages", null)).getJSONArray("data").toString());
        assertEquals(1, orders.length());
        assertEquals("52800", orders.getJSONObject(0).getString("amount"));
        assertEquals("0", orders.getJSONObject(0).getString("bank_status"));
    }

    @Test
    public void invalidCodeIsRefusedAndNothingIsOrdered() throws Exception {
        openOneMonthPackage();
        d.step("type edt_txt_discount WRONG1");
        d.step("tap btn_check_code");
        d.pass(1000);
        assertEquals("کد تخفیف معتبر نیست", ShadowToast.getTextOfLatestToast());
        String screen = d.screen();
        // Both figures keep their undiscounted values: 66,000 payable and 6,000 tax.
        assertTrue(screen, screen.contains("#txt_payable_price \"66,000 تومان \""));
        assertTrue(screen, screen.contains("#txt_tax \"6000 تومان \""));

        // Null means no other app was started within tapLeavingApp's polling window.
        assertNull(Account.tapLeavingApp(d, "btn_payment"));
        assertEquals(Collections.emptyList(), Seed.orders(d.backend()));
    }
}
