/*
 * Runs the watch-history flow end to end on a stub device. It posts two watch positions to the
 * backend, opens the history screen from the drawer and checks each row's progress bar as a
 * percent of the title's length. It then taps each row to reach the player, resuming one title and
 * restarting the other. The @After method stops the Device field that the test assigns.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity;
import ir.cyverio.kanape.ui.main.bookmark.WatchHistoryActivity;
import java.util.List;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/** J21: drawer -> watch history; progress rows; resume an episode, restart a movie in the player. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void rowsShowProgressAndResumeOrRestart() throws Exception {
        d = Account.start();
        // The episode is posted after the movie, so it is the latest entry; the bar assertions
        // below expect it at index 0 and the movie at index 1.
        Account.call(d, "POST", "v4/movie/watch/101", "{\"last_second\":\"2700\"}");
        Account.call(d, "POST", "v4/movie/watch/2101", "{\"last_second\":\"450\"}");

        Account.drawer(d, "تاریخچه تماشا");
        assertEquals(WatchHistoryActivity.class, d.activity().getClass());
        List<View> bars = Account.all(d, "progress_watched");
        assertEquals(2, bars.size());
        assertEquals(25, ((ProgressBar) bars.get(0)).getProgress()); // the episode, watched last: 450 of 1800 s
        assertEquals(50, ((ProgressBar) bars.get(1)).getProgress()); // the movie: 2700 of 5400 s

        d.step("tap خانه کنار دریا - قسمت اول: بازگشت");
        // rel_positive is the resume choice: the player gets LAST_SEC 450, and 450 s is 7 min 30
        // s, which is why the position text starts with 07:3.
        d.step("tap rel_positive");
        d.pass(4000);
        assertEquals(PlayerActivity.class, d.activity().getClass());
        assertEquals(2101, d.activity().getIntent().getIntExtra("movieId", 0));
        assertEquals(450, d.activity().getIntent().getIntExtra("LAST_SEC", -1));
        assertTrue(d.screen(), d.screen().contains("#exo_position \"07:3")); // playing from 7:30
        assertTrue(d.screen(), d.screen().contains("#series_setting")); // with the episodes button

        // The pause after back lets the history screen come to the front again before the next row
        // is tapped.
        d.step("back");
        d.pass(1000);
        d.step("tap سفر به ماه");
        // rel_negative restarts instead: LAST_SEC is 0 rather than the stored 2700, and the
        // position reads 00:0x.
        d.step("tap rel_negative");
        d.pass(4000);
        assertEquals(101, d.activity().getIntent().getIntExtra("movieId", 0));
        assertEquals(0, d.activity().getIntent().getIntExtra("LAST_SEC", -1));
        assertTrue(d.screen(), d.screen().contains("#exo_position \"00:0"));
    }
}
