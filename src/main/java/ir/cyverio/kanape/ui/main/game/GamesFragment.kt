/*
 * Shows one content page, fetched by page id 4, with an optional banner slider above a vertical
 * list of sections. Once the view exists, getPageIndex asks the view model for the page and
 * observes the LiveData result. A successful result with status true builds the slider from the
 * first "full" banner section, or hides the slider if there is none, and then fills the list with
 * every section. Errors and exceptions hide the loading indicator; exceptions also show a snackbar
 * whose retry requests page 4 again. The three tab layouts navigate through HomeFragment's
 * controller, and slider taps open the item's URL.
 */
package ir.cyverio.kanape.ui.main.game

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
class GamesFragment : Hilt_GamesFragment(MainViewModel::class.java), ItemClickListener {

    /**
     * Kept so the exception snackbar can be anchored to this view.
     */
    private lateinit var customView: View
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var mainAdapter: MainPageAdapter
    /**
     * Assigned only when a successful response arrives; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstPageResponse: FirstPageResponse

    companion object {
        /**
         * Shared by every instance and overwritten each time a view is created. The tab clicks in
         * setOnClickListener use HomeFragment.navController, not this one.
         */
        lateinit var navController: NavController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        customView = inflater.inflate(R.layout.fragment_game, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        val navHostFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Replaces the controller found from the view, so the controller stored is the one from
        // the activity's nav_host_fragment.
        navController = navHostFragment.navController
        getPageIndex(4)
        setOnClickListener()
    }

    /**
     * Scans the sections in order and stops at the first banner whose style type is "full". It
     * returns true only if that section's items list is non-null and non-empty. For example, with
     * [list, banner "small", banner "full" with 3 items], the third section adds 3 items and the
     * result is true. If the first full banner has null or empty items, the result is false even
     * when a later full banner has items. A null data or style on a checked section throws.
     */
    private fun checkFullBanner(list: FirstPageResponse): Boolean {
        val fullBanner: ArrayList<Item> = arrayListOf()
        for (i in list.data!!.indices) {
            if (list.data!![i].type == "banner") {
                if (list.data!![i].data!!.style!!.type == "full") {
                    list.data!![i].data!!.items?.let { fullBanner.addAll(0, it) }

                    break
                }
            }
        }
        return fullBanner.isNotEmpty()
    }

    /**
     * Repeats checkFullBanner's scan to collect the same items. Adding them at index 0 of the
     * empty list keeps their order.
     */
    private fun createBannerSlider(list: FirstPageResponse) {
        sliderAdapter = SliderAdapter(requireActivity())
        sliderAdapter.setOnItemClickListener(this)
        val fullBanner: ArrayList<Item> = arrayListOf()
        for (i in list.data!!.indices) {
            if (list.data!![i].type == "banner") {
                if (list.data!![i].data!!.style!!.type == "full") {
                    list.data!![i].data!!.items?.let { fullBanner.addAll(0, it) }
                    break
                }
            }
        }
        for (item in fullBanner.indices) {
            sliderAdapter.addItem(
                SlideModel(
                    context?.let {
                        UtilsMethod.getConvertedImagePathBannerType(
                            fullBanner[item].id.toString(),
                            "500x400",
                            "full"
                        )
                    },
                    fullBanner[item].url.toString(), fullBanner[item].titleFa
                )
            )
        }

        requireView().findViewById<SliderView>(R.id.imgSlider).setSliderAdapter(sliderAdapter)
        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setIndicatorAnimation(IndicatorAnimationType.SWAP)
        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        requireView().findViewById<SliderView>(R.id.imgSlider)
            .setAutoCycleDirection(1)
        requireView().findViewById<SliderView>(R.id.imgSlider).startAutoCycle()
        UtilsMethod.hideLoading(requireActivity())
    }

    private fun createRecyclerView(firstPageResponse: FirstPageResponse) {

        val linearLayoutManager = LinearLayoutManager(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).apply {
            layoutManager = linearLayoutManager
        }


        // Receives every section, including the banner section already shown in the slider. The
        // cast throws if the host activity is not MainActivity.
        mainAdapter =
            MainPageAdapter(firstPageResponse.data!!, requireActivity(), getActivity() as MainActivity)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).adapter = mainAdapter

    }

    fun getPageIndex(pageId: Int) {
        UtilsMethod.showLoading(requireActivity())
        // The coroutine only sets up the observer. Each call, including each retry, asks the view
        // model again and adds another observer tied to the view lifecycle.
        CoroutineScope(coroutineContext).launch {
            val getCourseLiveData = viewModel.getPageIndex(pageId)
            getCourseLiveData.observe(viewLifecycleOwner, { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        handlePageIndexResponse(result)
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(result)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(result)
                    }
                    else -> {
                        UtilsMethod.hideLoading(requireActivity())
                    }
                }
            })
        }
    }

    fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            // checkException turns the exception into the message shown; the snackbar's retry
            // calls getPageIndex(4) again.
            val message = UtilsMethod.checkException(result.exception, requireActivity())
            UtilsMethod.showErrorSnackBarWithCallBack(message,
                customView,
                requireActivity(),
                object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        getPageIndex(4)
                    }
                })

        }
    }

    fun handleRequestError(result: DefaultResult.Error<BaseResponse<FirstPageResponse>>) {
        UtilsMethod.hideLoading(requireActivity())
        // When the error body has no message, nothing is shown beyond hiding the loading
        // indicator.
        result.bodyError.message?.let {
            UtilsMethod.checkError(
                result.response.code(),
                it, requireContext()
            )
        }
    }

    fun handlePageIndexResponse(result: DefaultResult.Ok<BaseResponse<FirstPageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // A false status hides the loading indicator and draws nothing.
            if (result.body.status) {
                UtilsMethod.hideLoading(requireActivity())
                // Throws if status is true but data is null.
                firstPageResponse = result.body.data!!
                if (checkFullBanner(firstPageResponse)) {
                    createBannerSlider(firstPageResponse)
                } else {
                    requireView().findViewById<SliderView>(R.id.imgSlider).visibility = View.GONE
                    // New params without rules, so any positioning the list had in the layout is
                    // dropped and it fills the width from the top.
                    val param = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewMain).layoutParams =
                        param
                }
                // Runs in both branches, so the list is built whether or not the slider is shown.
                createRecyclerView(firstPageResponse)
            } else {
                UtilsMethod.hideLoading(requireActivity())
            }
        }
    }

    private fun setOnClickListener() {
        requireView().findViewById<LinearLayout>(R.id.lytHome).setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_gamesFragment_to_mainFragment)

        }

        requireView().findViewById<LinearLayout>(R.id.lytMoviesSeries).setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_gamesFragment_to_moviesSeriesFragment)

        }
        requireView().findViewById<LinearLayout>(R.id.lytPodcast).setOnClickListener {
            HomeFragment.navController.navigate(R.id.action_gamesFragment_to_podcastFragment)

        }
    }


    override fun onItemSelected(position: Int, url: String) {
        // Called on every selection, before the URL is checked.
        UtilsMethod.deleteHawk()
        // Empty URLs and the literal "null" produced by toString on a missing url are ignored.
        if (url!="" && url!="null") {
            Timber.d("onItemSelected: "+url)
            UtilsMethod.handleUriIntent(url, requireActivity() as AppCompatActivity)
        }
    }

}
