/*
 * onViewCreated wires the buttons, starts the countdown and arms the SMS retriever; a code then
 * reaches prepareCodeForValidation either from the send button or from a received SMS that fills
 * the six boxes. A valid code starts a chain of requests, each launched only from the previous
 * one's success: the code check, the FCM token fetch and update, then the user info load. The
 * loading indicator shown before the first request stays up until a branch that ends the chain
 * hides it. Every result is observed on the view lifecycle, and errors in any request share
 * handleRequestError and handleRequestException.
 */
package ir.cyverio.kanape.ui.auth.otp

import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.broadcast.SMSBroadcastReceiver
import ir.cyverio.kanape.broadcast.SMSListener
import ir.cyverio.kanape.component.CountDownComponent
import ir.cyverio.kanape.databinding.FragmentOtpBinding
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.AuthOtpSecondBody
import ir.cyverio.kanape.models.body.Extra
import ir.cyverio.kanape.models.body.UpdateFcmTokenBody
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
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
 * One-time code sign-in for the number stored under "NUMBER": six code boxes with a 120 s
 * countdown and resend. A valid code gives the token (x-auth-token header), then the FCM token is
 * sent, the user info stored under "USER_INFO", and the activity finishes.
 */
@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment<LoginViewModel>(LoginViewModel::class.java),
    CountDownComponent.Callback {

    private lateinit var binding: FragmentOtpBinding
    private lateinit var navController: NavController
    /**
     * Read from Hawk in onCreate, before the view exists, so the header text and the resend
     * request use the same number.
     */
    private lateinit var mobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobile = Hawk.get("NUMBER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Pan mode shifts the window so the focused code box stays visible above the keyboard,
        // rather than resizing the layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setOnClickListener()
        binding.txtInsertCode.text = String.format(resources.getString(R.string.insert_code), mobile)
        startTimer()
        binding.txtCounter.setCallback(this)
        focusOnNextInput()
        preprationForReceivingSMS()
    }

    /**
     * Rebuilt from the current binding on each call; list order is digit order, so index 0 is the
     * first digit of the code.
     */
    private fun codeInputs() = listOf(
        binding.edtFirstCode, binding.edtSecondCode, binding.edtThirdCode,
        binding.edtFourthCode, binding.edtFifthCode, binding.edtSixthCode
    )

    private fun preprationForReceivingSMS() {
        // Only a failure of this task is acted on, by printing it; the code itself arrives through
        // the listener set below.
        val task = SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        // Set at once: only a started retriever sends the broadcast.
        run {
            SMSBroadcastReceiver.initSMSListener(object : SMSListener {
                // E.g. "code: 482913\nxyz" splits at the colon to " 482913\nxyz", then at the line
                // break to " 482913", then trims to "482913". A null message returns before any
                // box is touched.
                override fun onSuccess(message: String?) {
                    // The code is the text after the first colon, up to the next line break.
                    val code = (message ?: return).split(":")[1].split("\n")[0].trim()
                    Timber.d("addOnSuccessListener: $code")
                    // Box i takes character i; with a four-digit code the last two boxes are set
                    // empty, so the check below shows the snackbar, and characters past the sixth
                    // are dropped.
                    codeInputs().forEachIndexed { i, input -> input.setText(code.getOrNull(i)?.toString() ?: "") }
                    // Submits right away, as if the send button were pressed.
                    prepareCodeForValidation()
                }

                override fun onError(message: String?) {
                    Timber.d("addOnSuccessListener: onError: $message")
                }
            })
        }
        task.addOnFailureListener { e -> e.printStackTrace() }
    }

    /**
     * Each box moves the focus to the next one once it holds a digit.
     */
    private fun focusOnNextInput() {
        val inputs = codeInputs()
        // Stops before the last box, which has no next one; setText from the SMS path also fires
        // these listeners.
        for (i in 0 until inputs.size - 1) {
            inputs[i].doAfterTextChanged { if (!it.isNullOrEmpty()) inputs[i + 1].requestFocus() }
        }
    }

    /**
     * The six boxes joined in order, or "" after a snackbar when one is empty.
     */
    private fun getValidationCode(): String {
        val inputs = codeInputs()
        if (inputs.all { it.text.toString().isNotEmpty() }) {
            return inputs.joinToString("") { it.text.toString() }
        }
        UtilsMethod.hideKeyboard(requireActivity())
        UtilsMethod.showErrorSnackBar("کد تایید را وارد کنید", binding.root, requireActivity())
        return ""
    }

    private fun prepareCodeForValidation() {
        val code = getValidationCode()
        // An empty string means the snackbar was already shown, so no request is made.
        if (code.isEmpty()) return
        try {
            // Throws ApplicationException for a code the validator rejects; its message is shown
            // below and no request goes out.
            ValidatorUtils.isVerifyCodeValide(context, code)
            getOtpSecond(convertDataToString(code, mobile))
        } catch (e: ApplicationException) {
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(e.message, binding.root, requireActivity())
        }
    }

    private fun convertDataToString(code: String, mobile: String): String {
        // The extra part carries the device name and the SDK level as text, e.g. "33" on API 33.
        val value = AuthOtpSecondBody(
            mobile = mobile,
            extra = Extra(deviceName = Build.DEVICE, sdk = Build.VERSION.SDK_INT.toString()),
            code = code
        )
        return GsonUtils.toJson(value)
    }

    private fun getOtpSecond(body: String) {
        // This loading stays up through the whole chain; each branch that ends it hides it.
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            viewModel.getOTPSecond(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleOtpSecondResponse(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    /**
     * Success starts the chain: store the token, send the FCM token, load the user info, finish.
     */
    private fun handleOtpSecondResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // A false status ends the chain here with the server's message in a toast.
            if (result.body.status) {
                stopTimer()
                // TOKEN is written only when the header is present; without it the chain still
                // goes on to the FCM step.
                result.response.headers()["x-auth-token"]?.let { token -> Hawk.put("TOKEN", token) }
                sendFcmDataToServer()
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun sendFcmDataToServer() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                // FCM_TOKEN is saved before the server update, so it stays stored even if that
                // update fails.
                Hawk.put("FCM_TOKEN", task.result)
                task.result?.let { fcmToken -> updateFcmToken(fcmToken) }
            } else {
                // A failed or empty fetch only hides the loading, leaving the user here with no
                // message.
                UtilsMethod.hideLoading(requireActivity())
            }
        }
    }

    private fun updateFcmToken(fcmToken: String) {
        CoroutineScope(coroutineContext).launch {
            viewModel.updateTokenFcm(GsonUtils.toJson(UpdateFcmTokenBody(fcmToken)))
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<Any>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleUpdateFcmTokenResponse(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleUpdateFcmTokenResponse(result: DefaultResult.Ok<BaseResponse<Any>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Only a successful token update goes on to load the user info.
            if (result.body.status) {
                getUserData()
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getUserData() {
        CoroutineScope(coroutineContext).launch {
            viewModel.getUserInfo()
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthUserResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleGetUserResponseData(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleGetUserResponseData(result: DefaultResult.Ok<BaseResponse<AuthUserResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Last step of the chain, so the loading is hidden on both branches.
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                Hawk.put("USER_INFO", result.body.data)
                // RESULT_OK tells whoever started the activity that sign-in succeeded, then the
                // activity closes.
                activity?.setResult(RESULT_OK)
                activity?.finish()
            } else {
                Toast.makeText(requireActivity(), result.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Resend asks for a new code with the number alone; the answer's message is shown.
     */
    private fun getOtpFirst(number: String) {
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            // The check request's body type is built from the number alone here.
            viewModel.getOTPFirst(GsonUtils.toJson(AuthOtpSecondBody(number)))
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            UtilsMethod.hideLoading(requireActivity())
                            UtilsMethod.hideKeyboard(requireActivity())
                            // The server's message is shown in the error snackbar even on success.
                            UtilsMethod.showErrorSnackBar(result.body.message, binding.root, requireActivity())
                        }
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            // checkException turns the exception into the text for the toast.
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(result.exception, requireActivity())
            )
        }
    }

    private fun handleRequestError(result: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        // A 401 gets a fixed sign-in prompt instead of the body's message; other codes pass the
        // response code and the error body's message to checkError.
        if (result.exception.code() == 401) {
            UtilsMethod.makeToast(requireActivity(), "لطفا ابتدا وارد شوید")
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(result.response.code(), result.bodyError.message, requireActivity())
            }
        }
    }

    private fun showSendAgainButton(show: Boolean) {
        // Resend text and countdown take turns: exactly one of them is visible.
        binding.txtSendAgain.visibility = if (show) View.VISIBLE else View.GONE
        binding.txtCounter.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onFinishUpCount() {
        showSendAgainButton(true)
    }

    private fun startTimer() {
        showSendAgainButton(false)
        binding.txtCounter.restart()
    }

    private fun stopTimer() {
        // onDestroy can run when onCreateView never did, leaving binding unset; the check keeps
        // this from touching it.
        if (::binding.isInitialized) binding.txtCounter.stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun setOnClickListener() {
        binding.btnEdit.setOnClickListener {
            navController.navigate(R.id.action_otpFragment_to_authFragment)
        }
        binding.btnSendCode.setOnClickListener {
            prepareCodeForValidation()
        }
        binding.txtSendAgain.setOnClickListener {
            // Boxes are cleared first, so pressing send before typing the new code shows the
            // snackbar instead of resubmitting the old one.
            codeInputs().forEach { it.setText("") }
            startTimer()
            // Resends to the number read in onCreate, not one typed on this screen.
            getOtpFirst(mobile)
        }
    }
}
