/*
 * Tests the search screen opened from the main screen's search bar. Each test types into edtSearch
 * and waits for the debounced request. It reads the grid through its GridLayoutManager and
 * adapter, and titleAt finds a cell's title whatever kind of item the cell holds. Tapping a title
 * must open that item's detail screen with its id. Sorting must reorder the first results, an
 * unmatched text must show the empty message, and a failed first search must not leave a loading
 * overlay behind.
 */
package ir.cyverio.kanape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.ui.cast.CastActivity;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.device.Device;

/** J9: search from the main screen: debounced text, 3-column grid with paging, sort options, taps open the item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private Device device;

    /**
     * Every test begins on the search screen with the results it shows before any text is typed:
     * one page of 10 items.
     */
    @Before
    public void openSearch() throws Exception {
        device = Device.start();
        device.pass(4000);
        device.step("tap layout_search");
        device.pass(2000);
    }

    @After
    public void stop() {
        device.stop();
    }

    private RecyclerView grid() {
        // The grid is found by its view id name.
        return (RecyclerView) device.find("recyclerViewSearch");
    }

    /** The title shown in the grid cell at this position (movie/series, game or cast cell). */
    private String titleAt(int position) {
        // findViewByPosition returns only cells that are laid out, so titleAt is used only for the
        // first positions, 0 and 1.
        View cell = grid().getLayoutManager().findViewByPosition(position);
        // Movie/series, game and cast cells each use a different title id; the first id the cell
        // contains wins, and null means none of them matched.
        for (int id : new int[]{R.id.txt_view_title, R.id.txt_game_title, R.id.txt_cast_name}) {
            TextView t = cell.findViewById(id);
            if (t != null) return t.getText().toString();
        }
        return null;
    }

    private void search(String text) throws Exception {
        device.step("type edtSearch " + text);
        // Waits 2500 ms after typing so the debounced search has run and its results are in the
        // grid.
        device.pass(2500);
    }

    @Test
    public void typedTextIsSearchedOnceTypingStopsAndGridPagesAndOpensItems() throws Exception {
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        // The first page holds 10 items; scrolling to the last one, position 9, loads the next
        // page and brings the total to 17.
        assertEquals(10, grid().getAdapter().getItemCount());
        grid().smoothScrollToPosition(9);
        device.pass(1500);
        assertEquals(17, grid().getAdapter().getItemCount());

        // typed quickly, only the last text is searched
        device.step("type edtSearch ا");
        search("سفر به");
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals("سفر به ماه", titleAt(0));
        // Results are tapped by their shown title.
        device.step("tap سفر به ماه");
        assertEquals(MovieDetailActivity.class, device.activity().getClass());
        assertEquals(101, device.activity().getIntent().getIntExtra("movieId", 0));
    }

    @Test
    public void eachKindOfResultOpensItsScreen() throws Exception {
        search("کارآ");
        device.step("tap کارآگاه");
        assertEquals(SeriesDetailActivity.class, device.activity().getClass());
        assertEquals(202, device.activity().getIntent().getIntExtra("seriesId", 0));
        device.pass(1500);
        device.step("back");
        search("مسابقه");
        device.step("tap مسابقه سرعت");
        assertEquals(GameDetailActivity.class, device.activity().getClass());
        assertEquals(502, device.activity().getIntent().getIntExtra("gameId", 0));
        device.pass(1500);
        device.step("back");
        search("مریم");
        device.step("tap مریم رضایی");
        assertEquals(CastActivity.class, device.activity().getClass());
        assertEquals(303, device.activity().getIntent().getIntExtra("CAST_ID", 0));
    }

    /**
     * Opens the sort menu, picks an option by id, then checks the sort label and the first two
     * titles, with the label as the failure message.
     */
    private void sortBy(String option, String label, String first, String second) throws Exception {
        device.step("tap lyt_sort_type");
        device.step("tap " + option);
        device.pass(1500);
        assertEquals(label, ((TextView) device.find("txtSortType")).getText().toString());
        assertEquals(label, first, titleAt(0));
        assertEquals(label, second, titleAt(1));
    }

    @Test
    public void sortOptionsOrderTheResults() throws Exception {
        // Most viewed is the sort the screen starts with.
        assertEquals("پربازدیدترین", ((TextView) device.find("txtSortType")).getText().toString());
        assertEquals("خانه کنار دریا", titleAt(0));
        sortBy("txt_least_view", "کم‌بازدیدترین", "به‌زودی: طوفان", "پیتر براون");
        sortBy("txt_newest", "جدیدترین", "به‌زودی: طوفان", "اکران ویژه");
        sortBy("txt_oldest", "قدیمی‌ترین", "سارا احمدی", "جان اسمیت");
        sortBy("txt_most_view", "پربازدیدترین", "خانه کنار دریا", "اکران ویژه");
    }

    @Test
    public void textThatMatchesNothingSaysSo() throws Exception {
        // A text that matches nothing empties the grid and shows the no-item text.
        search("zzzz");
        assertEquals(0, grid().getAdapter().getItemCount());
        assertTrue(device.screen(), device.screen().contains("#txtNoItem \"موردی یافت نشد\""));
    }

    @Test
    public void aFailedFirstSearchLeavesNoLoadingOverTheScreen() throws Exception {
        // Back returns to the main screen, and the backend is stopped so the reopened screen's
        // first search request fails; no fragment tagged "Loading" may remain afterwards.
        device.step("back");
        device.backend().stop();
        device.step("tap layout_search");
        device.pass(2000);
        assertNull(((FragmentActivity) device.activity()).getSupportFragmentManager().findFragmentByTag("Loading"));
    }
}
