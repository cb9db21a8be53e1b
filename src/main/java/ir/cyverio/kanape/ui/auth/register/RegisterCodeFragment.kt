/*
 * Second registration step: takes the code for the mobile number read from Hawk, checks it and
 * sends it to the server through LoginViewModel, with a countdown before the code can be resent. A
 * code gets in either by typing it and pressing send, or through the SMS listener set on
 * SMSBroadcastReceiver, and both paths run prepareCodeForValidation. Each request shows a loading
 * indicator, and each result branch hides it again. An accepted code stops the timer and moves on
 * to the password step, and resend clears the field, restarts the countdown and asks for a new
 * code through verifyMobile.
 */
package ir.cyverio.kanape.ui.auth.register

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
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
import ir.cyverio.kanape.databinding.FragmentRegisterCodeBinding
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.AuthOtpSecondBody
import ir.cyverio.kanape.models.body.Extra
import ir.cyverio.kanape.models.body.VerifyBody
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
 * Registration code for the number stored under "NUMBER", with a 120 s countdown and resend. An
 * accepted code is stored under "CODE" for RegisterPasswordFragment.
 */
@AndroidEntryPoint
class RegisterCodeFragment : Hilt_RegisterCodeFragment<LoginViewModel>(LoginViewModel::class.java),
    CountDownComponent.Callback {

    private lateinit var binding: FragmentRegisterCodeBinding
    private lateinit var navController: NavController
    /**
     * Read from Hawk in onCreate, so the number must already be stored under NUMBER before this
     * fragment is created.
     */
    private lateinit var mobile: String
    /**
     * The last trimmed code taken from the field, kept so the success handler stores exactly the
     * code that was sent.
     */
    private var code: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so it is set before onViewCreated formats it into the prompt.
        mobile = Hawk.get("NUMBER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setOnClickListener()
        binding.txtInsertCode.text = String.format(resources.getString(R.string.insert_code), mobile)
        startTimer()
        // When the countdown ends it calls onFinishUpCount on this fragment, which shows the
        // resend text.
        binding.txtCounter.setCallback(this)
        preprationForReceivingSMS()
    }

    private fun preprationForReceivingSMS() {
        // A failed start only prints the stack trace; then no code comes in by SMS and the user
        // must type it.
        val task = SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        // Set at once: only a started retriever sends the broadcast.
        run {
            SMSBroadcastReceiver.initSMSListener(object : SMSListener {
                // A null message returns with nothing changed. Example: "Code: 48213\nThanks"
                // splits at ':' into " 48213\nThanks", then at the line break into " 48213", and
                // trims to 48213, which is put in the field and submitted as if the button were
                // pressed.
                override fun onSuccess(message: String?) {
                    // The code is the text after the first colon, up to the next line break.
                    val smsCode = (message ?: return).split(":")[1].split("\n")[0].trim()
                    Timber.d("addOnSuccessListener: $smsCode")
                    binding.edtCode.setText(smsCode)
                    prepareCodeForValidation()
                }

                override fun onError(message: String?) {
                    // Errors are only logged, and manual entry stays available.
                    Timber.d("addOnSuccessListener: onError: $message")
                }
            })
        }
        task.addOnFailureListener { e -> e.printStackTrace() }
    }

    private fun prepareCodeForValidation() {
        code = "${binding.edtCode.text?.trim()}"
        try {
            // Throws ApplicationException for a code it rejects; then no request is sent and the
            // exception's message goes to a snackbar.
            ValidatorUtils.isVerifyCodeValide(context, code)
            registerCode(convertDataToString(code, mobile))
        } catch (e: ApplicationException) {
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(e.message, binding.root, requireActivity())
        }
    }

    private fun convertDataToString(code: String, mobile: String): String {
        // Example body: the stored mobile, the code, and an Extra holding Build.DEVICE and the SDK
        // level as text, such as "33" on API 33.
        val value = AuthOtpSecondBody(
            mobile = mobile,
            extra = Extra(deviceName = Build.DEVICE, sdk = Build.VERSION.SDK_INT.toString()),
            code = code
        )
        return GsonUtils.toJson(value)
    }

    private fun registerCode(body: String) {
        UtilsMethod.showLoading(requireActivity())
        // Observing with viewLifecycleOwner stops results from arriving once the view is
        // destroyed.
        CoroutineScope(coroutineContext).launch {
            viewModel.registerCode(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleRegisterCodeResponse(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleRegisterCodeResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            // When status is false the user stays on this screen and sees the server's message
            // while the countdown keeps running.
            if (result.body.status) {
                // Stops the countdown before navigating, so it no longer runs or calls back once
                // this screen is left.
                stopTimer()
                // RegisterPasswordFragment sends this code with the password.
                Hawk.put("CODE", code)
                navController.navigate(R.id.action_registerCodeFragment_to_registerPasswordFragment)
            } else {
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Resend registers the number again, which sends a new code; the answer's message is shown.
     */
    private fun verifyMobile(number: String) {
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            // The number is wrapped in a VerifyBody and sent as JSON, the same way registerCode
            // sends its body.
            viewModel.verifyMobile(GsonUtils.toJson(VerifyBody(number)))
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<Any>> ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            UtilsMethod.hideLoading(requireActivity())
                            UtilsMethod.hideKeyboard(requireActivity())
                            // On success the server's message is shown in the error snackbar too,
                            // with the keyboard hidden first.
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
            // checkException turns the exception into the message text shown in the toast.
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(result.exception, requireActivity())
            )
        }
    }

    private fun handleRequestError(result: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        // A 401 gets a fixed toast; any other status goes to checkError with the response code and
        // the message from the error body.
        if (result.exception.code() == 401) {
            UtilsMethod.makeToast(requireActivity(), "لطفا ابتدا وارد شوید")
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(result.response.code(), result.bodyError.message, requireActivity())
            }
        }
    }

    private fun showSendAgainButton(show: Boolean) {
        // Exactly one of the resend text and the counter is visible at any time.
        binding.txtSendAgain.visibility = if (show) View.VISIBLE else View.GONE
        binding.txtCounter.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onFinishUpCount() {
        showSendAgainButton(true)
    }

    private fun startTimer() {
        showSendAgainButton(false)
        // Restarts the countdown from its full length, whether or not the earlier run has ended.
        binding.txtCounter.restart()
    }

    private fun stopTimer() {
        // stopTimer also runs from onDestroy, where binding is never set if no view was created;
        // the isInitialized check avoids the lateinit exception.
        if (::binding.isInitialized) binding.txtCounter.stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun setOnClickListener() {
        binding.btnEdit.setOnClickListener {
            // Goes back to the auth screen so the user can enter a different number.
            navController.navigate(R.id.action_registerCodeFragment_to_authFragment)
        }
        binding.btnSendCode.setOnClickListener {
            prepareCodeForValidation()
        }
        binding.txtSendAgain.setOnClickListener {
            // Clearing the field first keeps an old code from being sent again; verifyMobile then
            // asks for a new code for the same number.
            binding.edtCode.setText("")
            startTimer()
            verifyMobile(mobile)
        }
    }
}
