/*
 * Shows the user's watch history as a paged list and lets them replay an item. onCreate requests
 * page one through the view model and then sets up the RecyclerView. Each result is routed by its
 * DefaultResult kind to one of three handlers. The success handler appends the page to both the
 * adapter and itemWatchList, which must stay in step because the click position indexes
 * itemWatchList. A scroll listener requests the next page once the list reaches its bottom, gated
 * by loadMore and isLoading.
 */
package ir.cyverio.kanape.ui.main.bookmark

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity
import ir.cyverio.kanape.ui.main.bookmark.adapters.ItemWatchAdapter
import ir.cyverio.kanape.ui.main.home.MainViewModel
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WatchHistoryActivity : Hilt_WatchHistoryActivity(MainViewModel::class.java), ItemWatchAdapter.OnItemClickListener
{
    private lateinit var itemWatchAdapter: ItemWatchAdapter
    private var itemWatchList: MutableList<Item> = mutableListOf()
    // Dialog from the most recent item click; both of its buttons cancel it before starting the
    // player.
    lateinit var alert : AlertDialog
    // Next page number to request. It starts at 1 and advances only in the success handler, so a
    // failed page is requested again on the next scroll to the bottom.
    var pageHistoryIndex : Int = 1

    // Cleared once a page after the first comes back empty; after that the scroll listener never
    // requests again.
    private var loadMore : Boolean = true

    // True while a page request is pending, so scrolling does not request the same page again.
    private var isLoading : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        UtilsMethod.hideStatusBar(this)
        setContentView(R.layout.activity_watch_history)
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = resources.getText(R.string.watched_history)
        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            onBackPressed()
        }
        UtilsMethod.callEvents(this, "watch_history")
        // This runs before createWatchedList, so the success handler relies on itemWatchAdapter
        // being initialized by the time it runs.
        getUserWatched()
        createWatchedList()
    }

    // Requests 10 items for pageHistoryIndex. Each call observes the LiveData returned for that
    // page with this activity as the lifecycle owner.
    private fun getUserWatched()
    {
        isLoading = true
        CoroutineScope(coroutineContext).launch {
            viewModel.getCustomCategoryList(10, pageHistoryIndex).observe(this@WatchHistoryActivity)
            { it ->
                when (it)
                {
                    is DefaultResult.Ok -> handleGetUserWatchedListResponse(it)
                    is DefaultResult.Error -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            }
        }
    }

    // Runs on the main dispatcher because it touches views. For example, page 1 with 10 items
    // appends them and moves to page 2. An empty page 3 stops paging and moves to 4. An empty page
    // 1 shows the no-item text and leaves paging on.
    private fun handleGetUserWatchedListResponse(it: DefaultResult.Ok<BaseListResponse<Item>>)
    {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@WatchHistoryActivity)
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE

            // When status is false, nothing is added, but the page index still advances below.
            if (it.body.status)
            {
                val itemWatch = it.body.data
                if (!itemWatch.isNullOrEmpty())
                {
                    itemWatchAdapter.addItems(itemWatch)
                    itemWatchList.addAll(itemWatch)
                }
                else
                {
                    if (pageHistoryIndex == 1)
                    {
                        findViewById<AppCompatTextView>(R.id.text_view_no_item).visibility = View.VISIBLE
                    }
                    else
                    {
                        loadMore = false
                    }
                }
            }
            // Advances even for empty or refused pages, so those pages are skipped rather than
            // retried.
            pageHistoryIndex += 1
            isLoading = false
        }
    }

    // Clears isLoading so scrolling can retry the same page, since pageHistoryIndex is left
    // unchanged.
    private fun handleRequestError(it: DefaultResult.Error<BaseListResponse<Item>>)
    {
        UtilsMethod.hideLoading(this)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        isLoading = false

        // A 401 gets no message here; every other code is passed to checkError with the body's
        // message.
        if (it.response.code() != 401)
        {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(it.response.code(), it.bodyError.message.toString(), this@WatchHistoryActivity)
            }
        }
    }

    // Shows whatever checkException returns as a toast, through its toString.
    private fun handleRequestException(it: DefaultResult.Exception)
    {
        UtilsMethod.hideLoading(this)
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
        isLoading = false
        CoroutineScope(Dispatchers.Main).launch {
            val isErr = UtilsMethod.checkException(it.exception, this@WatchHistoryActivity)
            UtilsMethod.makeToast(this@WatchHistoryActivity, isErr.toString())
        }
    }

    private fun createWatchedList()
    {
        itemWatchAdapter = ItemWatchAdapter(this, this)
        findViewById<RecyclerView>(R.id.recycler_view_watched).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_watched).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_view_watched).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_view_watched).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view_watched).adapter = itemWatchAdapter
        findViewById<RecyclerView>(R.id.recycler_view_watched).addItemDecoration(SpacesItemDecoration(30, 1))

        // Fires on each scroll-state change. canScrollVertically(1) is false once the list can
        // move no further down, which marks the bottom. The progress bar shown here is hidden by
        // whichever handler receives the result.
        findViewById<RecyclerView>(R.id.recycler_view_watched).addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (loadMore && !isLoading && !findViewById<RecyclerView>(R.id.recycler_view_watched).canScrollVertically(1)) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    getUserWatched()
                }
            }
        })
    }

    // Builds a two-button dialog for the item at position in itemWatchList. Both buttons open
    // PlayerActivity with the same movie and series extras and differ only in the start second.
    override fun onWatchItemClick(index: Int, isSeries: Boolean, position: Int)
    {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val viewAlert = inflater.inflate(R.layout.alert_dialog_view_watch_history, null)
        builder.setView(viewAlert)
        builder.setCancelable(true)
        val rel_positive = viewAlert.findViewById<RelativeLayout>(R.id.rel_positive)
        val rel_negative = viewAlert.findViewById<RelativeLayout>(R.id.rel_negative)
        rel_positive.setOnClickListener()
        {
            alert.cancel()
            val playerIntent = Intent(this@WatchHistoryActivity, PlayerActivity::class.java)
            // The positive button resumes from the item's lastSecond.
            playerIntent.putExtra("movieId", itemWatchList[position].movieId)
            playerIntent.putExtra("LAST_SEC", itemWatchList[position].lastSecond)
            playerIntent.putExtra("HAS_SERIES", itemWatchList[position].isSeries_2)
            startActivity(playerIntent)
        }
        rel_negative.setOnClickListener()
        {
            alert.cancel()
            val playerIntent = Intent(this@WatchHistoryActivity, PlayerActivity::class.java)
            playerIntent.putExtra("movieId", itemWatchList[position].movieId)
            // The negative button starts playback from second 0.
            playerIntent.putExtra("LAST_SEC", 0)
            playerIntent.putExtra("HAS_SERIES", itemWatchList[position].isSeries_2)
            startActivity(playerIntent)
        }
        alert = builder.create()
        alert.show()
        val displayRectangle = Rect()
        val window: Window = this.window
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        // Sets the width to 85% of the visible display frame, keeping the current height. For
        // example, a 1080 px wide frame gives 918 px. This is applied after show().
        alert.window!!.setLayout((displayRectangle.width() * 0.85f).toInt(), alert.window!!.attributes.height)
    }
}
