/*
 * Inflates every layout file found in the module's layout resource folder inside a fully started
 * SettingActivity. Each file name is mapped by reflection to its generated R.layout id. A runtime
 * failure is reported with the layout's name. A final count of at least 120 files keeps a wrong or
 * nearly empty folder from passing.
 */
package ir.cyverio.kanape;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import ir.cyverio.kanape.ui.setting.SettingActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each layout is its own screen part: every one inflates in a Hilt activity of the app, as the screens host them. */
    @Test
    public void everyLayoutInflates() throws Exception {
        // setup() takes the activity through its whole start, so the inflater carries the app
        // theme and the Hilt activity the layouts expect.
        FragmentActivity context = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LayoutInflater inflater = context.getLayoutInflater();
        // The path is relative to the working directory, so the test must run from the module
        // root. If the folder is absent, list() returns null and the loop throws.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // The FrameLayout lends parent layout params without attaching the view (false),
                // as a list or screen parent would.
                assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false));
            } catch (RuntimeException e) {
                // Only runtime failures, such as an inflate error, are wrapped, so the report
                // names the layout that broke.
                throw new AssertionError("layout " + name, e);
            }
        }
        assertTrue(files.length >= 120);
    }
}
