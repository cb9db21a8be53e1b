package ir.cyverio.kanape.browse;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import ir.cyverio.kanape.models.response.Item;
import ir.cyverio.kanape.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import stubs.device.Device;

/** What the browse tests read: the titles a category list holds, a link opened as a notification tap opens it, a scroll to the end. */
final class Lists {
    private Lists() {
    }

    static List<String> titles(Device d) {
        RecyclerView list = (RecyclerView) d.find("recyclerViewMovies");
        List<String> titles = new ArrayList<>();
        for (Object item : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) titles.add(((Item) item).getTitleFa());
        return titles;
    }

    static void openLink(Device d, String url) throws Exception {
        Activity a = d.activity();
        a.startActivity(new Intent(a, MainActivity.class).putExtra("url", url));
        d.pass(4000);
    }

    static void scrollToEnd(Device d) throws Exception {
        ((RecyclerView) d.find("recyclerViewMovies")).fling(0, 30000);
        d.pass(3000);
    }
}
