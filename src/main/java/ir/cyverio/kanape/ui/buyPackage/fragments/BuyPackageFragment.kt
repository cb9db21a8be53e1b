/*
 * Shows the list of packages that can be bought, fetched through the view model, or goes straight
 * to one package's detail screen when the hosting activity's intent carries an "order" extra.
 * onViewCreated stores the NavController and picks one of these two paths. A fetch result arrives
 * as a DefaultResult and goes to one of three handlers: one builds the RecyclerView, the other two
 * hide the loading indicator and report the problem. Both ways of reaching the detail screen write
 * PACKAGE_ID and PACKAGE_POSITION into Hawk before navigating, instead of passing navigation
 * arguments.
 */
package ir.cyverio.kanape.ui.buyPackage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.ui.buyPackage.BuyPackageAdapter
import ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BuyPackageFragment :
    Hilt_BuyPackageFragment(BuyPackageViewModel::class.java),
    BuyPackageAdapter.OnItemClickListener {

    companion object {
        /**
         * Held in the companion, so all instances share it and every onViewCreated replaces it;
         * reading it before any view has been created throws.
         */
        lateinit var navController: NavController
    }

    /**
     * Each successful fetch replaces this list, and onPackageItemClick indexes into it, so adapter
     * positions must match its order.
     */
    private var buyPackageResponseList: MutableList<BuyPackageResponse> = mutableListOf()

    private lateinit var buyPackageAdapter: BuyPackageAdapter

    private var firstTime: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_buy_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        // Opened for a specific package: go straight to its detail page
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("order")) {
            // hasExtra has already been checked, so the 0 default is used only when the extra is
            // stored as a type other than Int.
            val packageId = activity?.intent?.getIntExtra("order", 0)!!
            // Removing the extra lets a later onViewCreated in the same activity load the list
            // instead of redirecting again.
            activity?.intent!!.removeExtra("order")
            gotoPackageDetail(packageId)
        } else {
            getBuyPackage()
        }

        requireView().findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            activity?.finish()
        }
    }

    private fun gotoPackageDetail(packageId: Int) {
        Hawk.put("PACKAGE_ID", packageId)
        // A direct open always records position 1, whatever package id was given.
        Hawk.put("PACKAGE_POSITION", 1)
        navController.navigate(R.id.action_buyPackageFragment_to_buyPackageDetailFragment)
    }

    private fun createBuyPackageRecyclerView(packageFragmentResponse: MutableList<BuyPackageResponse>) {
        // The adapter is created only once per fragment instance and reused on later fetches.
        if (!this::buyPackageAdapter.isInitialized) {
            buyPackageAdapter = BuyPackageAdapter(requireContext())
            buyPackageAdapter.listener = this
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_buy_package).layoutManager =
            LinearLayoutManager(this.context)

        requireView().findViewById<RecyclerView>(R.id.recycler_view_buy_package).addItemDecoration(
            SpacesItemDecoration(10, 10)
        )
        firstTime = false

        requireView().findViewById<RecyclerView>(R.id.recycler_view_buy_package).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_buy_package).adapter = buyPackageAdapter
        buyPackageAdapter.submitList(packageFragmentResponse)
        // The loading indicator is hidden only after the list has been handed to the adapter.
        UtilsMethod.hideLoading(requireActivity())
    }

    private fun getBuyPackage() {
        CoroutineScope(coroutineContext).launch {
            // The returned LiveData is observed with viewLifecycleOwner, so updates stop when the
            // view is destroyed; each emitted result is routed by its subtype.
            viewModel.getBuyPackage().also { buyPackage ->
                buyPackage.observe(viewLifecycleOwner) {
                    when (it) {

                        is DefaultResult.Ok -> handleBuyPackageResponse(it)
                        is DefaultResult.Error -> handleRequestError(it)
                        is DefaultResult.Exception -> handleRequestException(it)
                    }
                }
            }
        }
    }

    /**
     * Hides loading, then toasts the text that checkException builds from the exception, posting
     * the toast on the main dispatcher.
     */
    fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(it.exception, requireActivity()).toString()
            )
        }
    }

    /**
     * Passes the HTTP status code and the error body's message to checkError; toString turns a
     * null message into the text "null".
     */
    fun handleRequestError(it: DefaultResult.Error<BaseListResponse<BuyPackageResponse>>) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.checkError(
                it.response.code(),
                it.bodyError.message.toString(),
                requireActivity()
            )
        }
    }

    fun handleBuyPackageResponse(it: DefaultResult.Ok<BaseListResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // A false status means the response was received but the server refused it; its
            // message is toasted and the current list stays unchanged.
            if (it.body.status) {
                // The cast requires the runtime list to be mutable, otherwise it throws
                // ClassCastException.
                buyPackageResponseList = it.body.data as MutableList<BuyPackageResponse>
                createBuyPackageRecyclerView(buyPackageResponseList)
            } else {
                Toast.makeText(requireActivity(), it.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPackageItemClick(position: Int) {
        Hawk.put("PACKAGE_ID", buyPackageResponseList[position].id)
        Hawk.put("PACKAGE_POSITION", position)

        // Positions 0 to 3 send the events for one, three, six and twelve months; for example,
        // tapping index 2 stores position 2 and logs six_months_subscribe. Any other position
        // sends no event but still navigates.
        when (position) {
            0 -> {
                UtilsMethod.callEvents(requireActivity(), "one_month_subscribe")
            }

            1 -> {
                UtilsMethod.callEvents(requireActivity(), "three_months_subscribe")

            }
            2 -> {
                UtilsMethod.callEvents(requireActivity(), "six_months_subscribe")
            }

            3 -> {
                UtilsMethod.callEvents(requireActivity(), "one_year_subscribe")
            }
        }


        navController.navigate(R.id.action_buyPackageFragment_to_buyPackageDetailFragment)
    }

}
