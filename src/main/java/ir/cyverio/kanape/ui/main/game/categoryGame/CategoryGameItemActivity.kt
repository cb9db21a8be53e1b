/*
 * Hosts one category-game fragment. onCreate builds the fragment, removes any fragment already
 * tagged "category_game", and adds the new one to the container. A back press closes the whole
 * activity, and the base context is wrapped with ViewPump.
 */
package ir.cyverio.kanape.ui.main.game.categoryGame

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.ActivityCategoryGameBinding

@AndroidEntryPoint
class CategoryGameItemActivity : Hilt_CategoryGameItemActivity() {
    private lateinit var binding: ActivityCategoryGameBinding
    lateinit var fragment: Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is created only when the launching intent carries a CATEGORY_ID extra.
        if (intent.hasExtra("CATEGORY_ID")) {
            fragment = CategoryGameItemFragment()
        }

        // Add the fragment to the container
        val transaction = supportFragmentManager.beginTransaction()

        // After recreation the fragment manager restores the earlier fragment, so removing it
        // first leaves just one fragment under the tag.
        val oldItemFragment =
            supportFragmentManager.findFragmentByTag("category_game")
        oldItemFragment?.also {
            transaction.remove(it)
        }

        transaction.add(R.id.container_category_detail, fragment, "category_game")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Finishing here skips popping the back-stack entry added above, which would otherwise leave
     * an empty container on the first press.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
