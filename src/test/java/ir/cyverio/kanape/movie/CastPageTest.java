/*
 * Opens a cast page from a cast row on title 103 and from a cast link. The first test checks name,
 * bio, three films, a bookmark toggle through two icons, the share text, and opening a film from
 * the grid. The second checks that a link bookmarks the linked cast. Each test assigns d for
 * stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import ir.cyverio.kanape.ui.cast.CastActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.Seed;
import stubs.device.Device;

/** J17: a cast row opens the cast page: photo, bio, films grid, bookmark and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CastPageTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void castRowOpensThePageWithItsFilms() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        d.step("tap جان اسمیت");
        d.pass(1000);
        assertEquals(CastActivity.class, d.activity().getClass());
        assertEquals("جان اسمیت", Screens.text(d, "txtCastName"));
        assertEquals("بازیگر بریتانیایی.", Screens.text(d, "txtViewDescription"));
        assertEquals(3, ((RecyclerView) d.find("recyclerViewFilms")).getAdapter().getItemCount());

        d.step("tap imgBookmark");
        // Cast favourites use the cast kind, "1:cast:302". After adding, the remove icon takes
        // over the toggle.
        assertEquals(Collections.singletonList("1:cast:302"), Seed.favorites(d.backend()));
        assertEquals(View.VISIBLE, Screens.view(d, "imgRemoveBookmark").getVisibility());
        d.step("tap imgRemoveBookmark");
        assertTrue(Seed.favorites(d.backend()).isEmpty());

        d.step("tap imgShare");
        // The outside intent is a chooser wrapper, and the actual share intent is read from its
        // EXTRA_INTENT. Its text must end with the cast path cast/302.
        Intent share = d.outside().get(d.outside().size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("cast/302"));

        d.step("tap سفر به ماه");
        d.pass(1500);
        // Tapping a film in the cast's grid opens that film's detail screen.
        assertEquals(MovieDetailActivity.class, d.activity().getClass());
        assertEquals("سفر به ماه", Screens.text(d, "txtNameFa"));
    }

    @Test
    public void castLinkBookmarksTheLinkedCast() throws Exception {
        d = Device.start(true);
        Screens.openLink(d, "https://streaming.example/cast/301");
        assertEquals("سارا احمدی", Screens.text(d, "txtCastName"));
        d.step("tap imgBookmark");
        // The link's id decides what is bookmarked: 301 here, against 302 from the cast row.
        assertEquals(Collections.singletonList("1:cast:301"), Seed.favorites(d.backend()));
    }
}
