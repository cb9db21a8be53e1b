/*
 * Shows the home tab. When the view is created, it asks MainViewModel for page 1 of the first-page
 * data, observes the returned LiveData and hands each DefaultResult to a handler that hides the
 * loading indicator. A successful response picks one of two layouts. If the first "full" banner
 * section has items, the slider is shown and filled; otherwise the slider is hidden and the list
 * gets fixed margins. In both cases the list is then built from the response's sections. Tab
 * buttons either reload the page or navigate through the shared companion navController, and
 * banner clicks are routed by URL through UtilsMethod.
 */
package ir.cyverio.kanape.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import ir.cyverio.kanape.utils.autoimageslider.SliderAnimations
import ir.cyverio.kanape.utils.autoimageslider.SliderView
import ir.cyverio.kanape.utils.imageslider.models.SlideModel
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<MainViewModel>(MainViewModel::class.java), ItemClickListener {

    companion object {
        /**
         * Shared by every instance and reassigned on each onViewCreated; it is a lateinit, so
         * reading it before any home view has been created throws.
         */
        lateinit var navController: NavController
    }

    private lateinit var customView: View
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var firstPageResponse: FirstPageResponse
    private lateinit var mainAdapter: MainPageAdapter
    /**
     * Null until the banner is first hidden; it then keeps the list's original layout params, so a
     * later response with a banner can put them back.
     */
    private var listParams: ViewGroup.LayoutParams? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        customView = inflater.inflate(R.layout.fragment_home, container, false)


        return customView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value found from the view is replaced two lines below, so the nav host's controller
        // is the one the tab buttons use.
        navController = Navigation.findNavController(view)

        var nav_host_fragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = nav_host_fragment.navController


        // The click listeners are attached after the request starts, so a tab tap can arrive while
        // page 1 is still loading.
        getPageIndex(1)

        setOnClickListener()
    }

    fun getPageIndex(pageId: Int) {
        UtilsMethod.showLoading(requireActivity())
        // The coroutine runs in the fragment's own coroutineContext and only obtains the LiveData;
        // the results arrive through the observer below.
        CoroutineScope(this.coroutineContext).launch {
            val data: LiveData<DefaultResult<BaseResponse<FirstPageResponse>>> =
                viewModel.getPageIndex(pageId)
            // A link routed at start (page/2, page/4) may switch the tab before the page arrives:
            // the view is gone then, and only the loading is taken down.
            if (view == null) return@launch UtilsMethod.hideLoading(requireActivity())

            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            // Each getPageIndex call observes a fresh LiveData, and any result that is not Ok,
            // Error or Exception only hides the loading indicator.
            data.observe(viewLifecycleOwner, {
                when (it) {
                    is DefaultResult.Ok -> {
                        handleGetPageIndexResponse(it)
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(it)
                    }
                    else -> {
                        UtilsMethod.hideLoading(requireActivity())
                    }

                }
            })

        }
    }

    /**
     * Hides the loading indicator, then shows a snackbar anchored on linHome on the main thread.
     * Its retry calls getPageIndex(1) again, which restarts the loading-and-observe cycle.
     */
    fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {

            val errorMessage = UtilsMethod.checkException(result.exception, requireActivity())
            UtilsMethod.showErrorSnackBarWithCallBack(
                errorMessage,
                requireView().findViewById(R.id.linHome),
                requireActivity(), object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        getPageIndex(1)
                    }
                })
        }
    }

    fun handleRequestError(result: DefaultResult.Error<BaseResponse<FirstPageResponse>>) {


        UtilsMethod.hideLoading(requireActivity())


        // A check is shown only when the error body has a message, using the HTTP status code;
        // with a null message, the user sees nothing beyond the loading indicator going away.
        result.bodyError.message?.let {

            UtilsMethod.checkError(
                result.response.code(),
                it, requireContext()
            )
        }


    }

    fun handleGetPageIndexResponse(responseHandler: DefaultResult.Ok<BaseResponse<FirstPageResponse>>) {

        CoroutineScope(Dispatchers.Main).launch {
            // When the status is false, the loading indicator is hidden and the screen keeps
            // whatever it showed before. When it is true, data must be non-null because of the !!
            // below.
            if (responseHandler.body.status) {

                UtilsMethod.hideLoading(requireActivity())
                firstPageResponse = responseHandler.body.data!!
                if (checkFullBanner(firstPageResponse)) {
                    requireView().findViewById<SliderView>(R.id.imgSlider)
                        .setVisibility(View.VISIBLE)
                    // On the first response listParams is null, so the list keeps its layout
                    // params from XML.
                    listParams?.let {
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain)
                            .setLayoutParams(it)
                    }
                    createBannerSlider(firstPageResponse)
                } else {


                    requireView().findViewById<SliderView>(R.id.imgSlider)
                        .setVisibility(View.GONE)
                    // The params are saved only once, so the restore step above gets the original
                    // params and not the margin params set below.
                    if (listParams == null) listParams =
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).layoutParams
                    // Full width, wrap-content height, a top margin of _24sdp, a bottom margin of
                    // _35sdp and no side margins.
                    val lp =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    lp.setMargins(
                        0,
                        resources.getDimension(R.dimen._24sdp).toInt(),
                        0,
                        resources.getDimension(R.dimen._35sdp).toInt()
                    )
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewMain)
                        .setLayoutParams(lp)

                }


                // The list is built after the slider branch has set its layout params.
                createRecyclerView(firstPageResponse)
            } else {
                UtilsMethod.hideLoading(requireActivity())
            }

        }


    }


    // True when the first full-style banner section has items
    private fun checkFullBanner(list: FirstPageResponse): Boolean {

        // The scan stops at the first section whose type is "banner" with style "full"; later full
        // banners are ignored. For sections [list, banner/"half", banner/"full" with 3 items], the
        // first two are skipped, 3 items are collected and the result is true. A full banner with
        // null items returns false.
        var bannerList = arrayListOf<Item>()

        for (i in list.data!!.indices) {
            if (list.data!![i].type == "banner") {
                if (list.data!![i].data!!.style!!.type == "full") {
                    list.data!![i].data!!.items?.let { bannerList.addAll(0, it) }
                    break
                }
            }

        }

        return bannerList.isNotEmpty()
    }

    private fun exitToGoMainPage() {
        val intent = Intent(requireActivity(), MainActivity::class.java)


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        requireActivity().finish()

    }

    private fun createBannerSlider(list: FirstPageResponse) {
        sliderAdapter = SliderAdapter(requireActivity())

        sliderAdapter.setOnItemClickListener(this)


        // Uses the same selection as checkFullBanner, so the slides match the section that made
        // the slider visible.
        var bannerList = arrayListOf<Item>()

        for (i in list.data!!.indices) {
            if (list.data!![i].type == "banner") {
                if (list.data!![i].data!!.style!!.type == "full") {
                    list.data!![i].data!!.items?.let { bannerList.addAll(0, it) }
                    break
                }
            }

        }

        for (i in bannerList.indices) {
            // If the fragment has no context, imagePath stays null, but the slide is still added
            // with its URL and title.
            var imagePath: String? = null

            context?.let {

                // The image path is derived from the item id, the size "500x400" and the type
                // "full".
                imagePath =
                    UtilsMethod.getConvertedImagePathBannerType(
                        bannerList[i].id.toString(),
                        "500x400",
                        "full"
                    )

            }
            // Each slide carries its item's url, which SliderAdapter passes back to onItemSelected
            // through the listener set above.
            sliderAdapter.addItem(
                SlideModel(

                    imagePath,
                    bannerList[i].url,
                    bannerList[i].titleFa
                )
            )

        }

        var imgSlider = requireView().findViewById<SliderView>(R.id.imgSlider)

        imgSlider.setSliderAdapter(sliderAdapter)
        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setIndicatorAnimation(IndicatorAnimationType.SWAP)

        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)

        imgSlider.setAutoCycleDirection(2)

        requireView().findViewById<SliderView>(R.id.imgSlider).startAutoCycle()
        // The loading indicator is hidden again even though handleGetPageIndexResponse has already
        // hidden it before calling this.
        UtilsMethod.hideLoading(requireActivity())

    }

    private fun createRecyclerView(firstPageResponse: FirstPageResponse) {

        val layoutManager = LinearLayoutManager(requireActivity())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewMain)
        recyclerView.layoutManager = layoutManager
        // The adapter receives the response's section list (data!! must be non-null) and the host
        // activity cast to MainActivity. The cast throws if the fragment sits in any other
        // activity.
        mainAdapter = MainPageAdapter(firstPageResponse.data!!, requireActivity(), activity as MainActivity)
        recyclerView.adapter = mainAdapter
    }

    private fun setOnClickListener() {

        // The Home tab reloads page 1 in place instead of navigating. Each tap adds another
        // loading indicator and another observer.
        requireView().findViewById<LinearLayout>(R.id.lytHome).setOnClickListener {
            getPageIndex(1)
        }
        requireView().findViewById<LinearLayout>(R.id.lytMoviesSeries).setOnClickListener {
            navController.navigate(R.id.action_mainFragment_to_moviesSeriesFragment)
        }
        requireView().findViewById<LinearLayout>(R.id.lytGames).setOnClickListener {
            navController.navigate(R.id.action_mainFragment_to_gamesFragment)
        }
        requireView().findViewById<LinearLayout>(R.id.lytPodcast).setOnClickListener {
            navController.navigate(R.id.action_mainFragment_to_podcastFragment)
        }

    }

    override fun onItemSelected(position: Int, url: String) {
        Timber.d("onItemSelected: position $position url $url")

        // Hawk storage is cleared on every banner click, before the URL is checked, so it is
        // cleared even for an empty link.
        UtilsMethod.deleteHawk()

        // Skips both an empty url and the literal text "null", so items without a link do nothing
        // beyond the log and the clear.
        if (url != "" && url != "null") {
            Timber.d("onItemSelected: $url")

            UtilsMethod.handleUriIntent(url, activity as MainActivity)

        }
    }
}
