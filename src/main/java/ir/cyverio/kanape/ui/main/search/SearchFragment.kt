/*
 * Runs the search screen: typing in the search box is debounced, and then a paged search is sent
 * through the view model with the stored sort settings. Results are merged into listItems and
 * pushed through listAllItemsLiveData to a three-column grid adapter. Scrolling to the bottom asks
 * for the next page while movieIsLoading allows it. searchGeneration makes responses from an older
 * query be ignored once resetList has run. The header shows either a login prompt or the avatar
 * and notifications, depending on the stored token.
 */
package ir.cyverio.kanape.ui.main.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.cast.CastActivity
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.notifications.NotificationActivity
import ir.cyverio.kanape.ui.profile.ProfileActivity
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>(SearchViewModel::class.java),
    SearchItemAdapter.onItemClickListener {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; it is reassigned in each
         * onViewCreated and used by the menu click handlers.
         */
        lateinit var navController: NavController
    }

    private lateinit var customView: View
    /**
     * Becomes true on the first pause and stays true, so every later resume reloads the list from
     * page 1.
     */
    private var firstTimeExit = false
    /**
     * Makes sure the full-screen loading is shown only for the first search of this fragment
     * instance; later reloads rely on the bottom progress bar.
     */
    private var begin = true
    /**
     * The same ArrayList is mutated in place and re-posted to listAllItemsLiveData; the observer
     * copies it before handing it to the adapter.
     */
    private var listItems = ArrayList<Item>()
    private var listAllItemsLiveData = MutableLiveData<List<Item>>()
    private var adapterCategoryItem = SearchItemAdapter()

    var pageIndex = 1
    /**
     * Acts as the gate for loading more: true lets the scroll listener request the next page, and
     * it is set false while a request is pending or once a page comes back empty.
     */
    private var movieIsLoading = true
    var sortType = ""
    var itemSort = ""
    var actualInputText: String = ""

    private var defaultError: Int = -1
    /**
     * Bumped by resetList; each searchOnItems call captures it, and its observer drops any result
     * whose captured value no longer matches.
     */
    private var searchGeneration = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        customView = inflater.inflate(R.layout.fragment_search, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        UtilsMethod.callEvents(requireContext(), "search")
        setOnClickListener()
        createItemsLiveDataListForObserving()
        setImageUrl()
        setSortTypeItems()
        val recyclerViewSearchList = requireView().findViewById<RecyclerView>(R.id.recyclerViewSearch)
        prepareRecyclerViewSearchList(recyclerViewSearchList)
        val searchScope = viewLifecycleOwner.lifecycleScope
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).addTextChangedListener(
            object : TextWatcher {
                // Each text change cancels the previous timer and pending job, so only the last
                // change within DELAY is acted on; the job then waits another second, so a search
                // starts about 1.5 s after typing stops.
                private var timer = Timer()
                private val DELAY: Long = 500 // milliseconds
                // Written from the Timer thread inside run() and read on the main thread in
                // onTextChanged.
                @Volatile
                private var searchJob: Job? = null
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    timer.cancel()
                    searchJob?.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The Timer callback runs off the main thread, so the work is moved to
                            // Dispatchers.Main, where LiveData values and views can be touched.
                            searchJob = searchScope.launch(Dispatchers.Main) {
                                delay(1000)
                                // The text is captured only when the job actually runs, so later
                                // paging requests reuse the query of the last search that went
                                // through.
                                actualInputText = s.toString()
                                // Reset comes before the request so the generation is bumped first
                                // and any response still arriving for the previous query is
                                // discarded.
                                resetList()
                                searchOnItems(pageIndex)
                            }
                        }
                    }, DELAY)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        // First load on view creation uses whatever actualInputText currently holds and page 1.
        searchOnItems(pageIndex)
    }

    private fun setImageUrl() {
        // Hawk.get returns null when nothing is stored under the key, so no avatar is loaded for a
        // user who has no saved info.
        if (Hawk.get<AuthUserResponse>("USER_INFO") != null) {
            val imageUrl = "https://asset.example/avatars/" + Hawk.get<AuthUserResponse>("USER_INFO").avatar
            val imgAvatar = requireView().findViewById<CircleImageView>(R.id.imgAvatar)
            UtilsMethod.setGlide(imageUrl, imgAvatar)
        }
    }

    private fun setSortTypeItems() {
        val txtSortType = requireView().findViewById<AppCompatTextView>(R.id.txtSortType)
        // Each value falls back to its default when the key is absent: the most_view label, "DESC"
        // and "visit_count".
        txtSortType.text =
            Hawk.get("SORT_TYPE_TEXT", resources.getString(R.string.most_view))
        sortType = Hawk.get("SORT_TYPE", "DESC")
        itemSort = Hawk.get("ITEM_SORT", "visit_count")
    }

    /**
     * Must run on the main thread, because setting LiveData.value directly requires it; after it
     * runs, the next Ok response is treated as page 1.
     */
    fun resetList() {
        searchGeneration++
        pageIndex = 1
        movieIsLoading = true
        // Posting null makes the observer submit null, which empties the grid before new results
        // arrive.
        listAllItemsLiveData.value = null
        listItems.clear()
    }

    private fun createItemsLiveDataListForObserving() {
        listAllItemsLiveData.value = listOf()
        // The list is copied on every change, so the adapter never holds the list that listItems
        // keeps mutating.
        listAllItemsLiveData.observe(viewLifecycleOwner) { items ->
            adapterCategoryItem.submitList(items?.toList())
        }
    }


    /**
     * The keyboard is hidden before leaving the screen; a type outside the four handled strings
     * does nothing.
     */
    override fun onItemClick(itemId: Int, type: String) {
        UtilsMethod.hideKeyboard(requireActivity())
        when (type) {
            "series" -> {
                UtilsMethod.openSeriesDetailsPopup(itemId, requireActivity())
            }
            "cast" -> {
                goToCastActivity(itemId)
            }
            "game" -> {
                UtilsMethod.goToGameDetails(itemId, requireActivity() as AppCompatActivity)
            }
            "movie" -> {
                UtilsMethod.openMovieDetailsPopup(itemId, requireActivity())
            }
        }
    }

    private fun setOnClickListener() {
        (requireView().findViewById<LinearLayout>(R.id.lytHome)).setOnClickListener {
            (activity as MainActivity).showLayoutMenu()
            // Every bottom-menu item first calls showLayoutMenu on MainActivity and then follows
            // its own navigation action.
            navController.navigate(R.id.action_searchFragment_to_mainFragment)
        }

        (requireView().findViewById<LinearLayout>(R.id.lytMoviesSeries)).setOnClickListener {
            (activity as MainActivity).showLayoutMenu()
            navController.navigate(R.id.action_searchFragment_to_moviesSeriesFragment)
        }
        (requireView().findViewById<LinearLayout>(R.id.lytGames)).setOnClickListener {
            (activity as MainActivity).showLayoutMenu()
            navController.navigate(R.id.action_searchFragment_to_gamesFragment)
        }
        (requireView().findViewById<LinearLayout>(R.id.lytPodcast)).setOnClickListener {
            (activity as MainActivity).showLayoutMenu()
            navController.navigate(R.id.action_searchFragment_to_podcastFragment)
        }

        requireView().findViewById<ConstraintLayout>(R.id.lyt_sort_type).setOnClickListener {
            navController.navigate(R.id.action_searchFragment_to_sortTypeFragment)
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgMenu).setOnClickListener {
            (requireActivity() as MainActivity).openDrawer()
        }
        requireView().findViewById<CircleImageView>(R.id.imgAvatar).setOnClickListener {
            gotoProfile()
        }

        requireView().findViewById<AppCompatTextView>(R.id.txtLoginUser).setOnClickListener {
            (requireActivity() as MainActivity).goToLoginActivity()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ic_notification).setOnClickListener {
            val intent = Intent(requireActivity(), NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun gotoProfile() {
        val intent = Intent(requireActivity(), ProfileActivity::class.java)
        startActivity(intent)
    }

    /**
     * The request uses the pageIndex field, while page only tells the handler whether this is the
     * first page or an append. Every shown caller passes pageIndex, so the two match. Each call
     * observes a new result from requestSearch with a page size of 10.
     */
    fun searchOnItems(page: Int) {
        if (begin) {
            begin = false
            UtilsMethod.showLoading(requireActivity())
        }
        val generation = searchGeneration
        CoroutineScope(coroutineContext).launch {
            viewModel.requestSearch(
                actualInputText, 10, pageIndex,
                itemSort, sortType
            ).observe(viewLifecycleOwner) {
                // Results for a query that has since been replaced by resetList are ignored here,
                // so they cannot mix into the new list.
                if (generation != searchGeneration) return@observe
                when (it) {
                    is DefaultResult.Ok -> {
                        handleRequestMovieResponse(page, it)
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(it)
                    }
                }
            }
        }
    }

    private fun handleRequestMovieResponse(
        page: Int, result: DefaultResult.Ok<BaseListResponse<Item>>
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            // Every successful response advances the page. For example, a fresh search requests
            // page 1 and leaves pageIndex at 2, and the next scroll then requests page 2 and
            // leaves it at 3.
            pageIndex++
            val data = result.body.data
            if (page == 1) {
                if (!data.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.txtNoItem).visibility =
                        View.GONE
                    for (item in data) {
                        // Duplicates, as judged by Item equality, are skipped, so overlapping
                        // pages do not repeat entries.
                        if (!listItems.contains(item)) {
                            listItems.add(item)
                            listAllItemsLiveData.value = listItems
                        }
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.txtNoItem).visibility =
                        View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    // An empty first page shows the no-items text and stops further paging until
                    // the next reset.
                    movieIsLoading = false
                }
            } else {
                if (!data.isNullOrEmpty()) {
                    UtilsMethod.hideLoading(requireActivity())
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.txtNoItem).visibility =
                        View.GONE
                    defaultError = -1
                    for (item in data) {
                        if (!listItems.contains(item)) {
                            listItems.add(item)
                            listAllItemsLiveData.value = listItems
                        }
                    }
                    // A non-empty later page opens the gate again, so the next scroll to the
                    // bottom can fetch another page.
                    movieIsLoading = true
                } else {
                    // An empty later page means the end of the results: paging stops, and the
                    // no-items text stays hidden because earlier pages already filled the list.
                    movieIsLoading = false
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.txtNoItem).visibility =
                        View.GONE
                }
            }
        }
    }

    private fun handleRequestException(result: DefaultResult.Exception) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        // The gate is reopened after a failure, so scrolling to the bottom again retries the same
        // pageIndex; it was not advanced because only Ok responses increment it.
        movieIsLoading = true
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(result.exception, requireActivity()).toString()
            )
        }
    }

    private fun handleRequestError(result: DefaultResult.Error<*>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        // Same recovery as for exceptions: the progress bar and loading are hidden and paging is
        // allowed again, and checkError receives the HTTP code and the error message.
        movieIsLoading = true
        UtilsMethod.hideLoading(requireActivity())
        UtilsMethod.checkError(
            result.response.code(), result.bodyError.message, requireActivity()
        )
    }

    private fun prepareRecyclerViewSearchList(recyclerViewCategoryList: RecyclerView) {
        val layoutManager = GridLayoutManager(context, 3)
        recyclerViewCategoryList.layoutManager = layoutManager
        adapterCategoryItem.setOnItemClickListener(this)
        recyclerViewCategoryList.itemAnimator = DefaultItemAnimator()
        recyclerViewCategoryList.adapter = adapterCategoryItem
        // The spacing decoration is added once to each newly created RecyclerView.
        if (recyclerViewCategoryList.itemDecorationCount == 0) {
            recyclerViewCategoryList.addItemDecoration(SpacesItemDecoration(0, 30))
        }

        recyclerViewCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when scrolling stops at the very bottom. Clearing movieIsLoading before
                // the request keeps repeated scroll events from sending duplicate requests until a
                // response sets it again.
                if (!recyclerView.canScrollVertically(1) && movieIsLoading) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    movieIsLoading = false
                    searchOnItems(pageIndex)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Recorded so that onResume can tell a return to this screen from the first display.
        firstTimeExit = true
    }

    override fun onResume() {
        super.onResume()
        // Hides any loading left showing, then refreshes the header in case the login state
        // changed while the screen was away.
        UtilsMethod.hideLoading(requireActivity())
        checkIsLogin()
        if (firstTimeExit) {
            // After any pause, the list is cleared and page 1 is fetched again with the current
            // text and sort settings; begin is already false by then, so no full-screen loading is
            // shown.
            resetList()
            searchOnItems(pageIndex)
        }
    }

    private fun checkIsLogin() {
        // A missing or empty token counts as logged out: only the login prompt is shown, and the
        // notification icon and avatar are hidden.
        if (Hawk.get<String>("TOKEN") == null || Hawk.get<String>("TOKEN") == "") {
            requireView().findViewById<AppCompatTextView>(R.id.txtLoginUser).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ic_notification).visibility = View.GONE
            requireView().findViewById<CircleImageView>(R.id.imgAvatar).visibility = View.GONE
        } else {
            if (Hawk.get<String>("TOKEN") != null) {
                requireView().findViewById<AppCompatTextView>(R.id.txtLoginUser).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.ic_notification).visibility = View.VISIBLE
                requireView().findViewById<CircleImageView>(R.id.imgAvatar).visibility = View.VISIBLE
                // The avatar is reloaded on each resume while logged in, so a changed profile
                // picture appears when the user returns.
                setImageUrl()
            }
        }
    }

    private fun goToCastActivity(castId: Int) {
        val intent = Intent(requireActivity(), CastActivity::class.java)
        // CastActivity receives the id under the "CAST_ID" extra.
        intent.putExtra("CAST_ID", castId)
        startActivity(intent)
    }

}
