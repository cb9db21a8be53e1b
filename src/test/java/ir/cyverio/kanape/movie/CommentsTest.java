/*
 * Follows one comment through its whole life on title 103. It is posted with the spoiler flag and
 * must be hidden behind the spoiler cover until revealed. It is then liked, and a reply that
 * refers to it by id is sent. Last it is deleted, which empties the list. Each step is checked
 * against both the screen and the backend's stored comment lines, and the test assigns d for
 * stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/** J16: on the detail screen a user posts a comment with the spoiler flag, likes it, replies to it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentsTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void commentIsPostedLikedRepliedAndDeleted() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        d.step("type edtTxtComment فیلم خوبی بود");
        d.step("tap checkBoxSpoil");
        d.step("tap imgSend");
        assertEquals("نظر شما پس از تایید منتشر خواهد شد", ShadowToast.getTextOfLatestToast());
        // The comment id is the first space-separated token of the stored line, and it is used
        // both for the full-line check and for the reply's link.
        String id = Seed.comments(d.backend()).get(0).split(" ")[0];
        // The stored line must hold id, 0, the text, spoil:1 from the checked box and likes:0.
        assertEquals(id + " 0 فیلم خوبی بود spoil:1 likes:0", Seed.comments(d.backend()).get(0));

        d.step("back");
        d.step("tap آخرین ایستگاه");
        // The title is reopened so the list is loaded again and shows the posted comment.
        d.pass(1500);
        assertEquals("فیلم خوبی بود", Screens.text(d, "txtViewComment"));
        assertEquals(View.VISIBLE, Screens.view(d, "relativeLayoutSpoilComment").getVisibility());
        d.step("tap btnReading");
        // btnReading hides the spoiler cover over the comment.
        assertEquals(View.GONE, Screens.view(d, "relativeLayoutSpoilComment").getVisibility());

        d.step("tap imgViewLikeUnselected");
        assertEquals("1", Screens.text(d, "txtViewLikeCount"));
        // The like raises the count to 1 on screen and in the stored line.
        assertTrue(Seed.comments(d.backend()).get(0).endsWith("likes:1"));

        d.step("tap imgViewReply");
        // The reply bar quotes the comment being answered.
        assertEquals("فیلم خوبی بود", Screens.text(d, "txtReplayComment"));
        d.step("type edtTxtComment موافقم");
        d.step("tap imgSend");
        List<String> comments = Seed.comments(d.backend());
        assertEquals(2, comments.size());
        // The reply is a second stored line that carries the parent id, surrounded by spaces,
        // before its text.
        assertTrue(comments.get(1), comments.get(1).contains(" " + id + " موافقم "));
        // Sending the reply closes the reply bar.
        assertEquals(View.GONE, Screens.view(d, "relativeLayoutReply").getVisibility());

        d.step("tap imgViewDelete");
        // Delete marks the first stored line as deleted.
        assertTrue(Seed.comments(d.backend()).get(0).endsWith(" deleted"));
        // The list shows no comments afterwards.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) d.find("recyclerViewComment")).getAdapter().getItemCount());
    }
}
