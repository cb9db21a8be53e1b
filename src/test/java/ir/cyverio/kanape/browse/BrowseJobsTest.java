/*
 * Covers the browse tabs, each test starting the app and waiting 4000 ms for the main screen. The
 * movies tab's "all" link must open the category list in the category's own sort. The games tab
 * leads through a category and a game's detail page to the play screen, where the game's page
 * loads and playing time is reported to the backend. The podcast tab must show its slider and
 * sections.
 */
package ir.cyverio.kanape.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity;
import ir.cyverio.kanape.ui.main.game.PlayGameActivity;
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemActivity;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** J10 movies/series tab and categories, J22 games, J23 podcast tab: each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void moviesTabAllLinkListsTheCategoryInItsSort() throws Exception {
        d = Device.start();
        d.pass(4000);
        d.step("tap lytMoviesSeries");
        d.pass(3000);
        String screen = d.screen();
        assertTrue(screen, screen.contains("fragment MoviesSeriesFragment") && screen.contains("\"سریال‌ها\"") && screen.contains("\"تازه‌ها\""));
        // The first "all" link on the tab belongs to the section checked above, and the order
        // below follows that category's sort.
        d.step("tap txt_view_all");
        d.pass(3000);
        assertEquals(CategoryItemActivity.class, d.activity().getClass());
        assertTrue(d.screen(), d.screen().contains("#toolbar_title \"تازه‌ها\""));
        // category 12 carries created_date DESC
        assertEquals(Arrays.asList("به‌زودی: طوفان", "اکران ویژه", "خانه کنار دریا", "شب‌های شهر", "راز جنگل", "سفر به ماه", "آخرین ایستگاه"),
                Lists.titles(d));
    }

    @Test
    public void freeGamePlaysItsSourceAndReportsProgress() throws Exception {
        // Starts signed in, because a logged-out game detail offers login instead of the play
        // button.
        d = Device.start(true);
        d.pass(4000);
        d.step("tap lytGames");
        d.pass(3000);
        assertTrue(d.screen(), d.screen().contains("\"بازی‌های فکری\"") && d.screen().contains("\"بازی‌های هیجانی\""));
        d.step("tap txt_view_game_all");
        d.pass(2000);
        assertEquals(CategoryGameItemActivity.class, d.activity().getClass());
        assertTrue(d.screen(), d.screen().contains("\"حافظه\""));
        d.step("tap پازل رنگ");
        d.pass(2000);
        assertEquals(GameDetailActivity.class, d.activity().getClass());
        d.step("tap imgPlay");
        d.pass(2000);
        assertEquals(PlayGameActivity.class, d.activity().getClass());
        // The play screen loads the game's index page from the backend base URL.
        assertEquals(d.backend().baseUrl() + "games/501/index.html", shadowOf((WebView) d.find("webView")).getLastLoadedUrl());
        assertEquals(0, Seed.gamePlayedSeconds(d.backend(), 501));
        // Nothing is reported at start; after 30 s of device time the backend holds 30 played
        // seconds.
        d.pass(30000);
        assertEquals(30, Seed.gamePlayedSeconds(d.backend(), 501));
    }

    @Test
    public void podcastTabShowsItsPageSections() throws Exception {
        d = Device.start();
        d.pass(4000);
        d.step("tap lytPodcast");
        d.pass(3000);
        String screen = d.screen();
        // The podcast tab's page sections are checked by the same game-section titles the games
        // tab shows.
        assertTrue(screen, screen.contains("fragment PodcastFragment") && screen.contains("#imgSlider"));
        assertTrue(screen, screen.contains("\"بازی‌های فکری\"") && screen.contains("\"بازی‌های هیجانی\""));
    }
}
