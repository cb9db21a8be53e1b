/*
 * Walks a series detail screen opened by Media.openSeries(). The test checks the first season's
 * grid, capped at six of its seven episodes. It opens the seasons popup, switches to season 2 and
 * checks that grid. It then opens every episode on their own screen. The single test assigns d,
 * which stop() ends afterwards.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import ir.cyverio.kanape.ui.seriesDetails.EpisodesActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J15: a series from a home item: seasons popup, the episode grid (six at most), all episodes on their own screen. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void seasonsAndEpisodes() throws Exception {
        d = Media.openSeries();
        assertEquals(SeriesDetailActivity.class, d.activity().getClass());
        String screen = d.screen();
        assertTrue(screen, screen.contains("#txt_season \"فصل  1\""));
        // The grid holds six of season 1's seven episodes, so the sixth title shows and the
        // seventh does not.
        assertEquals(6, Media.count(d, "recycler_view_series_episodes")); // of the season's 7
        assertTrue(screen, screen.contains("\"قسمت ششم: صخره\"") && !screen.contains("\"قسمت هفتم: سپیده\""));

        d.step("tap layout_chose_season");
        Menu menu = Media.popup(d.activity(), "popupSeasons").getMenu();
        // The popup offers two seasons, and the second item's title is season 2.
        assertEquals(2, menu.size());
        assertEquals("فصل  2", menu.getItem(1).getTitle().toString());
        ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(1), 0); // a tap on the item
        d.pass(500);
        screen = d.screen();
        assertTrue(screen, screen.contains("#txt_season \"فصل  2\""));
        assertTrue(screen, screen.contains("\"قسمت اول: تابستان\"") && screen.contains("\"قسمت دوم: جزر و مد\""));
        // Season 2 has two episodes, below the cap of six, so both appear.
        assertEquals(2, Media.count(d, "recycler_view_series_episodes"));

        d.step("tap همه قسمت‌ها");
        d.pass(2000);
        assertEquals(EpisodesActivity.class, d.activity().getClass());
        // The all-episodes screen uses the same recycler id but lists all seven, including the
        // seventh title the grid left out.
        assertEquals(7, Media.count(d, "recycler_view_series_episodes"));
        assertTrue(d.screen(), d.screen().contains("\"قسمت هفتم: سپیده\""));
    }
}
