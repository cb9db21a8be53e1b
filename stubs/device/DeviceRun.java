// Stand-in for the device, run from the command line: plays the steps of a file (-Dsteps=FILE, or
// -Dsteps="step; step") on the app started from its launcher; after each it prints the screen and saves a PNG.
package stubs.device;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceRun {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "wait 3000; quit");
        List<String> lines = new File(steps).isFile() ? Files.readAllLines(Paths.get(steps))
                : Arrays.asList(steps.split(";"));
        Device device = Device.start();
        try {
            device.show("start");
            for (String raw : lines) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.equals("quit")) break;
                try {
                    device.step(line);
                } catch (RuntimeException e) {
                    System.out.println("!! " + e.getMessage());
                }
                device.show(line);
            }
        } finally {
            device.stop();
        }
    }
}
