/*
 * Plays the first episode of a series from start to end and checks each step in order. The episode
 * is opened from the series screen. The player's HLS stream and merged English WebVTT track are
 * checked. The quality and subtitle lists are read from the settings screen. A subtitle cue, a
 * saved subtitle size and the stored progress are asserted. Last, the episodes dialog opens a
 * locked third episode. The test assigns d, and the @After method stops that device. The static
 * helpers cues and hasTrack read player state, and PlayerRulesTest reuses hasTrack.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/**
 * J18: an episode plays: the player is prepared with add-watch's HLS stream and the WebVTT subtitles; the settings
 * list qualities, voices and subtitles; a subtitle size is saved; progress reaches the backend; the episodes dialog
 * opens another episode.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Assigned at the start of the test and read by stop() after it.
     */
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void episodePlaysWithSettingsAndProgress() throws Exception {
        d = Device.start(true);
        // A watch interval of 5 is seeded before playback starts, and the progress check near the
        // end depends on it.
        Seed.watchInterval(d.backend(), 5);
        Media.openSeries(d);
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "relative_layout_play");
        d.pass(6000);
        assertEquals(PlayerActivity.class, d.activity().getClass());
        assertTrue(d.screen(), d.screen().contains("#txt_view_name \"قسمت اول: بازگشت\""));

        SimpleExoPlayer player = Media.player(d);
        // The current media item must be the backend's HLS master playlist for episode 2101, so
        // the URI is built from baseUrl() rather than fixed.
        assertEquals(d.backend().baseUrl() + "hls/2101/master.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(hasTrack(player.getCurrentTrackGroups(), "text/vtt", "en")); // the side-loaded subtitle, merged

        Media.controls(d);
        d.step("tap img_setting");
        String screen = d.screen();
        // Each label is matched with its quotes and the rb_voices prefix, so the whole radio text
        // must match. The failure message carries the full screen dump.
        for (String label : new String[]{"\"Auto\"", "\"720\"", "\"480\"", "\"240\"", "\"Persian\""})
            assertTrue(label + "\n" + screen, screen.contains("#rb_voices " + label));
        d.step("tap imgSubtitle");
        screen = d.screen();
        assertTrue(screen, screen.contains("#rb_voices \"OFF\"") && screen.contains("#rb_voices \"English\""));
        d.step("tap English");
        // Seeks straight to 62 s; the cue asserted next is the one active at that point.
        player.seekTo(62_000); // dragged to the second cue
        d.pass(2000);
        // String.valueOf on the list gives bracketed, comma-separated cue texts. One active cue
        // reads as "[text]", and no cue would read "[]".
        assertEquals("[Episode 1: The Return (English) 2]", String.valueOf(cues(player))); // the backend's WebVTT
        Media.controls(d);
        d.step("tap imgSubtitle");
        d.step("tap بزرگ");
        d.pass(1000);
        // Choosing the size must be sent to the backend; the seeded account's stored subtitle
        // config must then read "2:0".
        assertEquals("2:0", Seed.subtitleConfig(d.backend(), "09120000000"));

        d.pass(6000);
        int second = Seed.watchedSecond(d.backend(), 2101);
        // The window 63 to 75 allows the 62 s seek plus the playback time passed since, at the
        // seeded 5-second interval.
        assertTrue("stored " + second, second >= 63 && second <= 75); // where it plays now, past the seek to 62 s

        Media.controls(d);
        d.step("tap series_setting");
        ViewGroup episodes = (ViewGroup) d.find("vgv_episodes");
        // The episodes dialog lists all 7 episodes of the season, not the six the series grid
        // shows.
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) episodes).getAdapter().getItemCount());
        // Child index 2 is the third episode (2103). The test expects its id in the player's
        // intent and the subscription-ended toast, because that episode is not free.
        episodes.getChildAt(2).performClick();
        d.pass(4000);
        assertEquals(2103, d.activity().getIntent().getIntExtra("movieId", 0));
        assertEquals("اشتراک شما به پایان رسیده", ShadowToast.getTextOfLatestToast()); // episode 3 is not free
    }

    /**
     * Converts each current Cue's text with String.valueOf, keeping the player's order. A cue with
     * null text would appear as "null".
     */
    static java.util.List<String> cues(SimpleExoPlayer player) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (com.google.android.exoplayer2.text.Cue c : player.getCurrentCues()) texts.add(String.valueOf(c.text));
        return texts;
    }

    /**
     * Only the first Format of each group is compared, on both sample MIME type and language. A
     * null language on the format gives false, not an exception, and an empty array returns false.
     */
    static boolean hasTrack(TrackGroupArray groups, String mime, String language) {
        for (int g = 0; g < groups.length; g++) {
            Format f = groups.get(g).getFormat(0);
            if (mime.equals(f.sampleMimeType) && language.equals(f.language)) return true;
        }
        return false;
    }
}
