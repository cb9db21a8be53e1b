package ir.cyverio.kanape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.device.Device;

/** J7: the home page shows its sections; taps on banners, cards and "all" open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void homeShowsItsSectionsAndTapsOpenTheirScreens() throws Exception {
        device = Device.start();
        device.pass(4000);
        RecyclerView rows = (RecyclerView) device.find("recyclerViewMain");
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            device.pass(100);
            seen.append(device.screen());
        }
        // category rows, the collection, the game row, the cast row with its people
        for (String shown : new String[]{"پربازدیدها", "تازه‌ها", "خانوادگی", "مجموعه تابستانی", "پازل رنگ", "ستاره‌ها", "سارا احمدی"})
            assertTrue(shown, seen.toString().contains(shown));

        // the quad banner's link is routed to the movie it names
        rows.scrollToPosition(2);
        device.pass(300);
        device.step("tap img_view");
        assertEquals(MovieDetailActivity.class, device.activity().getClass());
        assertEquals(104, device.activity().getIntent().getIntExtra("movieId", 0));
        device.pass(1500);
        device.step("back");
        // a card of the special category opens its series
        rows.scrollToPosition(1);
        device.pass(300);
        device.step("tap خانه کنار دریا");
        assertEquals(SeriesDetailActivity.class, device.activity().getClass());
        assertEquals(201, device.activity().getIntent().getIntExtra("seriesId", 0));
        device.pass(1500);
        device.step("back");
        // "all" opens the category with its own sort
        device.step("tap txt_view_category_special_all");
        Activity all = device.activity();
        assertEquals(CategoryItemActivity.class, all.getClass());
        assertEquals(11, all.getIntent().getIntExtra("CATEGORY_ID", 0));
        assertEquals("visit_count", all.getIntent().getStringExtra("ITEM_SORT"));
        assertEquals("DESC", all.getIntent().getStringExtra("SORT_TYPE"));
        device.pass(1500);
        device.step("back");
        // and so does "all" of a normal category row
        rows.scrollToPosition(4);
        device.pass(300);
        rows.getLayoutManager().findViewByPosition(4).findViewById(R.id.txt_view_all).performClick();
        device.pass(300);
        all = device.activity();
        assertEquals(12, all.getIntent().getIntExtra("CATEGORY_ID", 0));
        assertEquals("created_date", all.getIntent().getStringExtra("ITEM_SORT"));
        assertEquals("DESC", all.getIntent().getStringExtra("SORT_TYPE"));
    }
}
