/*
 * Collects a new password during registration, checks it, and then completes sign-up through a
 * fixed chain of requests. A click on the register button trims and encodes the password. It
 * builds a body from the mobile number and code read from Hawk, validates both fields, and posts
 * the body. Each later step starts only from the previous step's success handler: the auth header
 * token is stored, then a Firebase messaging token is fetched and sent, then user info is fetched
 * and stored and the activity is finished. An input filter and press-and-hold eye icons guard and
 * reveal both password fields.
 */
package ir.cyverio.kanape.ui.auth.register

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.UpdateFcmTokenBody
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.ui.auth.LoginViewModel
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.ValidatorUtils
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through the generated base class, which receives LoginViewModel's
 * class object; the viewModel used by the request methods comes from that base. The fragment is
 * also the touch listener for both eye icons.
 */
@AndroidEntryPoint
class RegisterPasswordFragment :
    Hilt_RegisterPasswordFragment<LoginViewModel>(LoginViewModel::class.java), View.OnTouchListener {
    private lateinit var customView: View
    private lateinit var navController: NavController
    /**
     * mobile and code are set in onCreate, which runs before onViewCreated attaches the click
     * listener, so both are set before any click can build a body.
     */
    private lateinit var mobile: String
    private lateinit var code: String
    /**
     * Holds the payload from the latest click; it is rebuilt on every click, even when validation
     * then fails, and is only sent when all checks pass.
     */
    private var body: String = ""
    /**
     * Assigned only once the user-info request succeeds, just before the activity is finished.
     */
    private lateinit var authUserResponse: AuthUserResponse
    /**
     * Persian digits and letters, checked before the symbol set, so input containing both kinds
     * gets the keyboard-language toast.
     */
    private val farsiCharacterSet = "۱۲۳۴۵۶۷۸۹۱۰ابپتثجچحخدذرزژسشصضطظعغفقکگفقلمنوهی"

    /**
     * Checked second; Latin letters and digits, spaces and any character in neither set pass
     * through.
     */
    private val invalidCharacterSet = """@~#^|$%&*!{}?><|[]()_+-=/.,;'"""

    // Rejects Persian characters and special symbols typed into the password fields
    private val filter = object : InputFilter {
        // Follows the InputFilter contract: returning null keeps the inserted text and returning
        // an empty string drops it. A deletion arrives with an empty source, so isNullOrBlank lets
        // it through; typing 'a' returns null and is kept, while typing '#' is dropped with the
        // symbol toast.
        override fun filter(
            source: CharSequence?,
            star: Int,
            end: Int,
            spanned: Spanned?,
            dStar: Int,
            end2: Int,
        ): CharSequence? {
            var filtered: CharSequence? = null
            // Checks each inserted character against the set, so typed and pasted text are both
            // rejected if any character belongs to the set.
            if (!source.isNullOrBlank() && source.any { farsiCharacterSet.contains(it) }) {
                Toast.makeText(
                    activity,
                    "کیبورد خود را انگلیسی کنید.",
                    Toast.LENGTH_SHORT
                ).show()
                filtered = ""
            } else if (!source.isNullOrBlank() && source.any { invalidCharacterSet.contains(it) }) {
                Toast.makeText(
                    activity,
                    "کاراکتر ثبت شده غیر مجاز است.",
                    Toast.LENGTH_SHORT
                ).show()
                filtered = ""
            }
            return filtered
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance under the NUMBER and CODE keys; later changes in Hawk
        // are not picked up by this screen.
        mobile = Hawk.get<String>("NUMBER")
        code = Hawk.get<String>("CODE")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept in customView so the validation error snackbar has a view to attach to.
        customView = inflater.inflate(R.layout.fragment_password, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        val window = requireActivity().window
        // ADJUST_PAN shifts the window instead of resizing it, keeping the focused password field
        // visible above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Listeners are attached here rather than in onCreateView because they look views up with
        // requireView, which only works once onCreateView has returned a view.
        setOnClickListener()
        // Both fields share the one filter object, which keeps no state between calls.
        view.findViewById<AppCompatEditText>(R.id.edtPassword).filters =
            arrayOf<InputFilter>(filter)
        view.findViewById<AppCompatEditText>(R.id.edtRepeatPassword).filters =
            arrayOf<InputFilter>(filter)
    }

    /**
     * The password argument is the encoded value and is used only for the body; the validators
     * re-read the raw trimmed text from both fields, so ' abc ' becomes 'abc' before any check.
     * The match check runs first, then each field alone, and the first ApplicationException stops
     * the rest.
     */
    private fun preparePasswordForValidation(password: String) {
        body = UtilsMethod.convertDataToString(code, mobile, password)
        try {
            ValidatorUtils.validatMatchPassword(
                context,
                requireView().findViewById<AppCompatEditText>(R.id.edtPassword).text?.trim().toString(),
                requireView().findViewById<AppCompatEditText>(R.id.edtRepeatPassword).text?.trim().toString()
            )
            ValidatorUtils.validatePassword(
                context,
                requireView().findViewById<AppCompatEditText>(R.id.edtPassword).text?.trim().toString()
            )
            ValidatorUtils.validatePassword(
                context,
                requireView().findViewById<AppCompatEditText>(R.id.edtRepeatPassword).text?.trim().toString()
            )
            // Reached only when no validator threw, so no request is sent for input the checks
            // rejected.
            registerPassword(body)
        } catch (applicationException: ApplicationException) {
            UtilsMethod.hideKeyboard(requireActivity())
            val message = applicationException.message
            UtilsMethod.showErrorSnackBar(message, customView, requireActivity())
        }
    }

    /**
     * Routes the LiveData result: Ok goes to handleRegisterPasswordResponse, Error re-enables the
     * field and goes to handleRequestError, and Exception becomes a toast from checkException.
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed; each click
     * makes a new request and a new observer.
     */
    private fun registerPassword(body: String) {
        // Disabled only while the request is in flight; a rejected input stays editable.
        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = false
        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = false
        // Hidden in handleRegisterPasswordResponse or in the error and exception branches below.
        UtilsMethod.showLoading(requireActivity())
        CoroutineScope(coroutineContext).launch {
            viewModel.registerPassword(body).observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DefaultResult.Ok -> handleRegisterPasswordResponse(it)
                    is DefaultResult.Error<*> -> {
                        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
                        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        UtilsMethod.hideLoading(requireActivity())
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.hideLoading(requireActivity())
                            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
                            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
                            val errorMessage =
                                UtilsMethod.checkException(it.exception, requireActivity())
                            UtilsMethod.makeToast(requireActivity(), errorMessage.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * When status is true, the x-auth-token response header is saved under TOKEN if present, and
     * the FCM step starts either way. When status is false, the field is re-enabled and the server
     * message is shown. Loading is hidden first in both cases.
     */
    fun handleRegisterPasswordResponse(it: DefaultResult.Ok<BaseResponse<Any>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(requireActivity())
            if (it.body.status) {
                it.response.headers()["x-auth-token"]?.let { token -> Hawk.put("TOKEN", token) }
                sendFcmDataToServer()
            } else {
                requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
                requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
                Toast.makeText(activity, it.body.message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Third step of the chain, started only from a successful FCM update; results go to
     * handleGetUserData or the shared error handlers.
     */
    private fun getUserData() {
        CoroutineScope(coroutineContext).launch {
            viewModel.getUserInfo().observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DefaultResult.Ok -> handleGetUserData(it)
                    is DefaultResult.Error<*> -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            })
        }
    }

    /**
     * A successful reply stores the user under USER_INFO and finishes the hosting activity, ending
     * the whole flow; a failed status only shows the server message and leaves the screen open.
     */
    fun handleGetUserData(it: DefaultResult.Ok<BaseResponse<AuthUserResponse>>) {
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                authUserResponse = it.body.data!!
                Hawk.put("USER_INFO", authUserResponse)
                activity?.finish()
            } else
                Toast.makeText(requireActivity(), it.body.message, Toast.LENGTH_SHORT)
                    .show()

        }
    }

    /**
     * Asks Firebase Messaging for the device token asynchronously. With a token, it is stored
     * under FCM_TOKEN and sent; otherwise only the loading indicator is hidden and the chain stops
     * there, with TOKEN already saved.
     */
    private fun sendFcmDataToServer() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.result != null && task.isSuccessful) {
                Hawk.put("FCM_TOKEN", task.result)
                task.result?.let { fcmToken -> updateFcmToken(fcmToken) }
            } else {
                UtilsMethod.hideLoading(requireActivity())
            }
        }
    }

    /**
     * Sends the token as JSON built from UpdateFcmTokenBody; success goes to
     * handleUpdateFcmTokenResponse and failures go to the shared handlers.
     */
    private fun updateFcmToken(fcmToken: String) {
        CoroutineScope(coroutineContext).launch {
            viewModel.updateTokenFcm(
                GsonUtils.toJson(
                    UpdateFcmTokenBody(
                        fcmToken
                    )
                )
            ).observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DefaultResult.Ok -> handleUpdateFcmTokenResponse(it)
                    is DefaultResult.Error<*> -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            })
        }
    }

    /**
     * Re-enables the password field before checking status, because the register step left it
     * disabled; success moves on to getUserData, and failure hides loading and shows the server
     * message.
     */
    fun handleUpdateFcmTokenResponse(it: DefaultResult.Ok<BaseResponse<Any>>) {
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
            if (it.body.status) {
                getUserData()
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(activity, it.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shared by all three requests: it re-enables the field and hides loading first. A 401
     * response gets a fixed log-in prompt; any other code is passed with the error body's message
     * to checkError on the main dispatcher.
     */
    fun handleRequestError(it: DefaultResult.Error<*>) {
        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
        requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
        UtilsMethod.hideLoading(requireActivity())
        if (it.exception.code() == 401) {
            UtilsMethod.makeToast(
                requireActivity(),
                "لطفا ابتدا وارد شوید"
            )
        } else {
            kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(
                    it.response.code(),
                    it.bodyError.message.toString(),
                    requireActivity()
                )
            }
        }
    }

    /**
     * Shared handler for thrown failures: checkException turns the exception into a message for a
     * toast, and the field is re-enabled afterwards.
     */
    fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
            val errorMessage = UtilsMethod.checkException(it.exception, requireActivity())
            UtilsMethod.makeToast(requireActivity(), errorMessage.toString())
            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.edtPassword).isSelected = true
        }
    }

    /**
     * Only the password field's text is trimmed, encoded with UtilsMethod.base64Encode and sent;
     * the repeat field is read only by the validators.
     */
    private fun setOnClickListener() {
        requireView().findViewById<AppCompatButton>(R.id.btnRegister).setOnClickListener {
            val edtPassword = requireView().findViewById<AppCompatEditText>(R.id.edtPassword)
            preparePasswordForValidation(
                UtilsMethod.base64Encode(edtPassword.text?.trim().toString())
            )
        }
        requireView().findViewById<ImageFilterView>(R.id.imgEye).setOnTouchListener(this)
        requireView().findViewById<ImageFilterView>(R.id.imgRepeatEye).setOnTouchListener(this)
    }

    /**
     * Press-and-hold reveal: ACTION_DOWN removes the transformation so the field shows plain text,
     * and ACTION_UP or ACTION_CANCEL restores PasswordTransformationMethod, so the text is masked
     * again even if the gesture is interrupted. Returning true on ACTION_DOWN keeps the later UP
     * and CANCEL events coming to this listener; other actions and views return false.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (view?.id) {
            R.id.imgEye -> {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView()
                            .findViewById<AppCompatEditText>(R.id.edtPassword).transformationMethod =
                            null
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        requireView()
                            .findViewById<AppCompatEditText>(R.id.edtPassword).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        return true
                    }
                    else -> return false
                }
            }
            // Same press-and-hold handling, applied to the repeat field's icon.
            R.id.imgRepeatEye -> {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView()
                            .findViewById<AppCompatEditText>(R.id.edtRepeatPassword).transformationMethod =
                            null
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        requireView()
                            .findViewById<AppCompatEditText>(R.id.edtRepeatPassword).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        return true
                    }
                    else -> return false
                }
            }
            else -> return false
        }
    }
}
