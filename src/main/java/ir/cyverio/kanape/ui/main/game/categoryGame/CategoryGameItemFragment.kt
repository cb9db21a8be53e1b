/*
 * Shows a category's games in a three-column grid and loads them page by page. onViewCreated reads
 * the category id and title from the activity intent, requests page 1, and adds a scroll listener
 * that asks for the next page once the list cannot scroll further down and movieIsLoading allows
 * it. getCategoryList observes the view model's result. Page 1 goes through fillPage, which sets
 * the toolbar title, registers the LiveData observer and sets up the RecyclerView. Later pages are
 * appended to itemList and pushed into listAllItemsLiveData, and every failure path hides the
 * indicators and reopens the paging gate.
 */
package ir.cyverio.kanape.ui.main.game.categoryGame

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
import ir.cyverio.kanape.ui.main.game.GameViewModel
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryGameItemFragment : Hilt_CategoryGameItemFragment(GameViewModel::class.java),
    CategoryGameItemAdapter.OnItemClickListener, View.OnClickListener {
    private var categoryId = 0
    /**
     * Next page number to request. It starts at 1 and rises by one after each response whose
     * status is true, including an empty later page.
     */
    var pageIndex = 1
    private var categoryTitle = ""
    /**
     * Gate for paging: true means another page may be requested. It goes false when a request
     * starts and true again after a non-empty page arrives or a request fails.
     */
    var movieIsLoading = true
    /**
     * Replaced by each successful page's response list. Only page 1's value reaches fillPage.
     */
    var categoryListResponse: MutableList<CategoryListResponse> = mutableListOf()
    private var adapter = CategoryGameItemAdapter()
    var listAllItemsLiveData = MutableLiveData<List<Item>>()
    /**
     * Ensures the spacing decoration is added only once, so repeated fillPage calls do not stack
     * extra spacing.
     */
    private var firstTime = true
    /**
     * Accumulates items across all pages and is the list pushed to the adapter for every page
     * after the first.
     */
    var itemList: MutableList<Item> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category_item, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getIntExtra falls back to 0 when the extra is absent. The !! throws if the fragment has
        // no activity or intent.
        categoryId = activity?.intent?.getIntExtra("CATEGORY_ID", 0)!!
        // The title is replaced only when the extra exists; otherwise it keeps its initial value.
        if (requireActivity().intent?.extras?.getString("category_title") != null) {
            categoryTitle = requireActivity().intent?.extras?.getString("category_title","")!!
        }

        // This full-screen loading is hidden in createRecyclerViewMovies or on any failure path of
        // getCategoryList.
        UtilsMethod.showLoading(requireActivity())
        getCategoryList(categoryId, 15, pageIndex)

        requireView().findViewById<AppCompatImageView>(R.id.img_view_back)
            .setOnClickListener(this)

        // Load the next page once the list is scrolled to its end
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the bottom is reached. The check runs on
                // every scroll-state change, so the gate is what prevents repeated requests.
                if (!requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies)
                        .canScrollVertically(
                            1
                        ) && movieIsLoading
                ) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    // Closing the gate before the request stops further scroll-state events from
                    // firing duplicate requests while this page is in flight.
                    movieIsLoading = false
                    // pageIndex has already moved past the last loaded page. For example, after
                    // page 1 succeeds this requests page 2.
                    getCategoryList(categoryId, 15, pageIndex)
                }
            }
        })

    }

    /**
     * Called only for page 1.
     */
    fun fillPage(categoryListResponse: List<CategoryListResponse>) {
        requireView().findViewById<AppCompatTextView>(R.id.toolbar_title).text = categoryTitle

        createItemsLiveDataListForObserving()
        createRecyclerViewMovies(categoryListResponse)


    }

    private fun createRecyclerViewMovies(
        categoryListResponse: List<CategoryListResponse>
    ) {
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies)
        layoutManager.layoutManager = (GridLayoutManager(requireActivity(), 3))

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies).adapter =
            adapter

        if (firstTime) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewMovies)
                .addItemDecoration(
                    SpacesItemDecoration(30, 30)
                )
            firstTime = false
        }


        // Null if the response holds no element. Only the first element's items are shown.
        listAllItemsLiveData.value = categoryListResponse.firstOrNull()?.data?.items
        adapter.setOnItemClickListener(this)

        UtilsMethod.hideLoading(requireActivity())

    }

    private fun createItemsLiveDataListForObserving() {
        // Resetting the value before observing means the observer's first delivery gives the
        // adapter an empty list. The observer is tied to the view lifecycle.
        listAllItemsLiveData.value = arrayListOf()
        listAllItemsLiveData.observe(viewLifecycleOwner) {
            // toList gives the adapter a new list object each time. Later pages reuse the same
            // itemList instance, so each update still arrives as a different list.
            adapter.submitList(it?.toList())
        }
    }

    override fun onBookmarkItemClick(id: Int) {
        UtilsMethod.goToGameDetails(id, requireActivity())

    }

    private fun getCategoryList(categoryId: Int, limits: Int, page: Int) {
        // The view model result is observed with the activity as lifecycle owner, not the view's.
        CoroutineScope(coroutineContext).launch {
            viewModel.getCategoryGame(categoryId, limits, page).observe(
                requireActivity()
            ) {
                when (it) {
                    is DefaultResult.Ok -> {
                        if (it.body.status) {
                            // Increments before the empty-page check, so an empty later page still
                            // advances the counter.
                            pageIndex += 1
                            if (page == 1) {
                                categoryListResponse = it.body.data as MutableList<CategoryListResponse>
                                // Only the first element's items are kept. The !! throws if that
                                // element has no items.
                                if (categoryListResponse.isNotEmpty()) itemList.addAll(categoryListResponse[0].data?.items!!)
                                fillPage(categoryListResponse)
                            } else {
                                // A non-empty later page appends its items, hides the small
                                // progress bar and reopens the gate.
                                if (it.body.data!!.isNotEmpty()) {
                                    categoryListResponse =
                                        it.body.data as MutableList<CategoryListResponse>
                                    itemList.addAll(categoryListResponse[0].data?.items!!)
                                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                        View.INVISIBLE
                                    listAllItemsLiveData.value = itemList
                                    movieIsLoading = true
                                } else {
                                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                        View.INVISIBLE
                                }
                            }

                        } else {
                            UtilsMethod.hideLoading(requireActivity())
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.INVISIBLE
                            movieIsLoading = true
                        }
                    }

                    is DefaultResult.Error -> {
                        UtilsMethod.hideLoading(requireActivity())
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                        movieIsLoading = true

                        // The HTTP code and the error body's message are reported on the main
                        // dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.checkError(
                                it.response.code(),
                                it.bodyError.message.toString(),
                                requireActivity()
                            )
                        }
                    }
                    is DefaultResult.Exception -> {
                        UtilsMethod.hideLoading(requireActivity())
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                        movieIsLoading = true

                        // The exception is turned into text by checkException and shown as a
                        // toast.
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.makeToast(
                                requireActivity(), UtilsMethod.checkException(
                                    it.exception,
                                    requireActivity()
                                ).toString()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Only the back image is handled. It closes the hosting activity when one is attached.
            R.id.img_view_back -> if (activity != null) {
                requireActivity().finish()
            }
        }
    }
}
