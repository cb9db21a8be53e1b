/*
 * onViewCreated wires the save button to preparePasswordForValidation, which builds the request
 * body and calls updatePassword only when no validator throws. updatePassword shows a loading
 * indicator, then observes the view model's result on the view lifecycle and routes each
 * DefaultResult case to one handler. Every handler hides the loading indicator; a response with
 * status false only shows its message and leaves the screen open. binding is usable only between
 * onCreateView and onDestroyView.
 */
package ir.cyverio.kanape.ui.setting.fragments

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.Navigation

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.databinding.FragmentNewPasswordBinding
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.UpdatePasswordBody
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.ValidatorUtils
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Change password from the settings: the new password is typed twice, validated like the register
 * password, sent Base64-encoded as UpdatePasswordBody, and the screen goes back on success.
 */
@AndroidEntryPoint
class NewPasswordFragment : Hilt_NewPasswordFragment<SettingViewModel>(SettingViewModel::class.java) {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentNewPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener { preparePasswordForValidation() }
        // Each eye reveals only its own field, so the two fields can be checked separately.
        binding.imgEye.setOnTouchListener { _, event -> showWhilePressed(binding.edtPassword, event) }
        binding.imgRepeatEye.setOnTouchListener { _, event -> showWhilePressed(binding.edtRepeatPassword, event) }
    }

    /**
     * Press-and-hold reveal: the field shows its text while the eye is held and is masked again on
     * release.
     */
    private fun showWhilePressed(editText: AppCompatEditText, event: MotionEvent): Boolean {
        // Returning true for down consumes the gesture, so the matching up or cancel reaches this
        // listener and masks the field again.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                editText.transformationMethod = null
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                true
            }
            else -> false
        }
    }

    /**
     * The match check runs first, then each field's rules; the first failing rule is shown and no
     * request is sent.
     */
    private fun preparePasswordForValidation() {
        // Whitespace is trimmed before validation, so the trimmed text is what gets checked and
        // sent.
        val password = binding.edtPassword.text?.trim().toString()
        val repeatPassword = binding.edtRepeatPassword.text?.trim().toString()
        try {
            // Each validator signals failure by throwing ApplicationException, so the catch block
            // ends the attempt at the first failure.
            ValidatorUtils.validatMatchPassword(context, password, repeatPassword)
            ValidatorUtils.validatePassword(context, password)
            ValidatorUtils.validatePassword(context, repeatPassword)
            // The password is Base64-encoded, wrapped in the body and serialized, and the view
            // model receives the JSON string rather than the object.
            updatePassword(GsonUtils.toJson(UpdatePasswordBody(UtilsMethod.base64Encode(password))))
        } catch (applicationException: ApplicationException) {
            // The exception's own message is what the user sees in the snackbar.
            UtilsMethod.hideKeyboard(requireActivity())
            UtilsMethod.showErrorSnackBar(applicationException.message, binding.root, requireActivity())
        }
    }

    private fun updatePassword(body: String) {
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            // Observing on viewLifecycleOwner stops delivery after onDestroyView, when binding
            // would throw.
            viewModel.updatePassword(body).observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> handleUpdatePasswordResponse(it)
                    is DefaultResult.Error -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            }
        }
    }

    /**
     * The server's message is toasted whatever the status; only status true hides the keyboard and
     * pops this screen off the navigation stack.
     */
    fun handleUpdatePasswordResponse(it: DefaultResult.Ok<BaseListResponse<ActiveSessionUserResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            Toast.makeText(requireActivity(), it.body.message, Toast.LENGTH_SHORT).show()
            if (it.body.status) {
                UtilsMethod.hideKeyboard(requireActivity())
                Navigation.findNavController(binding.root).popBackStack()
            }
        }
    }

    fun handleRequestError(it: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            // The HTTP status code and the error body's message go to checkError, which decides
            // what the user sees.
            UtilsMethod.checkError(
                it.response.code(),
                it.bodyError.message.toString(),
                requireActivity()
            )
        }
    }

    fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            // checkException maps the thrown exception to a result whose text is shown as a toast.
            val error = UtilsMethod.checkException(it.exception, requireActivity())
            UtilsMethod.makeToast(requireActivity(), error.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
