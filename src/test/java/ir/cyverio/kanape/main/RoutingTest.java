/*
 * Each test starts logged out and waits for home in the @Before. Steps.openLink then delivers
 * every link through a push and a notification tap, and returns the screen the app ended on.
 * Detail and category links must open their own activity with the id parsed from the URL as an int
 * extra. Page, home and package links stay in MainActivity or open the buy screen, and an unknown
 * host goes out as a browser intent.
 */
package ir.cyverio.kanape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.cast.CastActivity;
import ir.cyverio.kanape.ui.main.MainActivity;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.device.Device;

/**
 * The routing rules of UtilsMethod.handleUriIntent, run as a person meets them: a push carries the link, its
 * notification is tapped, MainActivity routes it. Each link kind opens its screen with the link's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoutingTest {
    private Device device;

    @Before
    public void start() throws Exception {
        device = Device.start();
        device.pass(4000);
    }

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Checks the class and the int extra named by extra, using the link as the failure message,
     * then waits 1500 ms and presses back so the next link starts from the main screen.
     */
    private void assertOpens(String link, Class<? extends Activity> screen, String extra, int id) throws Exception {
        Activity shown = Steps.openLink(device, link);
        assertEquals(link, screen, shown.getClass());
        // The default of -1 cannot match any id used here, so a missing extra fails.
        assertEquals(link, id, shown.getIntent().getIntExtra(extra, -1));
        device.pass(1500);
        device.step("back");
    }

    @Test
    public void detailLinksOpenTheirScreenWithTheirId() throws Exception {
        assertOpens("https://streaming.example/movies/103", MovieDetailActivity.class, "movieId", 103);
        // The query string is ignored; the id comes from the last path segment, 202.
        assertOpens("https://streaming.example/series/202?utm=push", SeriesDetailActivity.class, "seriesId", 202);
        // Both the singular "game" and the plural "games" paths open the game screen.
        assertOpens("https://streaming.example/game/502", GameDetailActivity.class, "gameId", 502);
        assertOpens("https://streaming.example/games/503", GameDetailActivity.class, "gameId", 503);
        // The cast screen reads its id under the key "CAST_ID", not a camel-case name like the
        // others.
        assertOpens("https://streaming.example/cast/302", CastActivity.class, "CAST_ID", 302);
    }

    @Test
    public void pageAndCategoryLinksOpenTabsOrCategoryPages() throws Exception {
        // Page links 2 and 4 stay in MainActivity and switch the bottom tab to movies/series and
        // to games, while page 79 opens a category page with 79 as its page type.
        assertEquals(MainActivity.class, Steps.openLink(device, "https://streaming.example/page/2").getClass());
        assertTrue(device.screen(), device.screen().contains("fragment MoviesSeriesFragment"));
        // the home page asked for at start is not left loading over the tab
        assertFalse(device.screen(), device.screen().contains("LoadingFragment"));
        assertEquals(MainActivity.class, Steps.openLink(device, "https://streaming.example/page/4").getClass());
        assertTrue(device.screen(), device.screen().contains("fragment GamesFragment"));
        assertOpens("https://streaming.example/page/79", CategoryItemActivity.class, "CATEGORY_PAGE_TYPE", 79);
        assertOpens("https://streaming.example/category/12", CategoryItemActivity.class, "CATEGORY_ID", 12);
        // a videos link carries category_id, and is read as such even though it also names a category
        assertOpens("https://streaming.example/videos?category_id=13&sort=new", CategoryItemActivity.class, "CATEGORY_ID", 13);
    }

    @Test
    public void packageHomeAndUnknownLinks() throws Exception {
        Activity shown = Steps.openLink(device, "https://streaming.example/packages");
        assertEquals(BuyPackageActivity.class, shown.getClass());
        // The package link puts the string "packages" under the extra key "packages" rather than
        // an id.
        assertEquals("packages", shown.getIntent().getStringExtra("packages"));
        device.step("back");
        // An order link also opens the buy screen, and the screen shows plan 2's label.
        assertEquals(BuyPackageActivity.class, Steps.openLink(device, "https://streaming.example/order/2").getClass());
        assertTrue(device.screen(), device.screen().contains("اشتراک سه ماهه"));
        device.step("back");

        assertEquals(MainActivity.class, Steps.openLink(device, "https://streaming.example/").getClass());
        assertTrue(device.screen(), device.screen().contains("fragment HomeFragment"));
        assertEquals(MainActivity.class, Steps.openLink(device, "https://streaming.example/index").getClass());
        assertTrue(device.screen(), device.screen().contains("fragment HomeFragment"));
        // The bare host and /index both go to the home tab, and no intent has left the app yet, so
        // the browser intent read below is the first one.
        assertTrue(device.outside().isEmpty());

        // a link of no known kind goes to the browser
        assertEquals(MainActivity.class, Steps.openLink(device, "https://other.example/help").getClass());
        // The first intent sent outside the app is a VIEW intent carrying the unknown link
        // unchanged.
        Intent browser = device.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/help", browser.getDataString());
    }
}
