/*
 * Shows one category page: a horizontal strip of category titles above a three-column grid of
 * items that loads more entries as the user nears the end. On view creation, the page id is read
 * from the hosting activity's intent and requested through the view model. A successful reply
 * fills the title strip and selects the first title. Selecting a title replaces the grid with that
 * category's bundled items and resets paging to page 2. Scrolling to the bottom requests the next
 * ten items with that category's sort settings and appends any new ones. Every grid change goes
 * through listItems, which is republished through a LiveData whose observer hands the adapter a
 * copy.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.models.response.SecondData
import ir.cyverio.kanape.ui.main.bookmark.adapters.ItemsAdapter
import ir.cyverio.kanape.ui.main.game.category.CategoryViewModel
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryPageFragment : Hilt_CategoryPageFragment<CategoryViewModel>(
    CategoryViewModel::class.java
), CategoryTitleAdapter.OnItemClickListener, ItemsAdapter.OnItemClickListener {

    /**
     * Set only by a successful page request; read before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageItemsResponse: FirstPageResponse
    private lateinit var loadMoreItemtResponse: List<LoadMoreItemMainPage>
    /**
     * Read from the intent extra "CATEGORY_PAGE_TYPE", defaulting to 0, and reused by the retry
     * action of the page request's error snackbar.
     */
    private var pageId = 0
    /**
     * Id of the selected category. It is sent with load-more requests and compared against their
     * replies to drop any that belong to an earlier selection.
     */
    private var categoryId: Int = 0
    /**
     * The same list object is given to the title adapter, so selection flags changed on its
     * elements show up after a rebind.
     */
    private val listCategory: MutableList<SecondData> = mutableListOf()
    /**
     * Accumulates the grid's items for the selected category. The one instance is republished to
     * the LiveData after each change.
     */
    private val listItems: ArrayList<Item> = ArrayList()
    private var listAllItemsLiveData = MutableLiveData<List<Item>>()
    private val adapterCategoryTitle: CategoryTitleAdapter = CategoryTitleAdapter()
    private lateinit var adapterCategoryItem: ItemsAdapter
    /**
     * Next page to request. Page 1 is the items bundled with the category itself, so it starts at
     * 2 and advances by one after each accepted load-more reply.
     */
    var page = 2
    /**
     * Default sort values; each title selection overwrites both with that category's own itemSort
     * and sortType.
     */
    var itemSort = "imdb_rank"
    var sortType = "DESC"
    /**
     * True means a load-more call may be sent. False means one is in flight, which blocks further
     * calls until a reply or a category change sets it back to true.
     */
    private var movieIsLoading: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_category_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRecyclerViewCategoryTitle(requireView().findViewById(R.id.recyclerViewTitles))
        requireView().findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            requireActivity().finish()
        }
        prepareRecyclerViewCategoryList(requireView().findViewById(R.id.recyclerViewMovies))
        createItemsLiveDataListForObserving()
        // Must run after the adapters and observer are ready, because the reply to getPageIndex
        // fills both lists.
        pageId = requireActivity().intent?.getIntExtra("CATEGORY_PAGE_TYPE", 0)!!
        getPageIndex(pageId)
    }

    private fun createItemsLiveDataListForObserving() {
        //first of all, initiate our list
        listAllItemsLiveData.value = ArrayList()
        listAllItemsLiveData.observe(viewLifecycleOwner) {
            // toList() hands the adapter a new list each time, so later edits to listItems never
            // change a list it already holds. A null value submits null and empties the grid.
            adapterCategoryItem.submitList(it?.toList())
        }
    }

    private fun prepareRecyclerViewCategoryList(recyclerViewCategoryList: RecyclerView) {
        // Lays the items out three to a row.
        recyclerViewCategoryList.layoutManager = GridLayoutManager(context, 3)
        adapterCategoryItem = ItemsAdapter(requireContext(), false)
        adapterCategoryItem.setOnItemClickListener(this)
        recyclerViewCategoryList.itemAnimator = DefaultItemAnimator()
        recyclerViewCategoryList.adapter = adapterCategoryItem

        // The spacing decoration is added only while this list has none, so it does not stack.
        if (recyclerViewCategoryList.itemDecorationCount == 0) {
            recyclerViewCategoryList.addItemDecoration(SpacesItemDecoration(40, 30))
        }

        UtilsMethod.hideLoading(requireActivity())

        // The check runs on every scroll-state change. canScrollVertically(1) is false only once
        // the grid can move no further down.
        recyclerViewCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //check if can not scroll anymore
                if (!recyclerViewCategoryList.canScrollVertically(1)) {
                    //check if movie is loading or not
                    if (movieIsLoading) {
                        //if there was no more movies to call api or it is loading don't call api
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE

                        // Cleared before the request so the repeated scroll-state callbacks that
                        // arrive while the list stays at the bottom send only one load-more call.
                        // The response, successful or not, sets it back to true.
                        movieIsLoading = false
                        //get more movies from api call
                        getLoadMoreItems(
                            categoryId,
                            limits = 10,
                            pageNumber = page,
                            itemSort,
                            sortType
                        )
                    }
                }
            }

        })
    }

    private fun prepareRecyclerViewCategoryTitle(recyclerViewCategoryTitle: RecyclerView) {
        recyclerViewCategoryTitle.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewCategoryTitle.setHasFixedSize(true)
        recyclerViewCategoryTitle.isNestedScrollingEnabled = false
        recyclerViewCategoryTitle.itemAnimator = DefaultItemAnimator()
        adapterCategoryTitle.setOnItemClickListener(this)
        recyclerViewCategoryTitle.adapter = adapterCategoryTitle
    }

    /**
     * Rebuilds the title list from the page reply, keeping each entry's data in reply order.
     */
    private fun createCategory(list: FirstPageResponse) {

        listCategory.clear()

        // The old title views are discarded and the adapter rebound before the list is refilled.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTitles).recycledViewPool.clear()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTitles).adapter?.notifyDataSetChanged()

        for (i in list.data!!.indices) {
            listCategory.add(list.data!![i].data!!)
        }
        selectFirstCategory()
    }

    /**
     * Needs at least one category; with an empty list, the index 0 access throws.
     */
    private fun selectFirstCategory() {
        // select the first element of list
        listCategory[0].selected = true
        adapterCategoryTitle.submitList(listCategory)
        //call the onClick method of the first element instead of recall the Api call again
        onTitleClick(listCategory[0], 0)
    }

    /**
     * Called both by the title adapter on a tap and directly by selectFirstCategory with position
     * 0.
     */
    override fun onTitleClick(note: SecondData, position: Int) {
        for (i in listCategory.indices) {
            listCategory[i].selected = false
        }
        listCategory[position].selected = true
        // The flags change in place on objects the adapter already holds, so a full rebind is what
        // moves the highlight.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTitles).adapter?.notifyDataSetChanged()

        //get categories & items from selected category (SecondData)
        categoryId = note!!.category?.id!!
        itemSort = note.category?.itemSort!!
        sortType = note.category?.sortType!!
        //in order to know that after changing categories we want our api call to work again we change the value to true
        movieIsLoading = true
        //we set it back to 2 so that with every change in category we start at the second part of pagination
        page = 2
        //we reset the LiveData List and then we remove everything from our list to avoid repeating
        listAllItemsLiveData.value = null
        listItems.clear()
        //we collect all the items inside each chosen category(SecondData)
        note.items!!.let {
            for (i in it.indices) {
                listItems.add(it[i])
                // Each assignment inside the loop republishes listItems, so the adapter receives a
                // fresh copy after every added item.
                listAllItemsLiveData.value = listItems
            }
        }
    }

    /**
     * Opens the series details popup or the movie details popup by id, depending on isSeries.
     */
    override fun onBookmarkItemClick(id: Int, isSeries: Boolean) {
        if (isSeries) {
            UtilsMethod.openSeriesDetailsPopup(id, requireActivity())
        } else {
            UtilsMethod.openMovieDetailsPopup(id, requireActivity())
        }
    }

    /**
     * The global loading indicator is shown here and hidden by whichever result branch runs.
     */
    fun getPageIndex(pageId: Int) {
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            viewModel.getPageIndex(pageId)
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is DefaultResult.Ok -> {

                            handlePageIndexResponse(it)
                        }

                        is DefaultResult.Error -> {
                            handleRequestError(it, pageId)
                        }

                        is DefaultResult.Exception -> {
                            handleRequestException(it, pageId)
                        }

                        else -> {
                            // Any other DefaultResult case only hides the loading indicator.
                            UtilsMethod.hideLoading(requireActivity())
                        }
                    }
                }
        }
    }

    /**
     * A pageId of -1 marks a load-more failure, which gets a plain snackbar. Any other pageId gets
     * a snackbar whose try-again action repeats getPageIndex for that id.
     */
    fun handleRequestException(
        it: DefaultResult.Exception,
        pageId: Int
    ) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            val throwMessage = UtilsMethod.checkException(it.exception, requireActivity())
            if (pageId != -1) UtilsMethod.showErrorSnackBarWithCallBack(
                throwMessage,
                requireView().findViewById<ConstraintLayout>(
                    R.id.root
                ), requireActivity(),
                object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        getPageIndex(pageId)
                    }
                }
            )
            else UtilsMethod.showErrorSnackBar(
                throwMessage,
                requireView().findViewById<ConstraintLayout>(
                    R.id.root
                ), requireActivity()
            )
        }
    }

    /**
     * Follows the same pageId rule as handleRequestException but shows the message from the error
     * body.
     */
    fun handleRequestError(
        it: DefaultResult.Error<*>,
        pageId: Int
    ) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            if (pageId != -1) {
                UtilsMethod.showErrorSnackBarWithCallBack(
                    it.bodyError.message,
                    requireView().findViewById<ConstraintLayout>(
                        R.id.root
                    ), requireActivity(),
                    object : UtilsMethod.TryAgainListener {
                        override fun onClick() {
                            getPageIndex(pageId)
                        }
                    }
                )
            } else {
                UtilsMethod.showErrorSnackBar(
                    it.bodyError.message,
                    requireView().findViewById<ConstraintLayout>(
                        R.id.root
                    ), requireActivity()
                )
            }

        }
    }

    fun handlePageIndexResponse(it: DefaultResult.Ok<BaseResponse<FirstPageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            // When status is false, only the server message is shown as a toast, and the title
            // strip and grid stay as they were.
            if (it.body.status) {

                pageItemsResponse = it.body.data!!
                requireView().findViewById<AppCompatTextView>(R.id.toolbar_title).text =
                    pageItemsResponse.info?.titleFa

                // The toolbar title is set from the reply's Persian title before the categories
                // are built.
                createCategory(pageItemsResponse)
            }
            else {
                Toast.makeText(context, it.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The request values are passed as parameters and captured by the observer, so a reply can be
     * matched against the selection that sent it.
     */
    private fun getLoadMoreItems(
        categoryId: Int,
        limits: Int,
        pageNumber: Int,
        itemSort: String,
        sortType: String
    ) {
        CoroutineScope(coroutineContext).launch {
            viewModel.getMorePageItems(categoryId, limits, pageNumber, itemSort, sortType)
                .observe(this@CategoryPageFragment) {
                    when (it) {
                        is DefaultResult.Ok -> {

                            // A response for a category or page that is no longer current is dropped.
                            if (categoryId == this@CategoryPageFragment.categoryId && pageNumber == page) {
                                // The parameters shadow the fields, hence the this@ qualifier.
                                // Example: a request sent for category 5, page 2, whose reply
                                // arrives after the user picks category 7, fails the check and
                                // changes nothing.
                                handleMorePageItemsResponse(it)
                            }
                        }

                        is DefaultResult.Error -> {
                            // Resetting the flag lets the next scroll to the bottom retry the same
                            // page, because page was not advanced.
                            movieIsLoading = true
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            handleRequestError(it, -1)
                        }

                        is DefaultResult.Exception -> {
                            movieIsLoading = true
                            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            handleRequestException(it, -1)
                        }
                    }
                }
        }

    }

    /**
     * Appends every item list found in the reply, then reopens load-more by restoring the flag.
     */
    fun handleMorePageItemsResponse(it: DefaultResult.Ok<BaseListResponse<LoadMoreItemMainPage>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())

            // Raised once per accepted reply, even if it contributes no new items.
            page += 1

            loadMoreItemtResponse = it.body.data!!

            for (j in loadMoreItemtResponse.indices) {
                val listItemsResponse = loadMoreItemtResponse[j].data?.items
                listItemsResponse!!.let {
                    for (i in it.indices) {
                        // Items already in the list, compared by equals, are skipped so
                        // overlapping pages do not repeat entries. If nothing is added, the
                        // LiveData is not republished.
                        if (!listItems.contains(it[i])) {
                            listItems.add(it[i])
                            listAllItemsLiveData.value = listItems

                        }

                    }
                }

            }

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            //change the movieIsLoading to true in order make another api call
            movieIsLoading = true

        }
    }

}
