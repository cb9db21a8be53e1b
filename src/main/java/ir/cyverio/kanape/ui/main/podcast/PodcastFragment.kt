/*
 * Shows a podcast page built from page index 4. When the view is created, it asks the shared view
 * model for that page and observes the result. On success it fills an auto-cycling banner slider,
 * if there is a full banner, and a vertical list of sections. A loading indicator is shown before
 * the request, and each observer branch hides it again. Error results go to UtilsMethod helpers,
 * and the exception path offers a retry that repeats the same request.
 */
package ir.cyverio.kanape.ui.main.podcast

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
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
import ir.cyverio.kanape.ui.main.home.HomeFragment
import ir.cyverio.kanape.ui.main.home.ItemClickListener
import ir.cyverio.kanape.ui.main.home.MainPageAdapter
import ir.cyverio.kanape.ui.main.home.MainViewModel
import ir.cyverio.kanape.ui.main.home.SliderAdapter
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
class PodcastFragment : Hilt_PodcastFragment(MainViewModel::class.java),
    ItemClickListener {

    companion object {
        /**
         * This lives in the companion, so it is shared by every instance. It is reassigned on each
         * onViewCreated, and reading it before the first assignment throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var navController: NavController
    }

    private lateinit var customView: View
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Assigned only when the response succeeds with status true, and read right after by the
     * slider and list builders.
     */
    private lateinit var firstPageResponse: FirstPageResponse
    private lateinit var mainAdapter: MainPageAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        customView = inflater.inflate(R.layout.fragment_podcast, container, false)


        return customView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This value is replaced right below by the controller of the activity's
        // nav_host_fragment, which is what the shared field ends up holding.
        navController = Navigation.findNavController(view)

        navController =
            (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Starts the first load. The retry in handleRequestException requests the same page id.
        getPageIndex(4)

        setOnClickListener()

    }

    /**
     * Scans sections in order and stops at the first banner whose style type is full, so any later
     * full banners are never checked. For example, sections [list, banner(full, 3 items)] give
     * true, while a first full banner with null items gives false. A null data, section data or
     * style throws.
     */
    private fun checkFullBanner(pageResponse: FirstPageResponse): Boolean {

        val itemsFullBanner: ArrayList<Item> = arrayListOf()

        // Only the first "banner" section with a "full" style is used
        for (i in pageResponse.data!!.indices) {
            if (pageResponse.data!![i].type == "banner") {
                if (pageResponse.data!![i].data!!.style!!.type == "full") {

                    pageResponse.data!![i].data!!.items?.let { itemsFullBanner.addAll(0, it) }

                    break
                }
            }
        }

        return itemsFullBanner.isNotEmpty()

    }

    /**
     * Repeats the checkFullBanner search, so the slides come from the same section that check
     * approved. Inserting at index 0 into an empty list keeps the server's item order.
     */
    private fun createBannerSlider(pageResponse: FirstPageResponse) {

        sliderAdapter = SliderAdapter(requireActivity())

        sliderAdapter.setOnItemClickListener(this)

        val itemsFullBanner: ArrayList<Item> = arrayListOf()

        for (i in pageResponse.data!!.indices) {
            if (pageResponse.data!![i].type == "banner") {
                if (pageResponse.data!![i].data!!.style!!.type == "full") {

                    pageResponse.data!![i].data!!.items?.let { itemsFullBanner.addAll(0, it) }

                    break
                }
            }
        }

        val total = itemsFullBanner.size

        for (i in 0 until total) {

            // Without an attached context the image path is null, but the slide is still added
            // with its url and title.
            val imagePath = if (context != null)
                UtilsMethod.getConvertedImagePathBannerType(
                    itemsFullBanner[i].id.toString(),
                    "500x400", "full"
                )
            else null

            sliderAdapter.addItem(
                SlideModel(
                    imagePath,
                    itemsFullBanner[i].url.toString(),
                    itemsFullBanner[i].titleFa
                )
            )

        }

        requireView().findViewById<SliderView>(R.id.imgSlider).setSliderAdapter(sliderAdapter)

        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setIndicatorAnimation(IndicatorAnimationType.SWAP)

        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)

        requireView().findViewById<SliderView>(R.id.imgSlider).setAutoCycleDirection(1)

        requireView().findViewById<SliderView>(R.id.imgSlider).startAutoCycle()

        UtilsMethod.hideLoading(requireActivity())


    }

    /**
     * Every section, including the banner that feeds the slider, is handed to MainPageAdapter. The
     * cast throws ClassCastException if the host activity is not MainActivity.
     */
    private fun createRecyclerView(firstPageResponse: FirstPageResponse) {

        val layoutManager = LinearLayoutManager(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).layoutManager = layoutManager

        mainAdapter = MainPageAdapter(firstPageResponse.data!!, requireActivity(), activity as MainActivity)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).adapter = mainAdapter


    }

    /**
     * Shows loading, then observes the view model's result with viewLifecycleOwner so updates stop
     * once the view is destroyed. Each call, including each retry, attaches another observer.
     */
    fun getPageIndex(pageId: Int) {

        UtilsMethod.showLoading(requireActivity())

        CoroutineScope(coroutineContext).launch {

            viewModel.getPageIndex(pageId).observe(viewLifecycleOwner) {

                when (it) {
                    is DefaultResult.Ok -> {
                        handlePageIndexResponse(it)
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(it)
                    }
                    else -> {
                        // Result types other than Ok, Error and Exception only clear the loading
                        // indicator.
                        UtilsMethod.hideLoading(requireActivity())
                    }
                }

            }

        }

    }


    fun handleRequestException(it: DefaultResult.Exception) {

        UtilsMethod.hideLoading(requireActivity())

        // The snackbar text comes from checkException. Its try-again button calls getPageIndex(4),
        // which shows loading and observes again.
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.showErrorSnackBarWithCallBack(
                UtilsMethod.checkException(
                    it.exception,
                    requireActivity()
                ), customView, requireActivity(),
                object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        getPageIndex(4)
                    }
                }
            )
        }

    }


    fun handleRequestError(it: DefaultResult.Error<BaseResponse<FirstPageResponse>>) {

        UtilsMethod.hideLoading(requireActivity())

        // When the error body has no message, nothing is shown beyond hiding the loading
        // indicator.
        it.bodyError.message?.let { message ->

            UtilsMethod.checkError(
                it.response.code(),
                message,
                requireContext()
            )
        }

    }

    fun handlePageIndexResponse(it: DefaultResult.Ok<BaseResponse<FirstPageResponse>>) {

        CoroutineScope(Dispatchers.Main).launch {
            // A false status hides loading and leaves both the slider and the list unfilled.
            if (it.body.status) {

                UtilsMethod.hideLoading(requireActivity())

                firstPageResponse = it.body.data!!

                if (checkFullBanner(firstPageResponse)) {
                    createBannerSlider(firstPageResponse)
                } else {

                    // No full banner: hide the slider and move the list up in its place
                    requireView().findViewById<SliderView>(R.id.imgSlider).visibility = View.GONE

                    // Once the slider is gone, the list gets explicit margins from _24sdp at the
                    // top and _35sdp at the bottom.
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, resources.getDimension(R.dimen._24sdp).toInt(), 0, resources.getDimension(R.dimen._35sdp).toInt())
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).layoutParams = params

                }

                // Runs in both branches, so the list is built whether or not a slider was created.
                createRecyclerView(firstPageResponse)

            } else {
                UtilsMethod.hideLoading(requireActivity())
            }
        }

    }


    private fun setOnClickListener() {

        requireView().findViewById<LinearLayout>(R.id.lytHome).setOnClickListener {
            // These buttons navigate with HomeFragment's static controller, not this class's own,
            // so they throw if HomeFragment has never set it.
            HomeFragment.navController.navigate(R.id.action_podcastFragment_to_mainFragment)
        }

        requireView().findViewById<LinearLayout>(R.id.lytMoviesSeries).setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_podcastFragment_to_moviesSeriesFragment)
        }

        requireView().findViewById<LinearLayout>(R.id.lytGames).setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_podcastFragment_to_gamesFragment)
        }


    }

    override fun onItemSelected(position: Int, url: String) {

        // Runs before the url check, so it happens even for taps whose url is then ignored.
        UtilsMethod.deleteHawk()

        // Empty urls and the "null" text produced from a missing url in createBannerSlider are
        // both skipped.
        if (url != "" && url != "null") {

            Timber.d("onItemSelected: $url")

            UtilsMethod.handleUriIntent(url, requireActivity() as AppCompatActivity)

        }

    }

}
