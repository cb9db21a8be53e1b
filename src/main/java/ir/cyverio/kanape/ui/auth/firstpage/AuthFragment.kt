/*
 * Checks the typed mobile number, sends one of two LoginViewModel requests and routes the user by
 * the answer. Each request turns the number into a JSON body, shows the loading view and observes
 * the returned LiveData with viewLifecycleOwner. Results arrive as a DefaultResult of type Ok,
 * Error or Exception. Every branch hides the loading view before it shows a message or navigates,
 * and most UI work in the handlers moves onto Dispatchers.Main.
 */
package ir.cyverio.kanape.ui.auth.firstpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.databinding.FragmentAuthBinding
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.AuthOtpSecondBody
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

/**
 * First step of sign-in: the mobile number. It is stored under "NUMBER" for the next screens.
 * Register sends it to /v4/auth/register: a new number goes on to its code, a number the server
 * already knows goes on to the password login. The one-time code button asks for an OTP.
 */
@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment<LoginViewModel>(LoginViewModel::class.java) {

    /**
     * Set in onCreateView, and used only afterwards by the click listeners and result handlers.
     */
    private lateinit var binding: FragmentAuthBinding
    /**
     * Found from the view in onViewCreated, before any click listener that navigates is set.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Pans the window instead of resizing it, so the focused field slides up above the
        // keyboard without the screen being laid out again.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding.btnRegister.setOnClickListener {
            // A null from prepareMobile means validation failed and its message is already shown,
            // so no request is sent.
            prepareMobile()?.let { verifyMobile(it) }
        }
        binding.btnOtp.setOnClickListener {
            prepareMobile()?.let { getOtpFirst(it) }
        }
        binding.layoutTerms.setOnClickListener {
            navController.navigate(R.id.action_authFragment_to_termsFragment)
        }
        binding.txtTerms.setOnClickListener {
            navController.navigate(R.id.action_authFragment_to_termsFragment)
        }
    }

    /**
     * Returns the typed number once it is valid, after storing it under "NUMBER"; otherwise shows
     * the reason and returns null.
     */
    private fun prepareMobile(): String? {
        // The text is trimmed, so spaces around the number do not make validation fail.
        val mobile = "${binding.edtMobile.text?.trim()}"
        return try {
            // Throws ApplicationException when the number is invalid. When the fragment is
            // detached, context is null, and the message then falls back to the type's name.
            ValidatorUtils.validatePhoneNumber(context, mobile)
            // Stored only after validation passes, so the next screens never read a rejected
            // number.
            Hawk.put("NUMBER", mobile)
            mobile
        } catch (applicationException: ApplicationException) {
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(applicationException.message, binding.root, requireActivity())
            null
        }
    }

    private fun verifyMobile(mobile: String) {
        UtilsMethod.showLoading(requireActivity())
        // Each click launches a new coroutine and adds a new observer, and that observer lives
        // until this view is destroyed.
        CoroutineScope(coroutineContext).launch {
            viewModel.verifyMobile(GsonUtils.toJson(VerifyBody(mobile)))
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<Any>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleVerifyMobileResponse(result)
                        // 409: the number is already registered, so it signs in with its password.
                        is DefaultResult.Error -> if (result.response.code() == 409) {
                            // The loading view is hidden before the toast and navigation, just as
                            // in every other result branch.
                            UtilsMethod.hideLoading(requireActivity())
                            Toast.makeText(activity, result.bodyError.message, Toast.LENGTH_SHORT).show()
                            navController.navigate(R.id.action_authFragment_to_loginFragment)
                        } else handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleVerifyMobileResponse(result: DefaultResult.Ok<BaseResponse<Any>>) {
        // Runs on Dispatchers.Main so that hiding the loading view, the toast and the navigation
        // all happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                // A new number: the server has sent it a code.
                navController.navigate(R.id.action_authFragment_to_registerCodeFragment)
            } else {
                // The number is already registered, so it signs in with its password.
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
                navController.navigate(R.id.action_authFragment_to_loginFragment)
            }
        }
    }

    private fun getOtpFirst(mobile: String) {
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            viewModel.getOTPFirst(GsonUtils.toJson(AuthOtpSecondBody(mobile)))
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleOtpFirstResponse(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleOtpFirstResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            // A true status means the code was sent, so the OTP screen opens.
            if (result.body.status) {
                navController.navigate(R.id.action_authFragment_to_otpFragment)
            } else {
                // A false status keeps the user on this screen and shows the server's message.
                Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleRequestException(result: DefaultResult.Exception) {
        // The loading view is hidden at once; only the toast waits for the main dispatcher, and
        // its text comes from checkException.
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.makeToast(
                requireActivity(),
                UtilsMethod.checkException(result.exception, requireActivity())
            )
        }
    }

    private fun handleRequestError(result: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        // A 401 shows a fixed sign-in prompt. Every other code goes to checkError together with
        // the server's message.
        if (result.exception.code() == 401) {
            UtilsMethod.makeToast(requireActivity(), "لطفا ابتدا وارد شوید")
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(result.response.code(), result.bodyError.message, requireActivity())
            }
        }
    }
}
