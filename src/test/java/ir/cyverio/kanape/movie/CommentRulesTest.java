/*
 * Covers the comment paths that must refuse or hold: an empty send, like and reply while logged
 * out, delete on another user's comment, and leaving a title right after opening it. It also
 * checks that a second page loads at the end of the list. Comments by another user are seeded per
 * test through Seed.commentsByAnother, and each test assigns d for stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/** Comment error paths and rules: empty text, logged-out actions, others' comments, paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentRulesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        d.step("tap imgSend");
        // Sending an empty box stores nothing on the backend.
        assertTrue(Seed.comments(d.backend()).isEmpty());
        // The approval toast must not appear.
        assertNotEquals("نظر شما پس از تایید منتشر خواهد شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutUserIsAskedToLogInBeforeLikingOrReplying() throws Exception {
        d = Device.start();
        Seed.commentsByAnother(d.backend(), "movie", 103, 1);
        Screens.openFromHome(d, "آخرین ایستگاه");
        d.step("tap imgViewLikeUnselected");
        // A logged-out like shows the login prompt on screen.
        assertTrue(d.screen().contains("ابتدا وارد شوید"));
        d.step("tap imgViewReply");
        // Replying while logged out must not open the reply bar.
        assertEquals(View.GONE, Screens.view(d, "relativeLayoutReply").getVisibility());
        assertEquals("0", Screens.text(d, "txtViewLikeCount"));
        // The like count stays 0 on screen and in the stored comment line.
        assertTrue(Seed.comments(d.backend()).get(0).endsWith("likes:0"));
    }

    @Test
    public void othersCommentsOfferNoDelete() throws Exception {
        d = Device.start(true);
        Seed.commentsByAnother(d.backend(), "movie", 103, 1);
        Screens.openFromHome(d, "آخرین ایستگاه");
        View row = ((RecyclerView) d.find("recyclerViewComment")).getChildAt(0);
        // Row 0 is the seeded comment by another user, so its delete icon must be gone.
        assertEquals(View.GONE, row.findViewById(ir.cyverio.kanape.R.id.imgViewDelete).getVisibility());
    }

    @Test
    public void leavingTheTitleAtOnceDoesNotCrash() throws Exception {
        d = Device.start(true);
        d.pass(4000);
        d.step("tap مشاهده همه");
        d.pass(1000);
        d.step("tap آخرین ایستگاه");
        d.pass(300);
        d.step("back");
        // The title is left 300 ms after the tap, then 1500 ms pass so the delayed focus fires
        // after the screen is gone. The test only checks that the list is still shown.
        d.pass(1500); // past the comment box's delayed focus
        assertTrue(d.screen(), d.screen().contains("آخرین ایستگاه"));
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() throws Exception {
        d = Device.start(true);
        Seed.commentsByAnother(d.backend(), "movie", 103, 12);
        Screens.openFromHome(d, "آخرین ایستگاه");
        RecyclerView list = (RecyclerView) d.find("recyclerViewComment");
        // Twelve comments are seeded, and the first page loads ten.
        assertEquals(10, list.getAdapter().getItemCount());
        Screens.swipeUp(list);
        d.pass(1500);
        // Swiping to the end loads the remaining two, for twelve in all.
        assertEquals(12, list.getAdapter().getItemCount());
        // getChildAt counts attached child views, not adapter positions, so this needs all twelve
        // rows laid out. The last one must hold the text "نظر 1".
        assertEquals("نظر 1", ((android.widget.TextView) list.getChildAt(11).findViewById(ir.cyverio.kanape.R.id.txtViewComment)).getText().toString());
    }
}
