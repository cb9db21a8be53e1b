package ir.cyverio.kanape.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** Category pages: the sort reaches the backend, and scrolling to the end loads the next page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRulesTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    @Test
    public void categoryLinkWithoutSortListsByImdbRank() throws Exception {
        d = Device.start();
        d.pass(4000);
        Lists.openLink(d, "https://streaming.example/category/12");
        assertEquals(CategoryItemActivity.class, d.activity().getClass());
        // the backend's own order for category 12 is created_date, which would put "به‌زودی: طوفان" first
        List<String> titles = Lists.titles(d);
        assertEquals("خانه کنار دریا", titles.get(0));
        assertEquals("آخرین ایستگاه", titles.get(5));
    }

    @Test
    public void categoryListLoadsTheNextPageAtItsEnd() throws Exception {
        d = Device.start();
        Seed.addTitles(d.backend(), 14, 9100, 15);
        d.pass(4000);
        Lists.openLink(d, "https://streaming.example/category/14");
        assertEquals(15, Lists.titles(d).size());
        Lists.scrollToEnd(d);
        List<String> titles = Lists.titles(d);
        assertEquals(18, titles.size());
        assertEquals("راز جنگل", titles.get(17));
    }

    @Test
    public void chipLoadMoreUsesTheChipSort() throws Exception {
        d = Device.start();
        Seed.addTitles(d.backend(), 12, 9200, 7);
        d.pass(4000);
        Lists.openLink(d, "https://streaming.example/page/79");
        String screen = d.screen();
        assertTrue(screen, screen.contains("fragment CategoryPageFragment") && screen.contains("\"پربازدیدها\"") && screen.contains("\"خانوادگی\""));
        d.step("tap تازه‌ها");
        d.pass(1000);
        assertEquals(10, Lists.titles(d).size());
        Lists.scrollToEnd(d);
        // page 2 in created_date order holds the four oldest; any other sort repeats page-1 titles and misses one
        List<String> titles = Lists.titles(d);
        assertEquals(14, titles.size());
        assertEquals("آخرین ایستگاه", titles.get(13));
    }
}
