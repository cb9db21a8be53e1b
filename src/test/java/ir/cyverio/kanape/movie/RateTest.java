/*
 * Under Robolectric on a 360x640dp xhdpi screen, opens a title from home and checks its like
 * count, then taps like and dislike in turn, checking the shown counts and that each tapped button
 * ends up disabled.
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.device.Device;

/** J13: like, then dislike; the screen shows the counts the server answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void likeThenDislikeShowTheNewCounts() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        assertEquals("7", Screens.text(d, "txt_like_count"));
        d.step("tap ic_like");
        assertEquals("8", Screens.text(d, "txt_like_count"));
        assertFalse(d.find("ic_like").isEnabled());
        d.step("tap ic_dislike");
        // Changing the vote to a dislike takes the earlier like back, so the like count returns
        // from 8 to 7.
        assertEquals("7", Screens.text(d, "txt_like_count"));
        assertEquals("4", Screens.text(d, "txt_dislike_count"));
        assertFalse(d.find("ic_dislike").isEnabled());
    }
}
