/*
 * Tests one player rule at a time, and each test first starts the first episode through play().
 * The rules are the source class chosen by file extension, the bitrate cap per chosen quality, and
 * subtitle colour parsing with a saved style. The last two are a zero progress interval and
 * resuming after the activity is stopped and restarted. play() stores the device in d, which
 * stop() ends after every test. The card helper reads a CardView's background colour inside a list
 * row.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** The rules the player rests on: source type by extension, the quality choice, subtitle colours, the progress interval. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {
    /**
     * Set only by play(), so every test must call it before stop() runs.
     */
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    /**
     * Takes an already started device so a test can seed the backend before playback, as the
     * zero-interval test does. Playback is then expected to have reached PlayerActivity.
     */
    private void play(Device device) throws Exception {
        d = Media.openSeries(device);
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "relative_layout_play");
        d.pass(6000);
        assertEquals(PlayerActivity.class, d.activity().getClass());
    }

    @Test
    public void sourceTypeFollowsTheLastPathSegment() throws Exception {
        play(Device.start(true));
        // buildMediaSource is private and reached by reflection. Renaming it or changing its
        // single Uri parameter makes getDeclaredMethod throw NoSuchMethodException.
        Method build = PlayerActivity.class.getDeclaredMethod("buildMediaSource", Uri.class);
        build.setAccessible(true);
        String base = d.backend().baseUrl();
        // The class is expected to follow the last path segment's extension: .mp4 and .mp3 give
        // ProgressiveMediaSource, .m3u8 gives HLS and .mpd gives DASH.
        assertTrue(build.invoke(d.activity(), Uri.parse(base + "v/movie.mp4")) instanceof ProgressiveMediaSource);
        assertTrue(build.invoke(d.activity(), Uri.parse(base + "v/song.mp3")) instanceof ProgressiveMediaSource);
        assertTrue(build.invoke(d.activity(), Uri.parse(base + "hls/2101/master.m3u8")) instanceof HlsMediaSource);
        assertTrue(build.invoke(d.activity(), Uri.parse(base + "v/manifest.mpd")) instanceof DashMediaSource);
    }

    @Test
    public void chosenQualityCapsTheBitrate() throws Exception {
        play(Device.start(true));
        Media.controls(d);
        d.step("tap img_setting");
        d.step("tap 480");
        DefaultTrackSelector.Parameters p = ((DefaultTrackSelector) Media.player(d).getTrackSelector()).getParameters();
        // Choosing 480 caps maxVideoBitrate at that variant's bandwidth of 1,200,000 bits per
        // second.
        assertEquals(1_200_000, p.maxVideoBitrate); // the 480p variant's bandwidth
        // The highest bitrate under the cap is forced, so adaptive selection cannot drop below the
        // chosen quality.
        assertTrue(p.forceHighestSupportedBitrate);
        d.step("tap 720");
        // A later choice replaces the cap: picking 720 raises it to 2,800,000 rather than keeping
        // the lower value.
        assertEquals(2_800_000, ((DefaultTrackSelector) Media.player(d).getTrackSelector()).getParameters().maxVideoBitrate);
    }

    @Test
    public void subtitleColoursAreParsedAndTheChosenStyleIsSaved() throws Exception {
        play(Device.start(true));
        Media.controls(d);
        d.step("tap imgSubtitle");
        RecyclerView styles = (RecyclerView) d.find("recyclerViewSubtitleColor");
        // findViewHolderForAdapterPosition returns null for rows not laid out, so rows 1 and 2
        // must be on screen for itemView to be read.
        View second = styles.findViewHolderForAdapterPosition(1).itemView; // "(255, 235, 59, 1)" on "(0, 0, 0, 0.5)"
        assertEquals(Color.argb(255, 255, 235, 59), card(second, "cardLayoutInSide"));
        // Alpha is taken as the fraction times 255 with the remainder dropped: 0.5 × 255 = 127.5
        // gives 127, and 0.8 × 255 = 204 below.
        assertEquals(Color.argb(127, 0, 0, 0), card(second, "cardLayoutOutSide")); // alpha 0.5 -> 127
        View third = styles.findViewHolderForAdapterPosition(2).itemView; // "(0, 0, 0, 1)" on "(255, 255, 255, 0.8)"
        assertEquals(Color.argb(204, 255, 255, 255), card(third, "cardLayoutOutSide"));
        third.performClick();
        d.pass(1000);
        // Clicking the third style saves "1:2" for the seeded account, where the size-only change
        // in PlayTest gave "2:0".
        assertEquals("1:2", Seed.subtitleConfig(d.backend(), "09120000000"));
    }

    @Test
    public void intervalOfZeroSendsNoProgress() throws Exception {
        Device device = Device.start(true);
        Seed.watchInterval(device.backend(), 0);
        play(device);
        d.pass(5000);
        // Playback has gone past 5000 ms, which shows the player runs.
        assertTrue(Media.player(d).getCurrentPosition() >= 5000); // it plays
        // With interval 0 no periodic update is stored, so the only stored second is the 0 that
        // add-watch stored.
        assertEquals(0, Seed.watchedSecond(d.backend(), 2101)); // but only add-watch's second 0 was stored
    }

    @Test
    public void comingBackToThePlayerPlaysOnWithSubtitles() throws Exception {
        play(Device.start(true));
        android.app.Activity player = d.activity();
        android.app.Instrumentation home = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The lifecycle is driven by hand in the order Android uses when the app is left and
        // reopened: pause, stop, restart, start, resume.
        home.callActivityOnPause(player); // the user leaves the app, then comes back
        home.callActivityOnStop(player);
        home.callActivityOnRestart(player);
        home.callActivityOnStart(player);
        home.callActivityOnResume(player);
        d.pass(3000);
        // After resume the player must still be set to play and must still carry the English
        // WebVTT track.
        assertTrue(Media.player(d).getPlayWhenReady());
        assertTrue(PlayTest.hasTrack(Media.player(d).getCurrentTrackGroups(), "text/vtt", "en"));
    }

    /**
     * Resolves the view id by name through Media.id and returns the default colour of the card's
     * background ColorStateList.
     */
    private static int card(View item, String id) {
        return ((CardView) item.findViewById(Media.id(item, id))).getCardBackgroundColor().getDefaultColor();
    }
}
