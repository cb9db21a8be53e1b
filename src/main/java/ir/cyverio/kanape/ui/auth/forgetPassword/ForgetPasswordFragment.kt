/*
 * Takes a new password twice after a forgotten one, checks it and sends it with the stored number
 * and code through LoginViewModel.setPassword. onCreate reads the number and code from Hawk. Each
 * button press then runs validation, builds the body, sends the request and handles the result, in
 * that order. Every result branch hides the loading view that the request showed. Two eye icons
 * each reveal their own field while held.
 */
package ir.cyverio.kanape.ui.auth.forgetPassword

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.databinding.FragmentPasswordBinding
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.ui.auth.LoginViewModel
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.ValidatorUtils
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * New password after a forgotten one, for the number under "NUMBER" and the code under "CODE"
 * (both written by the screens before). On success the user signs in with the new password.
 */
@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment<LoginViewModel>(LoginViewModel::class.java) {

    private lateinit var binding: FragmentPasswordBinding
    private lateinit var navController: NavController
    private lateinit var mobile: String
    private lateinit var code: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hawk.get returns null for a missing key, and assigning that null to this non-null
        // property throws here. Both keys must therefore be written before this screen opens.
        mobile = Hawk.get("NUMBER")
        code = Hawk.get("CODE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setOnClickListener()
    }

    private fun preparePasswordForValidation() {
        val password = "${binding.edtPassword.text?.trim()}"
        try {
            // The match is checked before strength, so two different passwords report the mismatch
            // even when one of them is also too weak.
            ValidatorUtils.validatMatchPassword(context, password, "${binding.edtRepeatPassword.text?.trim()}")
            ValidatorUtils.validatePassword(context, password)
            // Only the password is Base64-encoded; the code and number go to convertDataToString
            // as stored, and its result is the request body.
            setPassword(UtilsMethod.convertDataToString(code, mobile, UtilsMethod.base64Encode(password)))
        } catch (applicationException: ApplicationException) {
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(applicationException.message, binding.root, requireActivity())
        }
    }

    private fun setPassword(body: String) {
        // The loading view shown here is hidden by whichever result handler runs.
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            viewModel.setPassword(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<Any>> ->
                    when (result) {
                        is DefaultResult.Ok -> handleSetPasswordResponse(result)
                        is DefaultResult.Error -> handleRequestError(result)
                        is DefaultResult.Exception -> handleRequestException(result)
                    }
                })
        }
    }

    private fun handleSetPasswordResponse(result: DefaultResult.Ok<BaseResponse<Any>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            // The server's message shows for both outcomes. Only status true moves on to login;
            // false keeps the form for another try.
            Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
            if (result.body.status) {
                navController.navigate(R.id.action_forgetPasswordFragment_to_loginFragment)
            }
        }
    }

    private fun handleRequestException(result: DefaultResult.Exception) {
        // The loading view is hidden at once; only the toast, whose text comes from
        // checkException, waits for the main dispatcher.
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

    /**
     * The password shows only while its eye icon is held.
     */
    private fun eyeTouchListener(field: AppCompatEditText) = View.OnTouchListener { _, event ->
        when (event.action) {
            // Returning true on ACTION_DOWN claims the gesture, and that is what lets the later UP
            // or CANCEL event arrive here.
            MotionEvent.ACTION_DOWN -> {
                field.transformationMethod = null
                true
            }
            // CANCEL is handled too, so the password is masked again when a parent view takes over
            // the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                field.transformationMethod = PasswordTransformationMethod.getInstance()
                true
            }
            else -> false
        }
    }

    private fun setOnClickListener() {
        binding.btnRegister.setOnClickListener { preparePasswordForValidation() }
        // Each icon toggles only the field it was made for.
        binding.imgEye.setOnTouchListener(eyeTouchListener(binding.edtPassword))
        binding.imgRepeatEye.setOnTouchListener(eyeTouchListener(binding.edtRepeatPassword))
    }
}
