/*
 * Checks each branch of the detail screen's play/buy button, one title per test. The cases are a
 * coming-soon title, a logged-out user on a free title, a package-only title, a cinema ticket,
 * package types 2 and 4, and a title with access that opens the player. The logged-out case uses
 * the no-argument Device.start(), and the others use start(true). Every test assigns d for stop().
 * The qualifier fixes a 360×640 dp xhdpi screen for every test.
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import ir.cyverio.kanape.ui.auth.LoginActivity;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/** The rule the detail screen's play/buy button rests on: coming soon, login, purchase by package type, play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccessRuleTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void comingSoonOffersNoButtonAndToastsOnPlay() throws Exception {
        d = Device.start(true);
        Screens.openLink(d, "https://streaming.example/movies/106");
        // A coming-soon title shows its banner and hides both the buy button and the play icon.
        assertEquals(View.VISIBLE, Screens.view(d, "layout_coming_soon").getVisibility());
        assertEquals(View.GONE, Screens.view(d, "btnState").getVisibility());
        assertEquals(View.GONE, Screens.view(d, "img_play").getVisibility());
        // performClick runs even on a hidden view, so the play handler is still expected to answer
        // with the coming-soon toast.
        Screens.view(d, "img_play").performClick();
        assertEquals("این فیلم به زودی در دسترس قرار می گیرد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noTokenOpensLoginEvenForAFreeTitle() throws Exception {
        d = Device.start();
        Screens.openFromHome(d, "سفر به ماه");
        // Without a login even a free title hides play, and the button text asks the user to log
        // in.
        assertEquals(View.GONE, Screens.view(d, "img_play").getVisibility());
        assertEquals("برای تماشا وارد شوید", Screens.text(d, "btnState"));
        d.step("tap btnState");
        assertEquals(LoginActivity.class, d.activity().getClass());
    }

    @Test
    public void packageOnlyTitleOpensBuyPackage() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "شب‌های شهر");
        d.step("tap btnState");
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
    }

    @Test
    public void cinemaTitleBuysATicket() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "اکران ویژه");
        // Compared with the app's string resource, so the check holds whatever text that resource
        // holds.
        assertEquals(d.activity().getString(ir.cyverio.kanape.R.string.play_buy_ticket), Screens.text(d, "btnState"));
        d.step("tap btnState");
        assertEquals("خرید بلیط", Screens.text(d, "txt_view_title"));
        // The ticket dialog's description must mention 48.
        assertTrue(Screens.text(d, "txt_view_describe_dialog").contains("48"));
        d.step("tap btn_positive");
        d.pass(1000);
        // Confirming stores exactly one unpaid cinema order for title 104. The last intent sent
        // outside the app must be ACTION_VIEW.
        assertEquals(Collections.singletonList("cinema 104 unpaid"), Seed.orders(d.backend()));
        assertEquals(Intent.ACTION_VIEW, d.outside().get(d.outside().size() - 1).getAction());
    }

    @Test
    public void packageTypes2And4UseTheTitleAndTicketDialogs() throws Exception {
        d = Device.start(true);
        // Title 104, the cinema title, is given package_type 4 before any screen loads, so the
        // value is already set when the screens load the title.
        Seed.titleField(d.backend(), 104, "package_type", 4);
        Screens.openFromHome(d, "راز جنگل");
        d.step("tap btnState");
        assertEquals("خرید تک فیلم", Screens.text(d, "txt_view_title"));
        // The first title must show the single-title dialog. It is then dismissed, and the user
        // goes back to open title 104, which must show the ticket dialog.
        d.step("tap btn_negative");
        d.step("back");
        d.step("tap اکران ویژه");
        d.pass(1500);
        d.step("tap btnState");
        assertEquals("خرید بلیط", Screens.text(d, "txt_view_title"));
    }

    @Test
    public void accessOpensThePlayerAtTheLastSecond() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "سفر به ماه");
        assertEquals(View.VISIBLE, Screens.view(d, "img_play").getVisibility());
        // With access, play is visible and the buy button is not.
        assertTrue(Screens.view(d, "btnState").getVisibility() != View.VISIBLE);
        d.step("tap img_play");
        assertEquals(PlayerActivity.class, d.activity().getClass());
        assertEquals(101, d.activity().getIntent().getIntExtra("movieId", 0));
        // The player receives movieId 101 and LAST_SEC 0. The -1 default would expose a missing
        // extra.
        assertEquals(0, d.activity().getIntent().getIntExtra("LAST_SEC", -1));
    }
}
