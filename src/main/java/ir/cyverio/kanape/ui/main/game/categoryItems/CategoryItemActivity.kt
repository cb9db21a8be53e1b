/*
 * Shows one category detail screen inside a single container, choosing the fragment from the
 * launching intent's extras. An intent with "CATEGORY_ID" gets a CategoryItemFragment; otherwise
 * one with "CATEGORY_PAGE_TYPE" gets a CategoryPageFragment. The chosen fragment replaces whatever
 * is already held under the "category_details" tag. Back press closes the activity directly, and
 * the base context is wrapped by ViewPump.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.databinding.ActivityCategoryItemBinding

@AndroidEntryPoint
class CategoryItemActivity : Hilt_CategoryItemActivity() {

    private lateinit var binding: ActivityCategoryItemBinding

    /**
     * Assigned only by the extra checks in onCreate, so the intent must carry one of the two
     * extras before the transaction reads it.
     */
    lateinit var fragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("CATEGORY_ID")) {
            fragment = CategoryItemFragment()
        } else if (intent.hasExtra("CATEGORY_PAGE_TYPE")) {
            fragment = CategoryPageFragment()
        }

        // Replace any previously attached detail fragment with the new one
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // After recreation the framework may already have restored a fragment under this tag, so
        // removing it first stops two detail fragments from stacking in the container.
        val finder = supportFragmentManager.findFragmentByTag("category_details")
        finder?.let {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.add(
            binding.containerCategoryDetail.id,
            fragment,
            "category_details"
        ).addToBackStack(null).commit()
    }

    /**
     * Finishes the whole activity instead of popping the transaction that onCreate put on the back
     * stack.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Wraps the context so that views inflated by this activity pass through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
