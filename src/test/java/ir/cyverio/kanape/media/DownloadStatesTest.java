/*
 * Tests one download kept running long enough to act on. A logged-in user starts an episode
 * download and lands on the downloads list. Pausing, resuming and deleting are each checked in two
 * places: the state in the DownloadManager's index and the status text and button shown in the
 * list. The steps run in order, because each one acts on the state the step before it left.
 */
package ir.cyverio.kanape.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.offline.Download;
import ir.cyverio.kanape.ui.download.DownloadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** The downloads list's state changes on a download still running: pause, resume, delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadStatesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void runningDownloadPausesResumesAndIsDeleted() throws Exception {
        d = Device.start(true);
        // Sets title 2101's movie_length so the download is still downloading while the pause and
        // play buttons are tapped.
        Seed.titleField(d.backend(), 2101, "movie_length", 300_000); // 10000 segments: long enough to act on
        Media.openSeries(d);
        Media.tapIn(d, Media.card(d, "قسمت اول: بازگشت"), "layout_download");
        d.pass(4000);
        // Quality options are tapped by their label, whose size reflects the long length set
        // above.
        d.step("tap (41.9 GB)  480");
        d.pass(1500);
        assertEquals(DownloadActivity.class, d.activity().getClass());
        // The state is read from the DownloadManager's index, not from the screen.
        assertEquals(Download.STATE_DOWNLOADING, Media.downloads().get(0).state);
        assertTrue(d.screen(), d.screen().contains("#tv_downloaded_status \"در حال دانلود\""));

        // Pausing gives STATE_STOPPED, the stopped status text and the play button in place of
        // pause.
        d.step("tap img_pause");
        d.pass(1500);
        assertEquals(Download.STATE_STOPPED, Media.downloads().get(0).state);
        assertTrue(d.screen(), d.screen().contains("#tv_downloaded_status \"متوقف شده\"") && d.screen().contains("#img_play"));

        // Play resumes the same download back to STATE_DOWNLOADING, with the pause button shown
        // again.
        d.step("tap img_play");
        d.pass(1500);
        assertEquals(Download.STATE_DOWNLOADING, Media.downloads().get(0).state);
        assertTrue(d.screen(), d.screen().contains("#tv_downloaded_status \"در حال دانلود\"") && d.screen().contains("#img_pause"));

        // Delete sits behind the overflow menu; afterwards the index is empty and the list shows
        // its empty-state view.
        d.step("tap img_overflow");
        d.step("tap ll_delete_download");
        d.pass(2000);
        assertEquals(0, Media.downloads().size());
        assertTrue(d.screen(), d.screen().contains("#txt_view_downloads"));
    }
}
