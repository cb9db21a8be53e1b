/*
 * Handles the password step of sign-in for a mobile number saved earlier in Hawk. The login button
 * trims and Base64-encodes the password, wraps it with the number and device data as JSON, and
 * sends it through the view model. A successful reply stores the auth token header, fetches and
 * uploads the FCM token, then loads the user profile, saves it and finishes the host activity with
 * RESULT_OK. A loading dialog stays up across this chain and is hidden by any failure or at its
 * end. The forgot-password link requests a code for the same number and moves to the code screen.
 */
package ir.cyverio.kanape.ui.auth.login

import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.body.AuthOtpSecondBody
import ir.cyverio.kanape.models.body.Extra
import ir.cyverio.kanape.models.body.LoginBody
import ir.cyverio.kanape.models.body.UpdateFcmTokenBody
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.ui.auth.LoginViewModel
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel>(LoginViewModel::class.java),
    View.OnTouchListener {

    private lateinit var customView: View
    /**
     * Set only after a successful profile fetch, then written to Hawk under USER_INFO.
     */
    private lateinit var authUserResponse: AuthUserResponse
    private lateinit var navController: NavController
    /**
     * Last JSON login body built by prepareExtraDataForRequest; loginUser gets the same text as
     * its parameter.
     */
    private var body: String = ""

    /**
     * Read from Hawk key NUMBER in onCreate, so an earlier step must store it before this fragment
     * is created; both the login and forgot-password requests use it.
     */
    private lateinit var mobile: String
    /**
     * Both sets are searched with contains on the whole inserted text, so a single typed character
     * is blocked when it occurs in a set, while longer inserted text passes unless it forms a run
     * inside the set.
     */
    private val farsiCharacterSet = "۱۲۳۴۵۶۷۸۹۱۰ابپتثجچحخدذرزژسشصضطظعغفقکگفقلمنوهی"
    private val invalidCharacterSet = "@~#^|\$%&*!{}?><|[]()_+-=/.,;'"

    // Rejects Persian characters and symbols typed into the password field
    private val filter =
        InputFilter { source, _, _, _, _, _ ->
            if (!source.isNullOrBlank() && farsiCharacterSet.contains("$source")) {
                Toast.makeText(activity, "کیبورد خود را انگلیسی کنید.", Toast.LENGTH_SHORT)
                    .show()
                // An empty return drops the inserted text from the field.
                return@InputFilter ""
            } else if (!source.isNullOrBlank() && invalidCharacterSet.contains("$source")) {
                Toast.makeText(activity, "کاراکتر ثبت شده غیر مجاز است.", Toast.LENGTH_SHORT)
                    .show()
                return@InputFilter ""
            }
            // Null tells the framework to keep the inserted text unchanged.
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobile = Hawk.get("NUMBER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customView = inflater.inflate(R.layout.fragment_login, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        val window = requireActivity().window
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Replaces any filters declared in the layout with this single filter.
        edtPassword.filters = arrayOf(filter)
        // Runs after navController is set, because the click handlers navigate with it.
        setOnClickListener()
    }

    private fun prepareExtraDataForRequest(password: String) {
        body = convertDataToString(password, mobile)
        loginUser(body)
    }

    private fun convertDataToString(password: String, mobile: String): String {
        val bodyData =
            LoginBody(mobile, Extra(Build.DEVICE, Build.VERSION.SDK_INT.toString()), password)
        return GsonUtils.toJson(bodyData)
    }

    private fun loginUser(body: String) {
        // The dialog stays up through login, FCM upload and profile fetch; only a failure branch
        // or handleGetUserResponseData hides it.
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            // Observing with viewLifecycleOwner stops delivery once the fragment's view is
            // destroyed.
            viewModel.loginUser(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            handleLoginUserResponse(result)
                        }
                        is DefaultResult.Error -> {
                            handleRequestError(result)
                        }
                        is DefaultResult.Exception -> {
                            handleRequestException(result)
                        }
                    }
                })
        }
    }

    private fun handleLoginUserResponse(result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>) {
        // A Main-dispatcher scope keeps the Hawk writes, toasts and follow-up calls on the UI
        // thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            if (result.body.status) {
                // The auth token arrives in the x-auth-token response header, not the body, and is
                // stored under TOKEN before the follow-up calls start.
                val token = result.response.headers()["x-auth-token"]
                if (token != null) Hawk.put("TOKEN", token)
                // Neither call waits for the other; getUserData runs now and again from
                // handleUpdateFcmTokenResponse if the token upload succeeds.
                sendFcmDataToServer()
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
                        is DefaultResult.Ok -> {
                            handleGetUserResponseData(result)
                        }
                        is DefaultResult.Error -> {
                            handleRequestError(result)
                        }
                        is DefaultResult.Exception -> {
                            handleRequestException(result)
                        }
                    }
                })
        }
    }

    private fun handleGetUserResponseData(result: DefaultResult.Ok<BaseResponse<AuthUserResponse>>) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            // Loading is hidden whatever the status, since this is the last step of the chain.
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                UtilsMethod.callAdTraceEvents(
                    "1vm05r"
                )
                // The data is asserted non-null, so a true status with null data throws here.
                authUserResponse = result.body.data!!
                Hawk.put("USER_INFO", authUserResponse)
                // RESULT_OK tells the launching activity that sign-in completed before this one
                // closes.
                activity?.setResult(RESULT_OK)
                activity?.finish()
            } else {
                Toast.makeText(
                    requireActivity(),
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun forget(number: String) {
        // The dialog is hidden in handleForgetResponse or in a failure handler.
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            val body =
                GsonUtils.toJson(
                    AuthOtpSecondBody(
                        number
                    )
                )
            viewModel.forget(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<AuthCodeResponse>> ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            handleForgetResponse(result, number)
                        }
                        is DefaultResult.Error -> {
                            handleRequestError(result)
                        }
                        is DefaultResult.Exception -> {
                            handleRequestException(result)
                        }
                    }
                }
                )
        }
    }

    private fun handleForgetResponse(
        result: DefaultResult.Ok<BaseResponse<AuthCodeResponse>>,
        number: String
    ) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            UtilsMethod.hideLoading(requireActivity())
            if (result.body.status) {
                val code = result.body.data?.code
                // Saves the number again so the code screen reads the same value from NUMBER.
                Hawk.put("NUMBER", number)
                navController.navigate(R.id.action_loginFragment_to_forgetCodeFragment)
            } else {
                Toast.makeText(
                    activity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun sendFcmDataToServer() {
        // The token is fetched asynchronously, so the listener can run after this fragment's view
        // is gone; hence the view null checks below.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val token = task.result
                    Timber.d("Refreshed token: $token")
                    // Stored even when the view is gone, so the token is kept for later use.
                    Hawk.put("FCM_TOKEN", token)
                    // Without a view there is no viewLifecycleOwner to observe the upload with, so
                    // it is skipped.
                    if (view == null) return@addOnCompleteListener
                    if (token != null) updateFcmToken(token)
                    return@addOnCompleteListener
                }
                // A failed or empty token fetch ends the chain and hides the loading dialog.
                if (view != null) UtilsMethod.hideLoading(requireActivity())
            }
    }

    private fun updateFcmToken(token: String) {
        CoroutineScope(coroutineContext).launch {
            val body = GsonUtils.toJson(UpdateFcmTokenBody(token))
            viewModel.updateTokenFcm(body)
                .observe(viewLifecycleOwner, Observer { result: DefaultResult<BaseResponse<Any>> ->
                    when (result) {
                        is DefaultResult.Ok -> {
                            handleUpdateFcmTokenResponse(result)
                        }
                        is DefaultResult.Error -> {
                            handleRequestError(result)
                        }
                        is DefaultResult.Exception -> {
                            handleRequestException(result)
                        }
                    }
                })
        }
    }

    private fun handleUpdateFcmTokenResponse(result: DefaultResult.Ok<BaseResponse<Any>>) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            if (result.body.status) {
                // A successful upload leads to a second profile fetch.
                getUserData()
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(
                    activity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setOnClickListener() {
        btnLogin.setOnClickListener {
            // Surrounding spaces are trimmed; the Base64 text, not the raw password, goes into the
            // login body.
            val password = "${edtPassword.text?.trim()}"
            prepareExtraDataForRequest(UtilsMethod.base64Encode(password))
        }
        txtForgetPassword.setOnClickListener {
            // Requests a reset code for the number read from Hawk in onCreate.
            forget(mobile)
        }
        txtEdit.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_authFragment)
        }
        // The fragment itself handles touches on the eye icon through onTouch.
        imgEye.setOnTouchListener(this)
    }

    private fun handleRequestException(result: DefaultResult.Exception) {
        // The dialog is hidden at once; the toast text comes from UtilsMethod.checkException on
        // the main thread.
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
        // HTTP 401 gets a fixed message; any other code goes to UtilsMethod.checkError with the
        // status and the parsed error message.
        if (result.exception.code() == 401) {
            UtilsMethod.makeToast(requireActivity(), "لطفا ابتدا وارد شوید")
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                val code = result.response.code()
                // The template turns a null message into the text "null" rather than failing.
                val body = "${result.bodyError.message}"
                UtilsMethod.checkError(code, body, requireActivity())
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A null transformation shows the password as plain text while the finger is down.
                edtPassword.transformationMethod = null
                // Consuming ACTION_DOWN is what makes the view receive the later UP or CANCEL;
                // returning false here would leave the password visible.
                return true
            }
            // CANCEL is handled as well, so an interrupted gesture still masks the password again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                return true
            }
        }
        // Other actions, such as MOVE, are not consumed.
        return false
    }
}
