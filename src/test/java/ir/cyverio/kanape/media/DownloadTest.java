/*
 * Follows one episode download from choosing a quality to deleting it. The quality dialog must
 * list 480 and 720, with their sizes, but never 240. The chosen 720 must become the one completed
 * download, whose request holds the series' HLS master playlist and only the 720p variant's stream
 * key. Playing it offline must use that same URI and those same keys and still expose the English
 * WebVTT subtitle track. Deleting it must empty both the list and the index.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.StreamKey;
import ir.cyverio.kanape.ui.download.DownloadActivity;
import ir.cyverio.kanape.ui.download.OfflineExoPlayerActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Device;

/**
 * J19: an episode's download button offers the qualities of its HLS playlist; the chosen one is downloaded by the
 * DownloadManager, listed, played offline from the download and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void chosenQualityDownloadsPlaysOfflineAndIsDeleted() throws Exception {
        // Registers an H.264 decoder before the app starts, so the players pick video tracks.
        Media.h264Decoder();
        d = Media.openSeries();
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "layout_download");
        d.pass(4000);
        String screen = d.screen();
        // The dialog lists each quality as its size followed by its height.
        assertTrue(screen, screen.contains("RadioButton #\" (257.5 MB)  480\"") && screen.contains("RadioButton #\" (600.8 MB)  720\""));
        assertTrue(screen, !screen.contains("  240\"")); // 240p is never offered

        d.step("tap (600.8 MB)  720");
        d.pass(5000);
        assertEquals(DownloadActivity.class, d.activity().getClass());
        List<Download> downloads = Media.downloads();
        assertEquals(1, downloads.size());
        Download download = downloads.get(0);
        // The download points at title 2101's master playlist on the backend that the device uses.
        assertEquals(d.backend().baseUrl() + "hls/2101/master.m3u8", download.request.uri.toString());
        List<Integer> variants = new ArrayList<>();
        // Keys in group 0 are the playlist's video variants; track index 2 is the 720p one.
        for (StreamKey k : download.request.streamKeys) if (k.groupIndex == 0) variants.add(k.trackIndex);
        assertEquals("[2]", variants.toString()); // the 720p variant alone
        // The download has already completed within the 5000 ms waited after the tap.
        assertEquals(Download.STATE_COMPLETED, download.state);
        screen = d.screen();
        assertTrue(screen, screen.contains("#tv_download_vid_title \"خانه کنار دریا فصل 1  قسمت  1\""));
        assertTrue(screen, screen.contains("#tv_downloaded_status \"دانلود شده\"") && screen.contains("\"100%\""));

        // Tapping the listed title opens the offline player.
        d.step("tap خانه کنار دریا فصل 1  قسمت  1");
        d.pass(3000);
        assertEquals(OfflineExoPlayerActivity.class, d.activity().getClass());
        com.google.android.exoplayer2.MediaItem.PlaybackProperties played = Media.player(d).getCurrentMediaItem().playbackProperties;
        assertEquals(download.request.uri, played.uri);
        assertEquals(download.request.streamKeys, played.streamKeys); // from the download, not the whole stream
        // The English WebVTT subtitle track is offered from the downloaded stream.
        assertTrue(PlayTest.hasTrack(Media.player(d).getCurrentTrackGroups(), "text/vtt", "en"));

        // Back leaves the player for the downloads list, where the overflow menu offers delete.
        d.step("back");
        d.step("tap img_overflow");
        d.step("tap ll_delete_download");
        d.pass(2000);
        assertTrue(d.screen(), d.screen().contains("#txt_view_downloads"));
        assertEquals(0, Media.downloads().size());
    }
}
