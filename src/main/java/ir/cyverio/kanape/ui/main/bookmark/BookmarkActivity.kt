/*
 * Shows the user's bookmarked movies, series and cast in two three-column grids, with tabs that
 * pick the kind listed and paged loading as the user scrolls to the end. The tab buttons and
 * onResume set the shared type and pageIndex and start a page-1 request. getMovieBookMark and
 * getCastBookMark observe the view model's result and hand a first page to createMovieList or
 * createCastList, while later pages are appended to itemList or itemCastList and republished
 * through the matching LiveData. One flag, movieIsLoading, gates the scroll listeners of both
 * grids.
 */
package ir.cyverio.kanape.ui.main.bookmark

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.cast.CastActivity
import ir.cyverio.kanape.ui.main.bookmark.adapters.ItemsAdapter
import ir.cyverio.kanape.ui.main.home.MainViewModel
import ir.cyverio.kanape.ui.movieDetails.CastAdapter
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.android.synthetic.main.activity_bookmark.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements the click callbacks of both adapters, so taps on a bookmark open a details popup and
 * taps on a cast entry open CastActivity.
 */
@AndroidEntryPoint
class BookmarkActivity : Hilt_BookmarkActivity(MainViewModel::class.java), ItemsAdapter.OnItemClickListener,  CastAdapter.OnItemClickListener {


    lateinit var alert: AlertDialog
    /**
     * Set by the first onResume so the items grid and its observer are prepared only once.
     */
    private var first: Boolean = false

    /**
     * Loaded movie or series items: replaced on page 1, extended on later pages, then republished
     * through listAllItemsLiveData.
     */
    var itemList: MutableList<Item> = ArrayList()
    /**
     * Cast counterpart of itemList, republished through listAllItemsLiveDataCasts.
     */
    var itemCastList: MutableList<Cast> = ArrayList()
    var newList: MutableList<Item> = ArrayList()
    /**
     * Its one observer submits a toList() copy to itemBookmarkAdapter, so the adapter gets a new
     * list object even when itemList was only mutated in place.
     */
    var listAllItemsLiveData = MutableLiveData<List<Item>>()
    private var itemBookmarkAdapter = ItemsAdapter(this, true)
    private var adapterCategoryCast = CastAdapter(5, true)
    /**
     * Next page to request, shared by the item and cast tabs; reset to 1 by each tab button and by
     * onResume.
     */
    var pageIndex = 1
    private var firstTime = true
    private var firstTimeCast = true
    /**
     * Paging gate for both grids: true means a scroll to the end may request pageIndex. Example:
     * at the end with pageIndex 2 the gate closes and page 2 is requested; 10 items arrive,
     * pageIndex becomes 3, the gate reopens and the next scroll to the end requests page 3.
     */
    var movieIsLoading = true
    /**
     * Selected tab, "movie", "series" or "cast". It is sent with each request, and the observers
     * compare it with the request's type to discard stale responses.
     */
    private var type = "movie"
    private var listAllItemsLiveDataCasts = MutableLiveData<List<Cast>>()


    /**
     * setContentView must run before setOnClickListener and the scroll listeners touch the
     * synthetic view references. No data is requested here; onResume, which follows onCreate,
     * issues the first page-1 request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        UtilsMethod.hideStatusBar(this)
        setContentView(R.layout.activity_bookmark)
        UtilsMethod.callEvents(this,"bookmarks")
        UtilsMethod.showLoading(this)
        setOnClickListener()
        prepareRecyclerViewSearchCastList()
        // Pages the movie and series grid: when it cannot scroll further down and the gate is
        // open, it shows the progress bar, closes the gate and asks for pageIndex with a limit of
        // 10.
        recyclerViewItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerViewItems.canScrollVertically(1) && movieIsLoading) {
                    progressBar.visibility = View.VISIBLE
                    movieIsLoading = false
                    getMovieBookMark(type, pageIndex, 10)
                }
            }
        })

    }

    /**
     * Attaches a three-column grid and the bookmark adapter; called from the first onResume and
     * again on each movie or series tab switch.
     */
    private fun prepareRecyclerViewItems() {
        recyclerViewItems.layoutManager =
            GridLayoutManager(this@BookmarkActivity, 3)
        recyclerViewItems.adapter = itemBookmarkAdapter
    }


    /**
     * Clearing the value to an empty list empties the grid before the new tab's first page
     * arrives; hasObservers keeps the adapter observer from being attached twice.
     */
    private fun createItemsLiveDataListForObserving() {
        listAllItemsLiveData.value = ArrayList()
        if (!listAllItemsLiveData.hasObservers()) listAllItemsLiveData.observe(this, Observer { note ->
            itemBookmarkAdapter.submitList(note?.toList())
        })

    }

    /**
     * The cast id travels to CastActivity under the "CAST_ID" extra.
     */
    private fun goToCastActivity(castId: Int) {
        val intent = Intent(this, CastActivity::class.java)
        intent.putExtra("CAST_ID", castId)
        startActivity(intent)
    }

    /**
     * Called only for a non-empty first page. It re-applies the grid setup each time (layout
     * manager, animator, adapter), then publishes the list, reveals the tab row and items
     * container and hides the full-screen loading.
     */
    fun createMovieList(itemList: List<Item>) {
        recyclerViewItems.layoutManager =
            GridLayoutManager(this@BookmarkActivity, 3)
        recyclerViewItems.itemAnimator = DefaultItemAnimator()
        recyclerViewItems.setHasFixedSize(true)
        recyclerViewItems.isNestedScrollingEnabled = false
        recyclerViewItems.adapter = itemBookmarkAdapter

        // firstTime makes sure spacing is added only once and does not pile up each time the list
        // is rebuilt. createCastList uses its own flag for the cast grid.
        if (firstTime) {
            recyclerViewItems.addItemDecoration(
                SpacesItemDecoration(
                    30, 30
                )
            )
            firstTime = false
        }
        // Publishing triggers the observer from createItemsLiveDataListForObserving, which submits
        // a copy to the adapter.
        listAllItemsLiveData.value = itemList
        itemBookmarkAdapter.setOnItemClickListener(this)
        relativeLayoutMoviesSeries.visibility = View.VISIBLE
        relativeLayoutBook.visibility = View.VISIBLE
        UtilsMethod.hideLoading(this@BookmarkActivity)
    }


    private fun createMovieDetail() {
        prepareRecyclerViewItems()
        createItemsLiveDataListForObserving()
        setOnClickListener()
        getMovieBookMark(type, pageIndex, 10)
        movieIsLoading = true
        recyclerViewItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerViewItems.canScrollVertically(1) && movieIsLoading) {
                    progressBar.visibility = View.VISIBLE
                    movieIsLoading = false
                    getMovieBookMark(type, pageIndex, 10)
                }
            }
        })
    }
    /**
     * Shared by the movie and series buttons; which kind is fetched comes from the type field they
     * set just before. Re-running setOnClickListener replaces the existing button handlers with
     * ones of the same behavior.
     */
    private fun createSeriesDetail() {
        prepareRecyclerViewItems()
        createItemsLiveDataListForObserving()
        setOnClickListener()
        getMovieBookMark(type, pageIndex, 10)
        // Same gate as in createMovieDetail. It is re-armed after the first page request; the
        // listener added in onCreate pages the list.
        movieIsLoading = true

    }

    /**
     * Sets all three tab labels to the default blue; each tab handler then colors its own label
     * red.
     */
    private fun resetColor() {
        textViewMovies.setTextColor(resources.getColor(R.color.blue_default))
        textViewSeries.setTextColor(resources.getColor(R.color.blue_default))
        textViewCast.setTextColor(resources.getColor(R.color.blue_default))
    }


    /**
     * Cast twin of createItemsLiveDataListForObserving: empties the cast grid and attaches its
     * adapter observer once.
     */
    private fun createCastsLiveDataListForObserving() {
        listAllItemsLiveDataCasts.value = ArrayList()

        if (!listAllItemsLiveDataCasts.hasObservers()) listAllItemsLiveDataCasts.observe(this, Observer { note ->
            adapterCategoryCast.submitList(note?.toList())
        })

    }

    private fun prepareRecyclerViewSearchCastList() {


        // Added once, from onCreate. It closes the loading gate and fetches the next cast page.
        recyclerViewCast.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Shares movieIsLoading and pageIndex with the items grid and passes the current
                // type.
                if (!recyclerView.canScrollVertically(1) && movieIsLoading) {
                    progressBar.visibility = View.VISIBLE
                    movieIsLoading = false
                    getCastBookMark(type, pageIndex, 10)
                }
            }
        })
    }
    /**
     * Unlike the item path, recyclerViewCast is not configured here; layout manager, adapter and
     * spacing come from createCastList when a non-empty first page arrives.
     */
    private fun createCastDetail() {
        createCastsLiveDataListForObserving()
        getCastBookMark(type, pageIndex, 10)
        movieIsLoading = true
    }


    /**
     * Called only for a non-empty first cast page, with itemCastList as its argument. It shows the
     * cast container and hides the items container.
     */
    fun createCastList(itemList: List<Cast>) {
        recyclerViewCast.layoutManager =
            GridLayoutManager(this@BookmarkActivity, 3)
        recyclerViewCast.itemAnimator = DefaultItemAnimator()
        recyclerViewCast.setHasFixedSize(true)
        recyclerViewCast.isNestedScrollingEnabled = false
        recyclerViewCast.adapter = adapterCategoryCast

        // The cast grid has its own flag, separate from createMovieList.
        if (firstTimeCast) {
            recyclerViewCast.addItemDecoration(
                SpacesItemDecoration(
                    30, 30
                )
            )
            firstTimeCast = false
        }
        listAllItemsLiveDataCasts.value = itemCastList
        adapterCategoryCast.setOnItemClickListener(this)

        relativeLayoutMoviesSeries.visibility = View.VISIBLE
        relativeLayoutBook.visibility = View.INVISIBLE
        relativeLayoutCast.visibility = View.VISIBLE

        UtilsMethod.hideLoading(this@BookmarkActivity)

    }

    /**
     * Requests one page through the view model and observes the returned LiveData with this
     * activity as lifecycle owner, so each call adds its own observer. The launch uses the
     * inherited coroutineContext; the UI work of an Ok result is posted to Dispatchers.Main.
     */
    private fun getMovieBookMark(type: String, page: Int, limit: Int) {

        CoroutineScope(coroutineContext).launch {

            Timber.d("PageIndex = " + pageIndex)
            val liveData = viewModel.getBookMarkList(type, page, limit)

            liveData.observe(this@BookmarkActivity, Observer {
                // A response for a tab that is no longer selected is ignored.
                if (type != this@BookmarkActivity.type) return@Observer

                // Three outcomes: Ok with a status flag and data, Error with an HTTP response, and
                // Exception.
                when (it) {

                    is DefaultResult.Ok -> {
                        // pageIndex always holds the next page to request. It is advanced on every
                        // Ok result whose status is true. Example: page 1 arrives, pageIndex
                        // becomes 2, and the next scroll to the end requests page 2.
                        if (it.body.status) pageIndex++
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.hideLoading(this@BookmarkActivity)
                            if (it.body.status) {

                                // Tests the page argument of this call, not pageIndex, which has
                                // already been advanced. An empty first page clears the grid and
                                // shows the no-bookmark text; a non-empty one replaces itemList
                                // and builds the grid.
                                if (page == 1) {
                                    if (it.body.data.isNullOrEmpty()) {
                                        itemList = ArrayList()
                                        listAllItemsLiveData.value = itemList
                                        textViewNoItem.text = resources.getString(R.string.txt_bookmark_no_item)
                                        textViewNoItem.visibility = View.VISIBLE
                                    } else {
                                        // Later pages are added to this list with addAll, so it is
                                        // kept as a MutableList.
                                        itemList = it.body.data as MutableList<Item>
                                        createMovieList(itemList)
                                        progressBar.visibility = View.INVISIBLE
                                        textViewNoItem.visibility = View.INVISIBLE
                                    }

                                } else {
                                    // A non-empty later page is appended and the gate reopened. An
                                    // empty one leaves the gate closed, which ends paging for this
                                    // tab until a tab button or onResume resets it. Example: page
                                    // 3 returns no items, pageIndex still becomes 4, and later
                                    // scrolls send nothing.
                                    if (!it.body.data.isNullOrEmpty()) {
                                        newList = it.body.data as MutableList<Item>
                                        itemList.addAll(newList)
                                        progressBar.visibility = View.INVISIBLE
                                        listAllItemsLiveData.value = itemList
                                        movieIsLoading = true
                                        textViewNoItem.visibility = View.INVISIBLE
                                    } else {
                                        progressBar.visibility = View.INVISIBLE
                                        textViewNoItem.visibility = View.INVISIBLE
                                        movieIsLoading = false

                                    }
                                }
                            } else {
                                // Status false leaves the list and pageIndex unchanged and reopens
                                // the gate, so the next scroll to the end asks for the same page
                                // again.
                                progressBar.visibility = View.INVISIBLE
                                movieIsLoading = true
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        // Hides both loaders; any code other than 401 goes to
                        // UtilsMethod.checkError with the error body's message. movieIsLoading is
                        // left as the request's caller set it.
                        progressBar.visibility = View.INVISIBLE
                        UtilsMethod.hideLoading(this@BookmarkActivity)
                        if (it.response.code() != 401)
                            CoroutineScope(Dispatchers.Main).launch {
                                UtilsMethod.checkError(
                                    it.response.code(),
                                    it.bodyError.message.toString(),
                                    this@BookmarkActivity
                                )
                            }
                    }
                    is DefaultResult.Exception -> {
                        // Shows a toast with the text that UtilsMethod.checkException returns for
                        // the exception.
                        progressBar.visibility = View.INVISIBLE
                        UtilsMethod.hideLoading(this@BookmarkActivity)
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.makeToast(
                                this@BookmarkActivity,
                                UtilsMethod.checkException(it.exception, this@BookmarkActivity)
                                    .toString()
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Mirrors getMovieBookMark for cast, using itemCastList, listAllItemsLiveDataCasts and
     * createCastList. Differences: on Ok the full-screen loading is hidden before the Main launch,
     * and the containers are toggled by type on every Ok result.
     */
    private fun getCastBookMark(type: String, page: Int, limit: Int) {
        CoroutineScope(coroutineContext).launch {
            Timber.d("PageIndex = " + pageIndex)
            val liveData = viewModel.getBookMarkCastList(type, page, limit)

            liveData.observe(this@BookmarkActivity, Observer {
                // A response for a tab that is no longer selected is ignored.
                if (type != this@BookmarkActivity.type) return@Observer

                when (it) {
                    is DefaultResult.Ok -> {
                        UtilsMethod.hideLoading(this@BookmarkActivity)
                        if (it.body.status) pageIndex++
                        CoroutineScope(Dispatchers.Main).launch {
                            // Shows the cast container when the request was for "cast" and the
                            // items container for any other type.
                            if (type == "cast")
                            {
                                relativeLayoutCast.visibility = View.VISIBLE
                                relativeLayoutBook.visibility = View.INVISIBLE
                            }else
                            {
                                relativeLayoutCast.visibility = View.INVISIBLE
                                relativeLayoutBook.visibility = View.VISIBLE
                            }

                            if (it.body.status) {

                                if (page == 1) {
                                    if (it.body.data.isNullOrEmpty()) {
                                        itemCastList = ArrayList()
                                        listAllItemsLiveDataCasts.value = itemCastList
                                        textViewNoItem.text = resources.getString(R.string.txt_bookmark_no_item)
                                        textViewNoItem.visibility = View.VISIBLE
                                    } else {

                                        itemCastList = it.body.data as MutableList<Cast>
                                        createCastList(itemCastList)
                                        progressBar.visibility = View.INVISIBLE
                                        textViewNoItem.visibility = View.INVISIBLE
                                    }

                                } else {
                                    if (!it.body.data.isNullOrEmpty()) {
                                        // data is non-null here because isNullOrEmpty was checked
                                        // just above, which the !! relies on.
                                        itemCastList.addAll(it.body.data!!)
                                        progressBar.visibility = View.INVISIBLE
                                        listAllItemsLiveDataCasts.value = itemCastList
                                        movieIsLoading = true
                                        textViewNoItem.visibility = View.INVISIBLE
                                    } else {
                                        progressBar.visibility = View.INVISIBLE
                                        textViewNoItem.visibility = View.INVISIBLE
                                        movieIsLoading = false

                                    }
                                }
                            } else {
                                // As for items, status false keeps pageIndex and reopens the gate
                                // so the same page is retried on the next scroll to the end.
                                progressBar.visibility = View.INVISIBLE
                                movieIsLoading = true
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        progressBar.visibility = View.INVISIBLE
                        UtilsMethod.hideLoading(this@BookmarkActivity)
                        if (it.response.code() != 401)
                            CoroutineScope(Dispatchers.Main).launch {
                                UtilsMethod.checkError(
                                    it.response.code(),
                                    it.bodyError.message.toString(),
                                    this@BookmarkActivity
                                )
                            }
                    }
                    is DefaultResult.Exception -> {
                        progressBar.visibility = View.INVISIBLE
                        UtilsMethod.hideLoading(this@BookmarkActivity)
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.makeToast(
                                this@BookmarkActivity,
                                UtilsMethod.checkException(it.exception, this@BookmarkActivity)
                                    .toString()
                            )
                        }
                    }
                }
            })
        }
    }


    /**
     * Binds the tab buttons and the back button. Each tab handler sets type and resets pageIndex
     * to 1 before starting a load, so the new tab's first request asks for page 1. It also
     * recolors the labels and switches the underline and container visibility.
     */
    private fun setOnClickListener() {
        relativeLayoutMoviesSeries.setOnClickListener {
        }


        btn_movies.setOnClickListener {
            textViewNoItem.visibility = View.INVISIBLE
            type = "movie"
            pageIndex = 1

            resetColor()

            textViewMovies.setTextColor(resources.getColor(R.color.red_default))

            relativeLayoutBook.visibility = View.VISIBLE
            relativeLayoutCast.visibility = View.INVISIBLE

            underline_movie.visibility = View.VISIBLE
            underline_serie.visibility = View.GONE
            underline_cast.visibility = View.GONE
            // The movie tab uses the same loader as the series tab; the type "movie" set above
            // decides what is fetched.
            createSeriesDetail()

        }
        btn_series.setOnClickListener {
            textViewNoItem.visibility = View.INVISIBLE
            type = "series"
            pageIndex = 1

            resetColor()

            textViewSeries.setTextColor(resources.getColor(R.color.red_default))
            relativeLayoutCast.visibility = View.INVISIBLE
            relativeLayoutBook.visibility = View.VISIBLE

            underline_movie.visibility = View.GONE
            underline_cast.visibility = View.GONE
            underline_serie.visibility = View.VISIBLE

            createSeriesDetail()

        }
        btn_cast.setOnClickListener {
            textViewNoItem.text = resources.getText(R.string.txt_bookmark_no_item)
            textViewNoItem.visibility = View.INVISIBLE
            type = "cast"
            pageIndex = 1
            resetColor()

            textViewCast.setTextColor(resources.getColor(R.color.red_default))
            relativeLayoutBook.visibility = View.INVISIBLE
            relativeLayoutCast.visibility = View.VISIBLE
            underline_movie.visibility = View.GONE
            underline_serie.visibility = View.GONE
            underline_cast.visibility = View.VISIBLE

            // createCastDetail only clears the cast list and requests page 1; the grid is
            // configured later by createCastList.
            createCastDetail()

        }
        my_films_back.setOnClickListener {
            finish()

        }
    }

    /**
     * Entries whose castId is null are ignored.
     */
    override fun onCastClick(note: Cast, position: Int) {
        note.castId?.let { goToCastActivity(it) }
    }

    /**
     * The adapter reports whether the bookmark is a series; that choice picks the series or movie
     * details popup for id i.
     */
    override fun onBookmarkItemClick(i: Int,  isSeries: Boolean) {
        if (isSeries)
        {
            UtilsMethod.openSeriesDetailsPopup(i,this@BookmarkActivity)
        }else
        {
            UtilsMethod.openMovieDetailsPopup(i,this@BookmarkActivity)
        }
    }

    /**
     * Reloads page 1 of the selected tab on every resume. pageIndex and the gate are reset first
     * so the request asks for page 1 and scroll paging can continue afterwards.
     */
    override fun onResume() {
        super.onResume()
        UtilsMethod.deleteHawk()
        pageIndex =1
        movieIsLoading = true
        if (type == "cast")
        {
            getCastBookMark(type, pageIndex, 10)
        }else
        {
            getMovieBookMark(type, pageIndex, 10)

        }
        // Only on the first resume: sets up the items grid and attaches the items observer; later
        // resumes reuse them.
        if (!first) {
            prepareRecyclerViewItems()
            createItemsLiveDataListForObserving()
            first = true
        }
    }


}
