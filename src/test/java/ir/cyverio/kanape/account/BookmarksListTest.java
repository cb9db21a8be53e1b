/*
 * Checks the bookmarks screen reached from the drawer. Favourites are first created on the backend
 * with the stored token. The movie tab must show a first page of 10 and add the last 2 on
 * scrolling. The series and cast tabs must show only their own names, and a tapped movie must open
 * its detail screen.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.cyverio.kanape.ui.main.bookmark.BookmarkActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J20: drawer -> bookmarks; movie, series and cast tabs, a second page of movies, an item opens. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksListTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void tabsListTheBookmarksPageByPage() throws Exception {
        d = Account.start();
        // Twelve movies exceed one page of ten, so the list holds 10 at first and 12 after the
        // scroll to its end.
        int[] titles = {2101, 2102, 2103, 2201, 2202, 2301, 106, 105, 104, 103, 102, 101}; // newest first in the list
        for (int id : titles) Account.call(d, "POST", "v4/user/favorite/movie/" + id, null);
        Account.call(d, "POST", "v4/user/favorite/series/201", null);
        Account.call(d, "POST", "v4/user/favorite/series/202", null);
        Account.call(d, "POST", "v4/user/favorite/cast/301", null);
        Account.call(d, "POST", "v4/user/favorite/cast/302", null);

        // The drawer entry is found by its visible text.
        Account.drawer(d, "نشان‌شده‌ها");
        assertEquals(BookmarkActivity.class, d.activity().getClass());
        // The count is the adapter's item count, not the rows on screen.
        assertEquals(10, Account.count(d, "recyclerViewItems"));
        Account.scrollToEnd(d, "recyclerViewItems");
        assertEquals(12, Account.count(d, "recyclerViewItems"));

        d.step("tap btn_series");
        d.pass(1000);
        String screen = d.screen();
        // The quotes are part of the match, so only a whole view text counts, not part of a longer
        // one.
        assertTrue(screen, screen.contains("\"خانه کنار دریا\"") && screen.contains("\"کارآگاه\""));
        // A bookmarked movie must not show up in the series tab.
        assertFalse(screen, screen.contains("\"سفر به ماه\""));

        d.step("tap btn_cast");
        d.pass(1000);
        screen = d.screen();
        assertTrue(screen, screen.contains("\"سارا احمدی\"") && screen.contains("\"جان اسمیت\""));

        d.step("tap btn_movies");
        d.pass(1000);
        // Back on the movie tab, one title is tapped by its text and must open the movie detail
        // screen.
        d.step("tap سفر به ماه");
        d.pass(1500);
        assertEquals(MovieDetailActivity.class, d.activity().getClass());
    }
}
