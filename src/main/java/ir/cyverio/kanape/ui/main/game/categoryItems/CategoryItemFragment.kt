/*
 * Shows a paged, three-column grid of items for one category, with the category id and sort
 * options read from the host activity's intent. onViewCreated asks for page 1 and adds a scroll
 * listener that asks for the next page once the grid can't scroll further down. Each result from
 * the view model either builds the screen on the first page (title, grid, LiveData observer) or
 * appends to itemList and republishes it through listAllItemsLiveData, which the adapter receives
 * through submitList. pageIndex, movieIsLoading and itemList are shared between the scroll
 * listener and the result handler.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.bookmark.adapters.ItemsAdapter
import ir.cyverio.kanape.ui.main.game.category.CategoryViewModel
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod.checkError
import ir.cyverio.kanape.utils.UtilsMethod.checkException
import ir.cyverio.kanape.utils.UtilsMethod.hideLoading
import ir.cyverio.kanape.utils.UtilsMethod.makeToast
import ir.cyverio.kanape.utils.UtilsMethod.openMovieDetailsPopup
import ir.cyverio.kanape.utils.UtilsMethod.openSeriesDetailsPopup
import ir.cyverio.kanape.utils.UtilsMethod.showLoading
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryItemFragment : Hilt_CategoryItemFragment(CategoryViewModel::class.java)
    , ItemsAdapter.OnItemClickListener, View.OnClickListener {

    lateinit var customView: View

    /**
     * Next page to request. It starts at 1 and rises only after a response whose status is true,
     * so after a failed page the same number is requested again.
     */
    private var pageIndex = 1
    var itemSort: String = ""
    var sortType: String = ""
    /**
     * Gate for paging. True lets the next scroll to the bottom start a request. It is cleared when
     * that request starts and set again only when a later page arrives with items, so an empty
     * page stops further requests.
     */
    private var movieIsLoading = true
    private var categoryListResponse: MutableList<CategoryListResponse> = ArrayList()
    private var listAllItemsLiveData: MutableLiveData<List<Item>> = MutableLiveData()
    private var categoryId = 0
    /**
     * Stops the spacing decoration from being added twice, because each added decoration adds its
     * own gap.
     */
    private var firstTime: Boolean = true
    /**
     * Holds the items of every loaded page in arrival order. It is republished whole after each
     * new page.
     */
    private var itemList = mutableListOf<Item>()

    private lateinit var itemMovieAdapter: ItemsAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        customView = inflater.inflate(R.layout.fragment_category_item, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no activity. A missing extra gives id 0.
        categoryId = activity?.intent?.getIntExtra("CATEGORY_ID", 0)!!
        // Falls back to "imdb_rank" and "DESC" when the extras are absent. The cast throws if an
        // extra is not a String.
        itemSort = (activity?.intent?.extras?.get("ITEM_SORT") ?: "imdb_rank") as String
        sortType = (activity?.intent?.extras?.get("SORT_TYPE") ?: "DESC") as String
        itemMovieAdapter = ItemsAdapter(requireContext(), false)
        showLoading(requireActivity())
        // Every request asks for 15 items. This first one uses page 1.
        getCategoryList(categoryId, 15, pageIndex, itemSort, sortType)
        customView.findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener(this)
        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the bottom is reached, and also when
                    // the content is shorter than the view.
                    if (!customView.findViewById<RecyclerView>(R.id.recyclerViewMovies)
                                .canScrollVertically(
                                        1
                                )
                    ) // Returns true if there are more items to scroll
                    // down
                        if (movieIsLoading) {
                            customView.findViewById<ProgressBar>(R.id.progressBar)
                                    .setVisibility(View.VISIBLE)
                            // Cleared before the request so that more scroll-state changes during
                            // the load don't start duplicate requests.
                            movieIsLoading = false
                            getCategoryList(categoryId, 15, pageIndex, itemSort, sortType)
                        }
                }
            })
    }

    /**
     * Called only for a non-empty first page, and it reads only the first response element. The
     * order matters: the observer set-up resets the LiveData to an empty list, and only then does
     * createRecyclerViewMovies publish the page's items.
     */
    fun fillPage(categoryListResponse: List<CategoryListResponse>) {
        customView.findViewById<AppCompatTextView>(R.id.toolbar_title).text =
            categoryListResponse[0].data?.category?.nameFa

        prepareRecyclerViewItems()
        createItemsLiveDataListForObserving()
        createRecyclerViewMovies(categoryListResponse)
    }

    private fun createRecyclerViewMovies(categoryListResponse: List<CategoryListResponse>) {
        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies).layoutManager =
            GridLayoutManager(requireActivity(), 3)

        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies).itemAnimator = DefaultItemAnimator()
        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies)
            .adapter = itemMovieAdapter

        if (firstTime) {
            customView.findViewById<RecyclerView>(R.id.recyclerViewMovies)
                .addItemDecoration(SpacesItemDecoration(30, 30))
            firstTime = false
        }

        // Shows the first page's items directly. itemList already holds the same items, so later
        // pages are appended after them.
        listAllItemsLiveData.value = categoryListResponse[0].data?.items

        itemMovieAdapter.setOnItemClickListener(this)
        hideLoading(requireActivity())
    }

    private fun prepareRecyclerViewItems() {
        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies).layoutManager =
            GridLayoutManager(requireActivity(), 3)
        customView.findViewById<RecyclerView>(R.id.recyclerViewMovies)
            .adapter = itemMovieAdapter
    }

    /**
     * The observer is tied to the view lifecycle. toList gives the adapter a separate snapshot
     * each time, so republishing the same growing itemList still reaches it as a different list
     * object.
     */
    private fun createItemsLiveDataListForObserving() {
        val list: MutableList<Item> = ArrayList()
        listAllItemsLiveData.value = list
        listAllItemsLiveData.observe(viewLifecycleOwner, { item ->
            itemMovieAdapter.submitList(item?.toList())
        })
    }

    /**
     * isSeries chooses between the series and movie detail popups.
     */
    override fun onBookmarkItemClick(id: Int, isSeries: Boolean) {
        if (isSeries) {
            openSeriesDetailsPopup(id, requireActivity())
        } else {
            openMovieDetailsPopup(id, requireActivity())
        }
    }

    private fun getCategoryList(
            id: Int, limit: Int, page: Int, itemSort: String, sortType: String
    ) = CoroutineScope(coroutineContext).launch {
        val viewModel = viewModel as CategoryViewModel
        viewModel.getCustomCategoryList(id, limit, page, itemSort, sortType)
                .observe(requireActivity(), { result ->
                    when (result) {
                        is DefaultResult.Ok -> result.let {
                            if (it.body.status) {
                                // Incremented before the data is checked. For example, after page
                                // 1 loads pageIndex becomes 2, and the next scroll requests page
                                // 2.
                                pageIndex++
                                if (page == 1) {
                                    // The page argument, not pageIndex, decides between first load
                                    // and append.
                                    categoryListResponse = it.body.data as MutableList<CategoryListResponse>
                                    if (categoryListResponse.isEmpty()) {
                                        hideLoading(requireActivity())
                                    } else {
                                        itemList.addAll(categoryListResponse[0].data?.items.orEmpty())
                                        fillPage(categoryListResponse)
                                    }
                                } else {
                                    val responseData = it.body.data
                                    // Throws if the body's data is null.
                                    if (responseData!!.isNotEmpty()) {
                                        categoryListResponse =
                                            it.body.data as MutableList<CategoryListResponse>
                                        itemList.addAll(categoryListResponse[0].data?.items!!)
                                        customView.findViewById<ProgressBar>(R.id.progressBar)
                                            .visibility = View.INVISIBLE
                                        listAllItemsLiveData.value = itemList
                                        // Paging is allowed again only after a page with items.
                                        // The empty branch below leaves it false.
                                        movieIsLoading = true
                                    } else {
                                        customView.findViewById<ProgressBar>(R.id.progressBar)
                                            .visibility = View.INVISIBLE
                                    }
                                }
                            } else {
                                hideLoading(requireActivity())
                            }
                        }
                        is DefaultResult.Error -> {
                            hideLoading(requireActivity())
                            // The error is reported from a coroutine on the main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                result.let {
                                    checkError(
                                            it.response.code(), it.bodyError.message.toString(), requireActivity()
                                    )
                                }
                            }

                        }
                        is DefaultResult.Exception -> {
                            // Loading is hidden first, then a toast shows the text that
                            // checkException returns for the exception.
                            hideLoading(requireActivity())
                            CoroutineScope(Dispatchers.Main).launch {
                                result.let {
                                    makeToast(
                                            requireActivity(), checkException(it.exception, requireActivity()).toString()
                                    )
                                }
                            }
                        }
                    }
                })
    }

    /**
     * The back image finishes the whole host activity.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.img_view_back) {
            activity?.finish()
        }
    }

}
