/*
 * Bookmarks title 103 from its detail screen with a logged-in device, then removes it with a
 * second tap on the same icon. After each tap the backend's favourites and the latest toast are
 * checked. The test assigns d for stop().
 */
package ir.cyverio.kanape.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.Seed;
import stubs.device.Device;

/** J12: a logged-in user bookmarks a title and takes the bookmark back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookmarkTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void bookmarkIsAddedAndRemoved() throws Exception {
        d = Device.start(true);
        Screens.openFromHome(d, "آخرین ایستگاه");
        d.step("tap ic_bookmark");
        // A title favourite is stored as user, kind and id, "1:movie:103". The toast is matched by
        // a substring, so only that word of the message is fixed.
        assertEquals(Collections.singletonList("1:movie:103"), Seed.favorites(d.backend()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("اضافه"));
        d.step("tap ic_bookmark");
        // The second tap empties the favourites.
        assertTrue(Seed.favorites(d.backend()).isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("حذف"));
    }
}
