/*
 * Presents a sort menu for search: each option navigates back to the search screen and stores its
 * sort field, direction and on-screen label in Hawk under ITEM_SORT, SORT_TYPE and SORT_TYPE_TEXT.
 * onCreateView inflates the layout, then onViewCreated captures the NavController into a static
 * field before wiring the click handlers, which all depend on it. The back arrow navigates without
 * writing anything, leaving earlier stored choices in place.
 */
package ir.cyverio.kanape.ui.main.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseFragment
import ir.cyverio.kanape.ui.main.home.MainViewModel

@Suppress("DEPRECATION")
class SortTypeFragment : BaseFragment<MainViewModel>(MainViewModel::class.java) {
    lateinit var customView: View

    companion object {
        /**
         * Static, so it outlives the fragment and holds the controller from the latest
         * onViewCreated. Reading it before any view has been created throws, because it is
         * lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var navController: NavController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        customView =
            inflater.inflate(R.layout.fragment_sort, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setOnClickListener, since every handler it installs navigates through
        // this field.
        navController = Navigation.findNavController(view)
        setOnClickListener()
    }

    private fun setOnClickListener() {

        requireView().findViewById<AppCompatImageView>(R.id.img_view_back)
            .setOnClickListener {
                navController.navigate(R.id.action_sortTypeFragment_to_searchFragment)
            }
        // Each option pairs a field with a direction: oldest is created_date ASC, newest is
        // created_date DESC, most viewed is visit_count DESC, and least viewed is visit_count ASC.
        requireView().findViewById<AppCompatTextView>(R.id.txt_oldest)
            .setOnClickListener {
                navController.navigate(R.id.action_sortTypeFragment_to_searchFragment)
                Hawk.put("ITEM_SORT", "created_date")
                Hawk.put("SORT_TYPE", "ASC")
                // Saves the tapped option's displayed text as a CharSequence. The text is looked
                // up from the view again at click time rather than captured when the listener was
                // set.
                Hawk.put("SORT_TYPE_TEXT", requireView().findViewById<AppCompatTextView>(R.id.txt_oldest).text)
            }
        requireView().findViewById<AppCompatTextView>(R.id.txt_newest)
            .setOnClickListener {
                navController.navigate(R.id.action_sortTypeFragment_to_searchFragment)
                Hawk.put("ITEM_SORT", "created_date")
                Hawk.put("SORT_TYPE", "DESC")
                Hawk.put("SORT_TYPE_TEXT", requireView().findViewById<AppCompatTextView>(R.id.txt_newest).text)
            }
        requireView().findViewById<AppCompatTextView>(R.id.txt_most_view)
            .setOnClickListener {
                navController.navigate(R.id.action_sortTypeFragment_to_searchFragment)
                Hawk.put("ITEM_SORT", "visit_count")
                Hawk.put("SORT_TYPE", "DESC")
                Hawk.put("SORT_TYPE_TEXT", requireView().findViewById<AppCompatTextView>(R.id.txt_most_view).text)
            }
        requireView().findViewById<AppCompatTextView>(R.id.txt_least_view)
            .setOnClickListener {
                navController.navigate(R.id.action_sortTypeFragment_to_searchFragment)
                Hawk.put("ITEM_SORT", "visit_count")
                Hawk.put("SORT_TYPE", "ASC")
                Hawk.put("SORT_TYPE_TEXT", requireView().findViewById<AppCompatTextView>(R.id.txt_least_view).text)
            }
    }
}
