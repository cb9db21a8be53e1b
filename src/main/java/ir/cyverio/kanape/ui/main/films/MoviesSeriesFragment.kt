/*
 * Loads page 2 through MainViewModel and shows it as an optional auto-cycling banner slider above
 * a vertical list of the page's sections. onViewCreated sets up navigation and calls
 * getPageIndex(2), which shows a loading indicator and observes the result. A successful result
 * goes to handleGetPageIndexResponse, which checks for a "full" banner, builds or hides the
 * slider, and then fills the list. Errors and exceptions hide the loader; an exception also offers
 * a snackbar retry that repeats the same request. The tab buttons navigate through
 * HomeFragment.navController, while this class keeps its own controller in its companion object.
 */
package ir.cyverio.kanape.ui.main.films

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.main.home.HomeFragment
import ir.cyverio.kanape.ui.main.home.ItemClickListener
import ir.cyverio.kanape.ui.main.home.MainPageAdapter
import ir.cyverio.kanape.ui.main.home.MainViewModel
import ir.cyverio.kanape.ui.main.home.SliderAdapter
import ir.cyverio.kanape.utils.UtilsMethod.TryAgainListener
import ir.cyverio.kanape.utils.UtilsMethod.checkError
import ir.cyverio.kanape.utils.UtilsMethod.checkException
import ir.cyverio.kanape.utils.UtilsMethod.deleteHawk
import ir.cyverio.kanape.utils.UtilsMethod.getConvertedImagePathBannerType
import ir.cyverio.kanape.utils.UtilsMethod.handleUriIntent
import ir.cyverio.kanape.utils.UtilsMethod.hideLoading
import ir.cyverio.kanape.utils.UtilsMethod.showErrorSnackBarWithCallBack
import ir.cyverio.kanape.utils.UtilsMethod.showLoading
import ir.cyverio.kanape.utils.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import ir.cyverio.kanape.utils.autoimageslider.SliderAnimations
import ir.cyverio.kanape.utils.autoimageslider.SliderView
import ir.cyverio.kanape.utils.imageslider.models.SlideModel
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.android.synthetic.main.fragment_movies_series.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MoviesSeriesFragment : Hilt_MoviesSeriesFragment(MainViewModel::class.java), ItemClickListener {
    /**
     * Set only after a successful response with status true, so reading it earlier throws.
     */
    private lateinit var firstPageResponse: FirstPageResponse
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var mainAdapter: MainPageAdapter
    /**
     * Assigned in onCreateView and used as the snackbar anchor in handleRequestException.
     */
    lateinit var customView : View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        customView = inflater.inflate(R.layout.fragment_movies_series,container,false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller found from the view is replaced on the next line by the
        // nav_host_fragment's controller, so only that second one is kept.
        navController = Navigation.findNavController(view)
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        getPageIndex(2)
        setOnClickListener()
    }
    /**
     * Stops at the first entry of type "banner" with style "full" and reports whether its items
     * list is non-null and non-empty. For example, with data [list, full banner with 0 items, full
     * banner with 3 items], the result is false, because later banners are never checked. A banner
     * entry with a null data or style throws here.
     */
    private fun checkFullBanner(firstPageResponse: FirstPageResponse): Boolean {
        val itemsList: ArrayList<Item> = ArrayList()
        for (i in firstPageResponse.data!!.indices) {
            if (firstPageResponse.data!![i].type == "banner" && firstPageResponse.data!![i].data!!.style!!.type == "full") {
                val items = firstPageResponse.data!![i].data!!.items
                if (items != null) itemsList.addAll(0, items)
                return itemsList.isNotEmpty()
            }
        }
        return itemsList.isNotEmpty()
    }

    /**
     * Repeats the search in checkFullBanner, so it is only called after that check passed. Each
     * item becomes a slide built from an image path (id, "500x400", "full"), its url and titleFa.
     */
    private fun createBannerSlider(firstPageResponse: FirstPageResponse) {
        sliderAdapter = SliderAdapter(requireActivity())
        sliderAdapter.setOnItemClickListener(this)
        val itemsList: ArrayList<Item> = ArrayList()
        for (i in firstPageResponse.data!!.indices) {
            if (firstPageResponse.data!![i].type == "banner" && firstPageResponse.data!![i].data!!.style!!.type == "full") {
                val items = firstPageResponse.data!![i].data!!.items
                if (items != null) itemsList.addAll(0, items)
                break
            }
        }
        for (i in itemsList.indices) {
            sliderAdapter.addItem(
                SlideModel(
                    getConvertedImagePathBannerType(
                        itemsList[i].id.toString(),
                        "500x400",
                        "full"
                    ),
                    itemsList[i].url.toString(),
                    itemsList[i].titleFa
                )
            )
        }

        requireView().imgSlider.setSliderAdapter(sliderAdapter)
        requireView().imgSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP)
        requireView().imgSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        // The slider cycles right to left and keeps going until the view is gone.
        requireView().imgSlider.autoCycleDirection = SliderView.LAYOUT_DIRECTION_RTL
        requireView().imgSlider.startAutoCycle()
        hideLoading(requireActivity())
    }

    private fun exitToGoMainPage(){
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * The adapter gets the whole data list, including the banner entry. The cast requires the
     * fragment to be hosted by MainActivity, otherwise it throws ClassCastException.
     */
    private fun createRecyclerView(firstPageResponse: FirstPageResponse) {
        val mainLayoutManager = LinearLayoutManager(requireActivity())
        requireView().recyclerViewMain.run {
            layoutManager = mainLayoutManager
        }
        mainAdapter =
            MainPageAdapter(firstPageResponse.data!!, requireActivity(), activity as MainActivity)
        requireView().recyclerViewMain.adapter = mainAdapter
    }

    fun getPageIndex(pageId: Int) {
        // The loader is shown before the request, and every branch below hides it.
        showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            // Each call observes the LiveData returned by the view model, tied to
            // viewLifecycleOwner so updates stop once the view is destroyed. A retry therefore
            // adds another observer on a new LiveData.
            viewModel.getPageIndex(pageId).observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> handleGetPageIndexResponse(it)
                    is DefaultResult.Error -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                    else -> hideLoading(requireActivity())
                }
            }
        }
    }

    /**
     * The retry listener calls getPageIndex(2) again, so a retry always asks for the same page.
     */
    fun handleRequestException(it: DefaultResult.Exception) {
        hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            showErrorSnackBarWithCallBack(
                message = checkException(it.exception, requireActivity()),
                customView,
                requireActivity(),
                listener = object  : TryAgainListener  {
                    override fun onClick() {
                        getPageIndex(2)
                    }

                }
            )

        }
    }

    /**
     * An error is reported only when the error body has a message and the fragment still has a
     * context, along with the HTTP status code. Otherwise only the loader is hidden.
     */
    fun handleRequestError(it: DefaultResult.Error<BaseResponse<FirstPageResponse>>) {
        hideLoading(requireActivity())
        it.bodyError.message?.let { msg ->
            context?.let {ctx ->
                checkError(
                    it.response.code(),
                    msg,
                    ctx
                )
            }
        }
    }

    fun handleGetPageIndexResponse(it: DefaultResult.Ok<BaseResponse<FirstPageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // When status is false, the loader is hidden and nothing is drawn. When status is true
            // but data is null, the !! below throws.
            if (it.body.status) {
                hideLoading(requireActivity())
                firstPageResponse = it.body.data!!
                if (checkFullBanner(firstPageResponse)) {
                    createBannerSlider(firstPageResponse)
                } else {
                    // Without a full banner the slider is removed. The list gets fresh
                    // RelativeLayout params that carry no positioning rules, so any rules from the
                    // layout file are dropped.
                    requireView().imgSlider.visibility = View.GONE
                    val param = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    requireView().recyclerViewMain.layoutParams = param
                }
                createRecyclerView(firstPageResponse)
            } else {
                hideLoading(requireActivity())
            }
        }
    }


    /**
     * These navigate with HomeFragment's controller. Each action starts at moviesSeriesFragment,
     * so that controller's current destination must be this fragment or navigate throws
     * IllegalArgumentException.
     */
    private fun setOnClickListener() {
        requireView().lytHome.setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_moviesSeriesFragment_to_mainFragment)
        }
        requireView().lytPodcast.setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_moviesSeriesFragment_to_podcastFragment)
        }
        requireView().lytGames.setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_moviesSeriesFragment_to_gamesFragment)
        }
    }

    companion object {
        /**
         * Reassigned on every onViewCreated. Reading it before the first view is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var navController: NavController

    }

    override fun onItemSelected(position: Int, url: String) {
        // deleteHawk runs on every selection, even when the url is then skipped as empty or
        // "null".
        deleteHawk()
        if (url != "" && url != "null") {
            Timber.d("onItemSelected: $url")
            handleUriIntent(url, requireActivity() as AppCompatActivity)
        }
    }

}
