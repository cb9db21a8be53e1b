/*
 * Shows a paged list of notifications, requesting ten at a time from the view model and fetching
 * the next page when the user scrolls to the bottom of the list. getNotifications observes the
 * LiveData result for each request and sends Ok, Error and Exception results to separate handlers.
 * The first page builds the adapter, the scroll listener and the LiveData observer through
 * fillPage. Later pages are appended to itemList and pushed through listAllItemsLiveData into the
 * adapter. The scroll listener and the handlers share pageIndex and movieIsLoading, and tapping an
 * item opens a detail screen or hands its URL to an intent.
 */
package ir.cyverio.kanape.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.NotificationResponse
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.android.synthetic.main.activity_notifications.*
import kotlinx.android.synthetic.main.toolbar_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationActivity :
        Hilt_NotificationActivity(
            NotificationViewModel::class.java),NotificationAdapter.onItemClickListener {

    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * Next page to request; it starts at 1 and rises only on a response whose status is true, so
     * retries and scroll loads reuse it after a failure.
     */
    var pageIndex: Int = 1

    /**
     * True lets the scroll listener start a load; the listener clears it and the handlers set it
     * again.
     */
    private var movieIsLoading: Boolean = true
    private var notificationResponse: MutableList<NotificationResponse> = ArrayList()
    private val listAllItemsLiveData = MutableLiveData<List<NotificationResponse>>()
    /**
     * Keeps the spacing decoration from being added more than once, because addItemDecoration
     * stacks another decoration on each call.
     */
    private var firstTime = true
    /**
     * Holds every page received so far; pages after the first re-emit this whole list.
     */
    private val itemList = mutableListOf<NotificationResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)


        img_view_back.setOnClickListener { onBackPressed() }
        // Page 1 goes to the branch of handleGetNotificationsResponse that builds the list.
        getNotifications(10, pageIndex)
    }

    fun getNotifications(limit: Int, page: Int) {
        CoroutineScope(coroutineContext).launch {
            val response = viewModel.getNotifications(limit, page)
            // Every call adds a new observer on that request's LiveData, and the captured page
            // decides which branch of the handler runs.
            response.observe(this@NotificationActivity
            ) {
                when (it) {
                    is DefaultResult.Ok -> handleGetNotificationsResponse(it, page)
                    is DefaultResult.Error -> handleRequestError()
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            }
        }


    }

    fun handleGetNotificationsResponse(
        result: DefaultResult.Ok<BaseListResponse<NotificationResponse>>,
        page: Int
    ) {
        // A false status leaves pageIndex, movieIsLoading and the views unchanged.
        if (result.body.status  ) {

            // Incremented before branching; for example, after page 1 succeeds, the next scroll
            // load asks for page 2.
            pageIndex++
            if (page == 1)
            {
                notificationResponse = result.body.data as MutableList<NotificationResponse>
                // On an empty first page fillPage never runs, so no adapter or scroll listener is
                // created.
                if (notificationResponse.isEmpty()) {
                    txtView_no_notifications.visibility = View.VISIBLE
                    recyclerViewNotifications.visibility = View.INVISIBLE
                } else {
                    itemList.addAll(notificationResponse)
                    fillPage(notificationResponse)
                    txtView_no_notifications.visibility = View.GONE
                    recyclerViewNotifications.visibility = View.VISIBLE
                }
            }
            else
            {
                progressBar.visibility = View.INVISIBLE
                if (result.body.data?.isNotEmpty()!!) {
                    notificationResponse = result.body.data as MutableList<NotificationResponse>
                    // Appending and re-emitting the whole list sends the old and new items
                    // together to the adapter.
                    itemList.addAll(notificationResponse)
                    progressBar.visibility = View.INVISIBLE
                    listAllItemsLiveData.value = itemList
                    movieIsLoading = true
                }
            }



        }
    }

    fun handleRequestException(it: DefaultResult.Exception) {
        // The loading state is reset first, and the snackbar's retry then requests the current
        // pageIndex again.
        handleRequestError()
        CoroutineScope(Dispatchers.Main).launch {
            val message = UtilsMethod.checkException(it.exception, this@NotificationActivity)
            UtilsMethod.showErrorSnackBarWithCallBack(
                message,
                rel_root, this@NotificationActivity,object:UtilsMethod.TryAgainListener
                {
                    override fun onClick() {
                        getNotifications(10, pageIndex)
                    }

                }
            )
        }
    }

    fun handleRequestError() {
        progressBar.visibility = View.INVISIBLE
        movieIsLoading = true
        UtilsMethod.hideLoading(this@NotificationActivity)
    }

    private fun fillPage(
        categoryListResponse: List<NotificationResponse>
    ) {
        // Must run first, because it creates notificationAdapter, which the observer and
        // createRecyclerViewMovies both use.
        prepareRecyclerViewItems()
        createItemsLiveDataListForObserving()
        createRecyclerViewMovies(categoryListResponse)

    }

    private fun createRecyclerViewMovies(
        categoryListResponse: List<NotificationResponse>,

        ) {

        // Replaces the three-column GridLayoutManager that prepareRecyclerViewItems set, so the
        // list ends up as a single column.
        recyclerViewNotifications.layoutManager = LinearLayoutManager(
            this
        )
        recyclerViewNotifications.itemAnimator = DefaultItemAnimator()
        recyclerViewNotifications.adapter = notificationAdapter


        if (firstTime) {
            recyclerViewNotifications.addItemDecoration(
                SpacesItemDecoration(
                    30,
                    30
                )
            )
            firstTime = false
        }

        // This emission reaches the observer registered just before, which submits the first page.
        listAllItemsLiveData.value = categoryListResponse
        notificationAdapter.setOnItemClickListener(this)
        UtilsMethod.hideLoading(this@NotificationActivity)

    }

    private fun prepareRecyclerViewItems() {
        recyclerViewNotifications.layoutManager = GridLayoutManager(this, 3)
        notificationAdapter =
            NotificationAdapter(
                this
            )
        recyclerViewNotifications.adapter = notificationAdapter
        recyclerViewNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returns false once the list can't scroll further down,
                // and movieIsLoading must also be true for a load to start.
                if (!recyclerViewNotifications.canScrollVertically(
                        1
                    ) && movieIsLoading
                ) {
                    progressBar.visibility = View.VISIBLE
                    movieIsLoading = false
                    getNotifications(10,pageIndex)
                }
            }
        })
    }

    private fun createItemsLiveDataListForObserving() {
        listAllItemsLiveData.value = ArrayList()
        listAllItemsLiveData.observe(
            this
        ) {
            // toList hands the adapter a snapshot rather than the mutable itemList that later
            // pages keep changing.
            notificationAdapter.submitList(it?.toList())
        }
    }

    override fun onItemClick(type: String, id: Int, url: String) {
        // When url is "local", type and id pick a detail screen, and an unknown type does nothing.
        // Any other url is opened unless it is empty or the text "null".
        if (url=="local")
        {
        when(type)
        {
            "movies"-> UtilsMethod.gotoMovieDetails(id,this)
            "series"->UtilsMethod.gotoSerieseDetails(id, this)
            "casts"->UtilsMethod.goToCastActivity(id, this)
        }}
        else {
            if (url!="" && url!="null") {
                UtilsMethod.handleUriIntent(url, this)
            }
        }
    }
}
