/*
 * Opens title details two ways and checks what they show. A home slide must lead to title 101 with
 * its name, IMDb text, genres, cast with roles, awards, similar titles and a share link. A direct
 * link to title 103 must show the seeded countries and a comment. A separate test recreates the
 * activity over the awards and checks they still open. Each test assigns d for stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.Seed;
import stubs.device.Device;

/** J11: a home slide or a link opens the title's details with cast, genres, awards, similar titles and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MovieDetailsTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void homeSlideOpensTheTitleWithItsDetails() throws Exception {
        d = Device.start();
        d.pass(4000);
        // The slider's image is tapped after the home screen has loaded, and it must lead to title
        // 101.
        Screens.tap(d.find("iv_auto_image_slider"));
        d.pass(2000);
        assertEquals(MovieDetailActivity.class, d.activity().getClass());
        assertEquals("سفر به ماه", Screens.text(d, "txtNameFa"));
        assertEquals("imdb 7.4", Screens.text(d, "txtImdb"));
        assertEquals(2, ((RecyclerView) d.find("recyclerView_genres")).getAdapter().getItemCount());
        // Two genres and three cast rows are expected, and the role text shown is the director's.
        assertEquals(3, ((RecyclerView) d.find("recyclerView_cast")).getAdapter().getItemCount());
        assertEquals("کارگردان", Screens.text(d, "txt_cast_role"));
        assertEquals(View.VISIBLE, Screens.view(d, "layout_awards").getVisibility());
        assertEquals(View.GONE, Screens.view(d, "layout_coming_soon").getVisibility());
        assertTrue(((RecyclerView) d.find("recyclerView_recommend")).getAdapter().getItemCount() > 0);
        d.step("tap ic_share");
        Intent share = d.outside().get(d.outside().size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's wrapped intent must carry a share text ending with the title path
        // movies/101.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("movies/101"));
    }

    @Test
    public void awardsOpenAgainAfterTheScreenIsRecreatedOverThem() throws Exception {
        d = Device.start();
        Screens.openLink(d, "https://streaming.example/movies/101");
        d.step("tap layout_awards");
        // The activity is recreated while the awards are open. Tapping again afterwards must still
        // fill the awards list.
        d.activity().recreate();
        d.pass(2000);
        d.step("tap layout_awards");
        assertTrue(((RecyclerView) d.find("awards_list")).getAdapter().getItemCount() > 0);
    }

    @Test
    public void linkOpensTheTitleWithItsComments() throws Exception {
        d = Device.start();
        Seed.commentsByAnother(d.backend(), "movie", 103, 1);
        // The country field becomes two codes. The screen must show them mapped to names and
        // joined with a hyphen, in the seeded order.
        Seed.titleField(d.backend(), 103, "country", new String[] {"GB", "US"});
        Screens.openLink(d, "https://streaming.example/movies/103");
        assertEquals(MovieDetailActivity.class, d.activity().getClass());
        assertEquals("آخرین ایستگاه", Screens.text(d, "txtNameFa"));
        assertEquals("انگلستان-آمریکا", Screens.text(d, "txtCountry"));
        assertEquals("نظر 1", Screens.text(d, "txtViewComment"));
    }
}
