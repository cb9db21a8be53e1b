/*
 * Loads the user record on every resume, stores it with Hawk, then requests the user's statistics,
 * and only when that second response arrives fills the avatar, subscription text, name, mobile
 * number and counters. The statistics request starts only after a successful user-info response,
 * so one loading indicator spans both requests. An exception in either step shows a snackbar whose
 * retry button reruns just that step. The loaded user object is kept in a field, and the
 * edit-profile button serializes it to JSON for the next screen.
 */
package ir.cyverio.kanape.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.UserStaticsResponse
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(ProfileViewModel::class.java) {
    /**
     * Assigned only in handleGetUserInfoResponse when the response status is true. Until then it
     * is uninitialized, so any read other than the isInitialized check would throw.
     */
    lateinit var authUserResponse: AuthUserResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_profile)
        UtilsMethod.callEvents(this, "profile")
        setOnClickListener()
    }

    /**
     * Fetching here rather than in onCreate means every return to this screen, for example from
     * the edit or buy screens, reruns both requests.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    private fun setOnClickListener() {
        findViewById<AppCompatTextView>(R.id.txt_buy_subscription).setOnClickListener {
            goToBuyPackageActivity()
        }
        findViewById<LinearLayout>(R.id.layoutEditProfile).setOnClickListener {
            goToEditProfileActivity()
        }
        findViewById<AppCompatImageView>(R.id.imgView_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun goToEditProfileActivity() {
        // A tap before the first successful load does nothing at all, because the field is still
        // unset.
        if (::authUserResponse.isInitialized) {
            val goToEditProfileActivity: Intent =
                Intent(this@ProfileActivity, EditProfileActivity::class.java)
            var gson = Gson()
            // The user is passed as a JSON string under the key "USER_OBJECT", so the receiving
            // screen must parse it back into the same model.
            goToEditProfileActivity.putExtra("USER_OBJECT", gson.toJson(authUserResponse))
            startActivity(goToEditProfileActivity)
        }
    }

    fun goToBuyPackageActivity() {



        startActivity(Intent(this@ProfileActivity, BuyPackageActivity::class.java))



    }

    fun getUserInfo() {
        // The indicator shown here is hidden on an Error from either request or when the
        // statistics response is handled. The Exception branch leaves it to the snackbar flow.
        UtilsMethod.showLoading(this)

        CoroutineScope(coroutineContext).launch {
            viewModel.getUserInfo().observe(this@ProfileActivity) { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        handleGetUserInfoResponse(result)

                    }
                    is DefaultResult.Error -> {
                        UtilsMethod.hideLoading(this@ProfileActivity)
                    }
                    is DefaultResult.Exception -> {
                        // Retrying calls getUserInfo again, which shows loading again and restarts
                        // the whole chain from the user request.
                        handleRequestException(result, object : EventListener {
                            override fun callback() {
                                getUserInfo()
                            }
                        })
                    }
                }
            }
        }

    }

    fun handleGetUserInfoResponse(response: DefaultResult.Ok<BaseResponse<AuthUserResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (response.body.status) {
                // If status is true but data is null, the !! throws inside this coroutine.
                authUserResponse = response.body.data!!
                Timber.d("secondStep $authUserResponse")
                // Persists the record under the key "USER_INFO", in addition to keeping it in the
                // field.
                Hawk.put("USER_INFO", authUserResponse)

                // Loading is deliberately left visible here, because the chain continues with the
                // statistics request.
                getUserStatics()
            } else {
                // A false status ends the chain, so the page keeps whatever it showed before.
                UtilsMethod.hideLoading(this@ProfileActivity)
            }


        }
    }

    private fun updateAvatarView(url: String) {
        val imageView = findViewById<CircleImageView>(R.id.imgAvatar)

        UtilsMethod.setGlide(url, imageView)
    }

    fun getUserStatics() {

        CoroutineScope(coroutineContext).launch {
            viewModel.getUserStatics().observe(this@ProfileActivity) { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        handleGetUserStaticsResponse(result)

                    }
                    is DefaultResult.Error -> {
                        UtilsMethod.hideLoading(this@ProfileActivity)
                    }
                    is DefaultResult.Exception -> {
                        // The retry repeats only the statistics request. The user record loaded
                        // earlier stays in the field.
                        handleRequestException(result, object : EventListener {
                            override fun callback() {
                                getUserStatics()
                            }
                        })
                    }
                }
            }
        }

    }

    fun handleGetUserStaticsResponse(response: DefaultResult.Ok<BaseResponse<UserStaticsResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Hidden before the status check, so the indicator ends whether or not the statistics
            // call succeeded.
            UtilsMethod.hideLoading(this@ProfileActivity)

            if (response.body.status) {
                // fillPage reads authUserResponse, which is always set here, because
                // getUserStatics is only started after that assignment.
                fillPage()
                fillUserStatics(response.body.data)
            }


        }
    }

    private fun fillUserStatics(data: UserStaticsResponse?) {
        // A null data object leaves all four counters unchanged. A null field inside it shows "0".
        data?.let {
            val txtHourWatchedMovieText = findViewById<AppCompatTextView>(R.id.txt_hour_watched_movie)
            txtHourWatchedMovieText.text = data.watched_hour?.toString() ?: "0"
            val txtCountCommentText = findViewById<AppCompatTextView>(R.id.txt_count_comment)
            txtCountCommentText.text = data.count_comments?.toString() ?: "0"
            val txtAverageRankText = findViewById<AppCompatTextView>(R.id.txtAverageRank)
            txtAverageRankText.text = data.avg_rank?.toString() ?: "0"
            val txtCountLikeText = findViewById<AppCompatTextView>(R.id.txt_count_like)
            txtCountLikeText.text = data.count_comments_like?.toString() ?: "0"
        }


    }

    private fun fillPage() {

        if (authUserResponse != null) {
            "https://media.example/avatars/${authUserResponse.avatar}".let { updateAvatarView(it) }

            // With expirationDays = 12, remaining_subscription is formatted with "12". With 0, the
            // no_subscription text is shown in yellow. Negative values take the first branch.
            if (authUserResponse.expirationDays != 0) {
                val txtRemainingSubscription = findViewById<AppCompatTextView>(R.id.txt_remaining_subscription)
                txtRemainingSubscription.text = resources.getString(
                    R.string.remaining_subscription,
                    "${authUserResponse.expirationDays}"
                )
            } else {
                val txtRemainingSubscription = findViewById<AppCompatTextView>(R.id.txt_remaining_subscription)
                txtRemainingSubscription.text =
                    resources.getString(R.string.no_subscription)
                val txtRemainingSubscription2 = findViewById<AppCompatTextView>(R.id.txt_remaining_subscription)

                txtRemainingSubscription2.setTextColor(resources.getColor(R.color.yellow_default))

            }

            updateUserData()
            val txtMobile = findViewById<AppCompatTextView>(R.id.txtMobile)

            txtMobile.text = "${authUserResponse.mobile}"
        }
    }

    private fun updateUserData() {
        val txtName = findViewById<AppCompatTextView>(R.id.txtName)

        // The displayed name is prefixed with a single space.
        txtName.text = " ${authUserResponse.displayName}"

    }

    fun handleRequestException(result: DefaultResult.Exception, eventListener: EventListener) {
        CoroutineScope(Dispatchers.Main).launch {
            // Turns the exception into a user-facing message using this activity as context. The
            // snackbar is attached to the cnt_root layout.
            val message = UtilsMethod.checkException(result.exception, this@ProfileActivity)
            val showErrorSnackBarWithCallBackLayout = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnt_root)

            UtilsMethod.showErrorSnackBarWithCallBack(
                message,
                showErrorSnackBarWithCallBackLayout,
                this@ProfileActivity,
                object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        // Forwards the snackbar's try-again tap to the caller-supplied listener,
                        // which reruns the failed request.
                        eventListener.callback()
                    }
                })
        }
    }

    /**
     * Lets each request pass in its own retry action to handleRequestException.
     */
    interface EventListener {
        fun callback();
    }
}
