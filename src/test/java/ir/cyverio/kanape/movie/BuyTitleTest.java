/*
 * Opens title 103 without access and buys it through the single-title dialog. The dialog must show
 * the price. Confirming stores one unpaid item order and sends a view intent to the backend's pay/
 * path. Reopening the title shows the buy button again, since the order was never paid. The test
 * assigns d for stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.Seed;
import stubs.device.Device;

/** J14: a title without access is bought through the single-title dialog; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyTitleTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void singleTitleDialogOpensThePaymentPageAndAccessStaysClosed() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        assertEquals("خرید فیلم", Screens.text(d, "btnState"));
        d.step("tap btnState");
        assertEquals("خرید تک فیلم", Screens.text(d, "txt_view_title"));
        assertTrue(Screens.text(d, "txt_view_describe_dialog").contains("25,000"));
        d.step("tap btn_positive");
        d.pass(1000);
        assertEquals(Collections.singletonList("item 103 unpaid"), Seed.orders(d.backend()));
        // The last intent sent outside the app is the payment page.
        Intent pay = d.outside().get(d.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The URL is checked by prefix only, because the part after pay/ is not fixed by the test.
        assertTrue(pay.getDataString(), pay.getDataString().startsWith(d.backend().baseUrl() + "pay/"));
        d.step("back");
        d.step("tap آخرین ایستگاه");
        // Reopening reloads the title, and with the order unpaid the button still offers the
        // purchase.
        d.pass(1500);
        assertEquals("خرید فیلم", Screens.text(d, "btnState"));
    }
}
