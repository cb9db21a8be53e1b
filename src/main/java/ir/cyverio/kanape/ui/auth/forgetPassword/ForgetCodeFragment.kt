/*
 * Runs the password-recovery step where the user confirms a six-digit code sent to the mobile
 * number held in Hawk under "NUMBER". A code reaches prepareCodeForValidation by one of two paths:
 * the user fills the six boxes and presses send, or the SMS retriever fills the boxes from a
 * message and submits at once. The request body is JSON of the number, the code and device
 * details, sent through the view model; its LiveData result goes to one of three handlers. The
 * field code is shared by the send button, the SMS listener and the success handler, which saves
 * it under "CODE" and moves to the new-password screen. A countdown decides when the resend link
 * appears, and resending clears the boxes, restarts the countdown and asks the server for a new
 * code.
 */
package ir.cyverio.kanape.ui.auth.forgetPassword

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.broadcast.SMSBroadcastReceiver
import ir.cyverio.kanape.broadcast.SMSListener
import ir.cyverio.kanape.component.CountDownComponent
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.AuthOtpSecondBody
import ir.cyverio.kanape.models.body.Extra
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.ui.auth.LoginViewModel
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.ValidatorUtils
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt supplies the LoginViewModel through the generated base class, and the fragment is the
 * countdown's callback, so the end of the countdown swaps it for the resend link.
 */
@AndroidEntryPoint
class ForgetCodeFragment : Hilt_ForgetCodeFragment<LoginViewModel>(LoginViewModel::class.java),
    CountDownComponent.Callback {
    /**
     * Set in onCreate, so it is ready before onViewCreated puts it in the prompt text and before
     * any request uses it.
     */
    private lateinit var mobile: String
    /**
     * Holds the last code read from the boxes or from an SMS; it stays empty until one of those
     * paths sets it.
     */
    private var code: String = ""
    /**
     * Holds the JSON built by the latest prepareCodeForValidation call.
     */
    private var body: String = ""
    private lateinit var navController: NavController
    /**
     * Kept from onCreateView as the anchor view for every snackbar this screen shows.
     */
    private lateinit var customView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobile = Hawk.get("NUMBER")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    )= inflater.inflate(R.layout.fragment_otp, container, false).apply {
        // apply returns the inflated root, so onCreateView still returns the view while the
        // reference is kept.
        customView = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Pan mode shifts the window so the focused code box stays visible above the keyboard
        // instead of resizing the layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        setOnClickListener()
        val txtInserCode =
            String.format(resources.getString(R.string.insert_code), mobile)
        // Restarts the countdown each time the view is created; onFinishUpCount later shows the
        // resend link.
        startTimer()
        requireView().findViewById<AppCompatTextView>(R.id.txtInsertCode)
            .setText(txtInserCode)
        requireView().findViewById<CountDownComponent>(R.id.txtCounter).setCallback(this)
        focusOnNextInput()
        preprationForReceivingSMS()
    }


    /**
     * Starts the platform SMS retriever and registers a listener on SMSBroadcastReceiver that
     * turns a received message into a submitted code.
     */
    private fun preprationForReceivingSMS() {
        val smsRetrieverClient = SmsRetriever.getClient(requireActivity())
        // Waits for a matching SMS, which arrives through SMSBroadcastReceiver
        val task = smsRetrieverClient.startSmsRetriever()
        run {
            // The SMS listener is registered at once; a message reaches it only after
            // startSmsRetriever has succeeded, as only a started retriever sends one.
            SMSBroadcastReceiver.initSMSListener(object :
                SMSListener {
                override fun onSuccess(message: String?) {
                    message?.let {
                        // The code is the text after the first colon up to the first line break,
                        // trimmed; for "Code: 482913\nthanks" the pieces are " 482913\nthanks",
                        // then " 482913", then "482913".
                        val code = (it.split(":")[1].split("\n")[0]).trim()
                        Timber.d("addOnSuccessListener: $code")
                        // The received code fills the six boxes and is the code later stored under "CODE".
                        codeInputIds.forEachIndexed { i, id -> requireView().findViewById<AppCompatEditText>(id).setText(code.getOrNull(i)?.toString() ?: "") }
                        // Written to the field because handleForgotCodeResponse stores this field,
                        // not the local value.
                        this@ForgetCodeFragment.code = code
                        // Submits right away; validation reads the boxes, which were filled just
                        // above, so the SMS path passes the same check as typing.
                        prepareCodeForValidation(code)

                    }

                }

                // Errors are only logged; the user can still type the code by hand.
                override fun onError(message: String?) {
                    message?.let {
                        Timber.d("addOnSuccessListener: onError: $it")
                    }
                }
            })
            // Failure to start the retriever is only printed, leaving manual entry as the way in.
            task.addOnFailureListener { e -> e.printStackTrace() }
        }
        task.addOnFailureListener { e -> e.printStackTrace() }
    }

    /**
     * Box ids in digit order; the SMS fill puts character i in box i, so "1234" leaves the fifth
     * and sixth boxes empty and a longer code drops the extra characters.
     */
    private val codeInputIds = listOf(R.id.edtFirstCode, R.id.edtSecondCode, R.id.edtThirdCode, R.id.edtFourthCode, R.id.edtFifthCode, R.id.edtSixthCode)

    /**
     * Each of the first five boxes moves focus to the next box once its text is non-empty, and
     * clearing a box leaves focus where it is. The sixth box has no watcher, so filling it does
     * not submit; the send button or an SMS does. Because setText also fires these watchers, an
     * SMS fill ends with focus on the sixth box.
     */
    private fun focusOnNextInput() {
        val firstInput = requireView().findViewById<AppCompatEditText>(R.id.edtFirstCode)
        firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    return
                } else if (s.toString().isNotEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.edtSecondCode)
                        .requestFocus()
                    return
                }

            }
        })
        val secoundInput = requireView().findViewById<AppCompatEditText>(R.id.edtSecondCode)
        secoundInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    return
                } else if (s.toString().isNotEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.edtThirdCode).requestFocus()
                    return
                }
            }
        })
        val thirdInput = requireView().findViewById<AppCompatEditText>(R.id.edtThirdCode)
        thirdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    return
                } else if (s.toString().isNotEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.edtFourthCode).requestFocus()
                    return
                }
            }
        })
        val forthInput = requireView().findViewById<AppCompatEditText>(R.id.edtFourthCode)
        forthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                } else if (s.toString().isNotEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.edtFifthCode).requestFocus()
                }
            }
        })
        val fifthInput = requireView().findViewById<AppCompatEditText>(R.id.edtFifthCode)
        fifthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    ""
                } else if (s.toString().isNotEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.edtSixthCode).requestFocus()
                }
            }
        })

    }


    /**
     * The parameter goes only into the JSON body, while the check runs on the text of the boxes.
     * If any box is empty, getValidationCode shows its snackbar and returns an empty string, so
     * nothing is sent. If isVerifyCodeValide throws ApplicationException, its message appears as a
     * snackbar and no request is made.
     */
    fun prepareCodeForValidation(code: String) {
        body = convertDataToString(code, mobile)
        if (getValidationCode().isNotEmpty()) {
            try {
                ValidatorUtils.isVerifyCodeValide(context, getValidationCode())
                forgetCode(body)

            } catch (e: ApplicationException) {
                UtilsMethod.hideKeyboard(requireActivity())
                UtilsMethod.showErrorSnackBar(
                    e.message,
                    customView,
                    requireActivity()
                )
            }
        }
    }

    /**
     * Joins the six boxes in order, so boxes "4","8","2","9","1","3" give "482913". If any box is
     * empty, it hides the keyboard, shows a fixed message and returns an empty string, which every
     * caller treats as "do not send".
     */
    private fun getValidationCode(): String {
        val firstCode = requireView().findViewById<AppCompatEditText>(R.id.edtFirstCode)
        val secondCode = requireView().findViewById<AppCompatEditText>(R.id.edtSecondCode)
        val thirdCode = requireView().findViewById<AppCompatEditText>(R.id.edtThirdCode)
        val forthCode = requireView().findViewById<AppCompatEditText>(R.id.edtFourthCode)
        val fifthCode = requireView().findViewById<AppCompatEditText>(R.id.edtFifthCode)
        val sixthCode = requireView().findViewById<AppCompatEditText>(R.id.edtSixthCode)
        if (firstCode.text.toString().isNotEmpty() && secondCode.text.toString()
                .isNotEmpty() && thirdCode.text.toString().isNotEmpty() && forthCode.text.toString()
                .isNotEmpty() && fifthCode.text.toString()
                .isNotEmpty() && sixthCode.text.toString().isNotEmpty()
        ) {
            return (firstCode.text.toString() + secondCode.text.toString() + thirdCode.text.toString()
                    + forthCode.text.toString() + fifthCode.text.toString() + sixthCode.text.toString())
        } else {
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(
                "کد تایید را وارد کنید",
                customView,
               requireActivity()
            )
        }
        return ""
    }

    /**
     * Shows the loading indicator, then observes the view model's result with the view's lifecycle
     * owner, so results stop arriving once the view is destroyed. Each of the three handlers hides
     * the indicator again.
     */
    private fun forgetCode(body: String) {
        UtilsMethod.showLoading(requireActivity())
            CoroutineScope(coroutineContext).launch {

                viewModel.forgetCode(body).observe(viewLifecycleOwner) {
                    when (it) {
                        is DefaultResult.Ok -> handleForgotCodeResponse(it)
                        is DefaultResult.Error -> handleRequestError(it)
                        is DefaultResult.Exception -> handleRequestException(it)
                    }
                }
            }
    }

    /**
     * Hides loading and shows as a toast the text that UtilsMethod.checkException returns for the
     * exception.
     */
    private fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(result.exception, requireActivity()).toString()
            )

        }
    }

    private fun handleRequestError(result: DefaultResult.Error<BaseResponse<AuthCodeResponse>>) {
        UtilsMethod.hideLoading(requireActivity())
        // A 401 status gets a fixed toast asking the user to log in; any other status goes to
        // UtilsMethod.checkError with the response code and the message from the error body.
        if (result.exception.code() == 401) {
            UtilsMethod.makeToast(
                requireActivity(),
                "لطفا ابتدا وارد شوید"
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(
                    result.response.code(),
                    result.bodyError.message.toString(),
                  requireActivity()
                )

            }
        }
    }

    /**
     * On success the countdown is stopped before leaving. The value stored under "CODE" is the
     * field set by the send button or by a received SMS.
     */
    private fun handleForgotCodeResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        // Runs on the main dispatcher because it touches views, shows toasts and navigates.
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                stopTimer()
                // Saved before navigating, so the value is in storage when the next screen starts.
                Hawk.put("CODE",code)
                navController.navigate(R.id.action_forgetCodeFragment_to_forgetPasswordFragment)

            } else {
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Packs the number, the code and the device extras into one AuthOtpSecondBody and serialises
     * it with Gson; on a device with SDK 33 the sdk field is the string "33".
     */
    private fun convertDataToString(code: String, mobile: String?): String {
        val value = AuthOtpSecondBody(
            mobile = mobile,
            extra = Extra(deviceName = Build.DEVICE, sdk = Build.VERSION.SDK_INT.toString()),
            code = code
        )
        return GsonUtils.toJson(value)
    }

    /**
     * Asks the server to send a new code, with only the number passed to AuthOtpSecondBody. It
     * shares handleRequestError and handleRequestException with forgetCode, so both calls return
     * the same response type.
     */
    private fun forget(number: String) {
        UtilsMethod.showLoading(requireActivity())
            CoroutineScope(coroutineContext).launch {

                viewModel.forget(
                    GsonUtils.toJson(
                        AuthOtpSecondBody(number)
                    )
                ).observe(viewLifecycleOwner) {
                    when (it) {
                        is DefaultResult.Ok -> handleForgetResponse(it)
                        is DefaultResult.Error -> handleRequestError(it)
                        is DefaultResult.Exception -> handleRequestException(it)
                    }
                }
            }
    }

    /**
     * When the status is true, the server's message appears in the snackbar and the user stays
     * here to enter the new code; when it is false, the message is shown as a toast.
     */
    private fun handleForgetResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                UtilsMethod.hideKeyboard(requireActivity())
                UtilsMethod.showErrorSnackBar(
                    result.body.message,
                    customView,
                  requireActivity()
                )
            } else {
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    /**
     * Shows the countdown in place of the resend link; the two views are always set to opposite
     * visibility.
     */
    private fun hideSendAgainButton() {
        requireView().findViewById<AppCompatTextView>(R.id.txtSendAgain)?.visibility = View.GONE
        requireView().findViewById<CountDownComponent>(R.id.txtCounter)?.visibility = View.VISIBLE
    }

    private fun showSendAgainButton() {
        requireView().findViewById<AppCompatTextView>(R.id.txtSendAgain)?.visibility = View.VISIBLE
        requireView().findViewById<CountDownComponent>(R.id.txtCounter)?.visibility = View.GONE
    }

    /**
     * Called by CountDownComponent when the countdown ends, and it is the only place the resend
     * link becomes visible.
     */
    override fun onFinishUpCount() {
        showSendAgainButton()
    }

    private fun startTimer() {
        requireView().findViewById<CountDownComponent>(R.id.txtCounter)?.restart()
    }

    private fun stopTimer() {
        // The view is already gone when this runs from onDestroy
        view?.findViewById<CountDownComponent>(R.id.txtCounter)?.stopTimer()
    }

    /**
     * Clears the old digits first so a new code starts from an empty first box, then restarts the
     * countdown, hides the link and requests a new code for the stored number.
     */
    private fun onSendAgainClick() {
        clearInputCode()
        startTimer()
        hideSendAgainButton()
        forget(mobile)
    }


    /**
     * setText("") fires the focus watchers, but empty text makes them return without moving focus.
     */
    private fun clearInputCode() {
        requireView().findViewById<AppCompatEditText>(R.id.edtFirstCode).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtSecondCode).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtThirdCode).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtFourthCode).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtFifthCode).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtSixthCode).setText("")
    }

    /**
     * Stops the countdown so it does not keep running or calling back after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun setOnClickListener() {

        // Returns to the auth screen, where a different number can be entered.
        requireView().findViewById<AppCompatTextView>(R.id.btnEdit).setOnClickListener { v ->
            navController.navigate(R.id.action_forgetCodeFragment_to_authFragment)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setOnClickListener { v ->
            code = getValidationCode()
            if (code.isNotEmpty()){
                prepareCodeForValidation(code)
            }

        }
        requireView().findViewById<AppCompatTextView>(R.id.txtSendAgain).setOnClickListener { v ->
            onSendAgainClick()
        }

    }


}
