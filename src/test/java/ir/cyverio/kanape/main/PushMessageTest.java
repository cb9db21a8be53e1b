/*
 * Tests one push message end to end: a push with a title, a body and a movie link posts exactly
 * one notification, whose RemoteViews are inflated to read the shown title and text. Tapping the
 * notification must land on the movie screen with the id taken from the link's path, 102 here.
 */
package ir.cyverio.kanape.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import stubs.device.Device;

/** J30: a push message shows its notification; tapping it opens MainActivity, which routes the message's link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushMessageTest {
    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void pushShowsNotificationAndItsTapOpensTheLinkedMovie() throws Exception {
        device = Device.start();
        device.pass(4000);
        // Steps.push wraps the title, body and link in the JSON payload and returns the device's
        // "push ..." step string.
        device.step(Steps.push("فیلم تازه", "شب‌های شهر را ببینید", "https://streaming.example/movies/102"));
        device.pass(1500);

        List<Notification> posted = Steps.posted();
        assertEquals(1, posted.size());
        Application app = RuntimeEnvironment.getApplication();
        // contentView is a RemoteViews; apply inflates it into real views under a throwaway
        // FrameLayout so the text views can be read.
        View shown = posted.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("فیلم تازه", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("شب‌های شهر را ببینید", ((TextView) shown.findViewById(R.id.text)).getText().toString());

        device.step("notification");
        device.pass(1500);
        assertEquals(MovieDetailActivity.class, device.activity().getClass());
        // The default of 0 makes a missing movieId extra fail the check.
        assertEquals(102, device.activity().getIntent().getIntExtra("movieId", 0));
    }
}
