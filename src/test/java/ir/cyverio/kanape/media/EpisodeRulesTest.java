/*
 * Tests the rules the series screen applies to its episode cards. Seed.titleField edits a title's
 * fields on the backend before the series is opened, so each episode card shows the effect of one
 * field. The tests cover when the download button shows, what play and download do without a
 * login, and how a locked episode leads to a package purchase or to its own ticket order. A series
 * link opened from outside the app must open that series with its comments.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import ir.cyverio.kanape.ui.auth.LoginActivity;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** The rules the series screen rests on: who may play an episode, when its download button shows, the deep link. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeRulesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void downloadButtonNeedsCanDownloadAccessAndNoTicket() throws Exception {
        // The fields are seeded before the series is opened, so that the screen loads them.
        d = Device.start(true);
        // Titles 2103, 2104 and 2105 are the third, fourth and fifth episodes; the second is left
        // unseeded and so has no access.
        Seed.titleField(d.backend(), 2103, "free", true);
        Seed.titleField(d.backend(), 2103, "package_type", 4); // a cinema ticket title
        Seed.titleField(d.backend(), 2104, "free", true);
        Seed.titleField(d.backend(), 2104, "can_download", false);
        Seed.titleField(d.backend(), 2105, "free", true);
        Seed.titleField(d.backend(), 2105, "package_type", 0);
        Media.openSeries(d);
        // A hidden button is INVISIBLE, not GONE, so the card keeps its layout.
        assertEquals(View.VISIBLE, download(d, "قسمت اول: بازگشت"));
        assertEquals(View.INVISIBLE, download(d, "قسمت دوم: طوفان")); // no access
        assertEquals(View.INVISIBLE, download(d, "قسمت سوم: فانوس")); // package type 4
        assertEquals(View.INVISIBLE, download(d, "قسمت چهارم: مه")); // can_download false
        assertEquals(View.VISIBLE, download(d, "قسمت پنجم: بندر"));
    }

    @Test
    public void withoutLoginPlayOpensLoginAndDownloadAsksForIt() throws Exception {
        // Logged out, download only shows a login prompt and play opens the login screen.
        d = Media.openSeries(Device.start());
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "layout_download");
        assertTrue(d.screen(), d.screen().contains("\"ابتدا وارد شوید\""));
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "relative_layout_play");
        d.pass(500);
        assertEquals(LoginActivity.class, d.activity().getClass());
    }

    @Test
    public void lockedEpisodesLeadToTheirPurchase() throws Exception {
        d = Device.start(true);
        // Makes the third episode, title 2103, a ticket title, package type 3.
        Seed.titleField(d.backend(), 2103, "package_type", 3);
        Media.openSeries(d);
        Media.tapIn(d, Media.card(d, "قسمت دوم: طوفان"), "relative_layout_play"); // package type 1: subscription
        d.pass(500);
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
        d.step("back");
        d.pass(2000);

        Media.tapIn(d, Media.card(d, "قسمت سوم: فانوس"), "relative_layout_play"); // package type 3: a ticket
        // A ticket episode shows a buy-ticket dialog instead of leaving the screen; its positive
        // button places the order.
        assertTrue(d.screen(), d.screen().contains("#txt_view_title \"خرید بلیط\""));
        d.step("tap btn_positive");
        d.pass(1500);
        // One unpaid cinema order for title 2103 is recorded on the backend.
        assertEquals("[cinema 2103 unpaid]", Seed.orders(d.backend()).toString()); // the episode's own ticket
        assertEquals(SeriesDetailActivity.class, d.activity().getClass()); // the bank page opened outside the app
    }

    @Test
    public void deepLinkOpensThatSeriesWithItsComments() throws Exception {
        d = Device.start(true);
        // Seeds one comment by another user on series 202, so the comment list has an entry to
        // show.
        Seed.commentsByAnother(d.backend(), "series", 202, 1);
        // The link is opened as a VIEW intent from the application, as another app would open it.
        Media.openLink(d, "https://streaming.example/series/202");
        assertEquals(SeriesDetailActivity.class, d.activity().getClass());
        String screen = d.screen();
        assertTrue(screen, screen.contains("#txt_name_fa \"کارآگاه\""));
        assertTrue(screen, screen.contains("\"نظر 1\""));
    }

    /**
     * Returns the visibility of the card's download part, looked up by its id name inside that
     * episode's card.
     */
    private static int download(Device d, String episode) {
        View card = Media.card(d, episode);
        return card.findViewById(Media.id(card, "layout_download")).getVisibility();
    }
}
