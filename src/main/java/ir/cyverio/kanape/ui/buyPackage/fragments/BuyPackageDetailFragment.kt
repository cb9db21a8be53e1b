/*
 * Shows one package's details for purchase and runs its purchase flow. On view creation it reads
 * the package id and position from Hawk, shows a loading indicator and requests the details; a
 * successful reply fills the title, description, prices and tax. The discount button asks for
 * discount info and rewrites only the payable price and tax, and the payment button sends the
 * typed code as a JSON body to fetch a payment URL, which opens through a view intent. Each
 * request observes view-model LiveData on the view lifecycle owner, and every result branch shown
 * here ends by hiding the loading indicator.
 */
package ir.cyverio.kanape.ui.buyPackage.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.body.BuyPackageBody
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BuyPackageDetailFragment : Hilt_BuyPackageDetailFragment(BuyPackageViewModel::class.java) {
    private lateinit var customView: View
    /**
     * Holds the last payment-URL reply; it is set only on a successful status.
     */
    private lateinit var urlBuyPackageResponse: BuyPackageResponse
    /**
     * Holds the last discount-info reply, which updatePage reads for the payable price and tax.
     */
    private lateinit var updateBuyPackageResponse: BuyPackageResponse
    /**
     * Holds the detail reply that fillPage renders; it is set only when the detail status is true.
     */
    private lateinit var buyPackageResponse: BuyPackageResponse
    private var position = 0
    /**
     * Read from Hawk in onViewCreated and reused by getUrl and checkDiscountClick, so clicks rely
     * on that read having run first.
     */
    internal var packageID = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate: View = inflater.inflate(R.layout.fragment_buy_package_detail, container, false)
        // Kept so the error snackbar in handleRequestException has a view to anchor on.
        customView = inflate
        return inflate

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both keys are read as Number and narrowed to Int, so any numeric type stored under them
        // works.
        packageID = Hawk.get<Number>("PACKAGE_ID").toInt()
        position = Hawk.get<Number>("PACKAGE_POSITION").toInt()

        // This loading indicator stays up until fillPage or one of the result branches hides it.
        UtilsMethod.showLoading(requireActivity())
        getPackageDetails(packageID)

        setOnClickListener()
    }

    /*
 * get data from response and set to ui
 * */
    private fun fillPage(buyPackageResponse: BuyPackageResponse) {
        val txtTitle = requireView().findViewById<AppCompatTextView>(R.id.txt_title)
        txtTitle.text = buyPackageResponse.nameFa
        val txtDes = requireView().findViewById<AppCompatTextView>(R.id.txt_des)
        txtDes.text = buyPackageResponse.descriptionFa
        // The discount price is used only when it is nonzero and strictly below the list price.
        // With price 120000, a priceDiscount of 90000 gives 90000, while 0 or 130000 gives 120000.
        var price: String = if (buyPackageResponse.priceDiscount != 0 && buyPackageResponse.priceDiscount < buyPackageResponse.price) {
            UtilsMethod.priceFormat(buyPackageResponse.priceDiscount.toString())
        } else {
            UtilsMethod.priceFormat(buyPackageResponse.price.toString())
        }
        val txtPrice = requireView().findViewById<AppCompatTextView>(R.id.txt_price)
        txtPrice.text = "$price تومان "
        val txtCardPrice = requireView().findViewById<AppCompatTextView>(R.id.txt_card_price)
        txtCardPrice.text = "$price تومان "

        // The payable amount is finalPrice, formatted on its own and independent of the price
        // chosen above.
        price = UtilsMethod.priceFormat(buyPackageResponse.finalPrice.toString())
        val txtPriceDis = requireView().findViewById<AppCompatTextView>(R.id.txt_payable_price)
        txtPriceDis.text = "$price تومان "

        val txtTax = requireView().findViewById<AppCompatTextView>(R.id.txt_tax)
        // Shown unformatted: finalPrice less the price picked above. With price 100000 and
        // finalPrice 109000 this reads "9000 تومان".
        txtTax.text = "${(buyPackageResponse.finalPrice - if (buyPackageResponse.priceDiscount != 0 && buyPackageResponse.priceDiscount < buyPackageResponse.price) buyPackageResponse.priceDiscount else buyPackageResponse.price)} تومان "

        // Hides the indicator shown in onViewCreated, but only after every field has been written.
        UtilsMethod.hideLoading(requireActivity())
    }

    /*
* this Method update payable price When user entered discount code
* */
    private fun updatePage(updateBuyPackageResponse: BuyPackageResponse) {
        // The payable price and the tax change here; title and prices keep the values from
        // fillPage. The tax is finalPrice less the discounted price it was taken on.
        val price = UtilsMethod.priceFormat(updateBuyPackageResponse.finalPrice.toString())
        val txtPriceDis = requireView().findViewById<AppCompatTextView>(R.id.txt_payable_price)
        txtPriceDis.text = "$price تومان "
        // If minPriceWithDiscount is null the list price is used. With finalPrice 98100 and
        // minPriceWithDiscount 90000 the tax reads 8100.
        requireView().findViewById<AppCompatTextView>(R.id.txt_tax).text = "${updateBuyPackageResponse.finalPrice - (updateBuyPackageResponse.minPriceWithDiscount ?: updateBuyPackageResponse.price)} تومان "
        UtilsMethod.hideLoading(
            requireActivity()
        )
    }

    private fun getPackageDetails(packageId: Int) {
        CoroutineScope(coroutineContext).launch {
            // Observing on viewLifecycleOwner stops callbacks once the fragment's view is
            // destroyed.
            viewModel.getBuyPackageDetails(packageId).observe(viewLifecycleOwner,
                {
                    when (it) {
                        is DefaultResult.Ok -> {
                            handlePackageDetailResponse(it)
                        }

                        is DefaultResult.Exception -> {
                            handleRequestException(it)
                        }

                        is DefaultResult.Error -> {
                            // For the detail request an error only hides the indicator and shows
                            // no message, whereas the URL and discount requests route errors
                            // through handleRequestError.
                            UtilsMethod.hideLoading(requireActivity())
                        }
                    }
                }
            )
        }

    }

    internal fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            // The message is built and shown inside a Main-dispatched coroutine, because the
            // snackbar touches views.
            val errorMessage: String =
                UtilsMethod.checkException(result.exception, requireContext())
            UtilsMethod.showErrorSnackBar(errorMessage, customView, requireActivity())

        }
    }

    internal fun handlePackageDetailResponse(it: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                // A true status is taken to mean data is present; a null data here throws.
                buyPackageResponse = it.body.data!!
                fillPage(buyPackageResponse)
            } else {
                // On a false status the server's message is shown as a toast and the page fields
                // stay empty.
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(
                    requireActivity(),
                    it.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /*
  * request the payment url for the package with the given discount body,
  * handleGetUrlResponse opens the returned url
  * */
    private fun getUrl(discount: String) {
        CoroutineScope(coroutineContext).launch {
            viewModel.getBuyUrl(packageID, discount).observe(viewLifecycleOwner,
                {
                    when (it) {
                        is DefaultResult.Ok -> {
                            handleGetUrlResponse(it)
                        }

                        is DefaultResult.Error -> {
                            handleRequestError(it)
                        }

                        is DefaultResult.Exception -> {
                            handleRequestException(it)
                        }
                    }
                }
            )
        }

    }

    /**
     * Shared by the URL and discount requests, it hands the HTTP code and the error body's message
     * to checkError.
     */
    internal fun handleRequestError(result: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            val errorCode: Int = result.response.code()
            val errorMsg: String =
                result.bodyError.message.toString()

            UtilsMethod.checkError(errorCode, errorMsg, requireActivity())
        }
    }

    internal fun handleGetUrlResponse(it: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                // The reply is stored before its url is parsed, and that url becomes the intent
                // data.
                urlBuyPackageResponse = it.body.data!!
                UtilsMethod.hideLoading(requireActivity())
                // ACTION_VIEW lets the system choose an app to open the payment page.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(urlBuyPackageResponse.url)
                startActivity(i)
                // The tracking event fires only on the success branch, after the activity has
                // started.
                UtilsMethod.callAdTraceEvents("c12io6")
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(
                    requireActivity(),
                    it.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /*
* getDiscountInfo get packageId and discount code then response to
* update payable price
* */
    private fun getDiscountInfo(packageId: Int, code: String) {
        CoroutineScope(coroutineContext).launch {
            viewModel.getDiscountInfo(packageId, code).observe(viewLifecycleOwner,
                {
                    when (it) {
                        is DefaultResult.Ok -> {
                            handleDiscountInfoResponse(it)
                        }

                        is DefaultResult.Error -> {
                            handleRequestError(it)
                        }

                        is DefaultResult.Exception -> {
                            handleRequestException(it)
                        }
                    }
                }
            )
        }

    }

    internal fun handleDiscountInfoResponse(it: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                updateBuyPackageResponse = it.body.data!!
                // On success the payable price and tax are replaced; on failure the fillPage
                // values stay.
                updatePage(updateBuyPackageResponse)
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(
                    requireActivity(),
                    it.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setOnClickListener() {
        // The check control is a text view made clickable here, not a button.
        val btnPackageDiscountCheck = requireView().findViewById<AppCompatTextView>(R.id.btn_check_code)
        btnPackageDiscountCheck.setOnClickListener {
            checkDiscountClick()
        }

        val btnPackageDiscountPay = requireView().findViewById<AppCompatButton>(R.id.btn_payment)
        btnPackageDiscountPay.setOnClickListener {
            paymentClick()
        }
    }

    private fun paymentClick() {
        // The code field text is sent as-is, even when blank, unlike checkDiscountClick, which
        // skips blank codes.
        val body = GsonUtils.toJson(
            BuyPackageBody(
                requireView().findViewById<AppCompatEditText>(R.id.edt_txt_discount).text.toString()
            )
        )
        // The indicator is shown before the request, and handleGetUrlResponse or an error handler
        // hides it.
        UtilsMethod.showLoading(requireActivity())
        getUrl(body)
    }

    private fun checkDiscountClick() {
        val code = requireView().findViewById<AppCompatEditText>(R.id.edt_txt_discount).text.toString()
        // Trimming is used only for this test, so a code of spaces sends nothing, while " ab " is
        // sent untrimmed.
        if (code.trim().isNotEmpty()) {
            UtilsMethod.showLoading(requireActivity())
            getDiscountInfo(packageID, code)
        }
    }

}
