/*
 * Runs the startup screen: after a two-second wait it makes sure the cached utility data is fresh,
 * then checks for a newer app version and either shows an update dialog or moves on to
 * MainActivity. If a token is stored, user info is fetched alongside and cached under USER_INFO.
 * Each network call observes a DefaultResult from SplashViewModel and branches on Ok, Error and
 * Exception, offering a retry snackbar on failure. Fetched utility data is split into separate
 * Hawk keys, with subtitle colors converted and countries filtered for search. The order is fixed:
 * checkUtility, then getUtility when needed, then checkUpdate, then the dialog or the main page.
 */
package ir.cyverio.kanape.ui.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.StyleItems
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CheckUpdate
import ir.cyverio.kanape.models.response.utility.CountryResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.models.response.utility.UtilityResponse
import ir.cyverio.kanape.ui.internetLost.InternetLossActivity
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashViewModel>(SplashViewModel::class.java) {
    /**
     * Anchor view for every error snackbar, so it must be bound in onCreate before any network
     * result can arrive.
     */
    private lateinit var splashRelativeLayout: RelativeLayout

    /**
     * Holds the trimmed version string made in checkUpdate; it is sent to the server and later
     * shown in the dialog by init.
     */
    private lateinit var versionName: String
    private lateinit var authUserResponse: AuthUserResponse
    /**
     * Assigned only when the server reports a newer version, just before showPopUpUpdateVersion,
     * which reads it through init.
     */
    private lateinit var updateModel: CheckUpdate
    private lateinit var txtSubmit: TextView
    /**
     * Kept as a field so that init can change cancelability after showPopUpUpdateVersion has built
     * it.
     */
    private lateinit var alertBuilder: AlertDialog.Builder
    private lateinit var cntSubmit: ConstraintLayout
    private lateinit var lytSubmit: LinearLayout
    private lateinit var txtUpdateMessage: TextView
    private lateinit var txtPercent: TextView
    private lateinit var txtCurrentVersion: TextView
    private lateinit var txtLastUpdateVersion: TextView
    private lateinit var txtChangesList: TextView
    private lateinit var imgDownload: ImageView
    private lateinit var utilityResponse: UtilityResponse


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        splashRelativeLayout = findViewById(R.id.relative_layout_splash)

        // The user-info request is started only when a token is stored, and it is not awaited: the
        // splash flow below goes on whatever its result.
        if (Hawk.get<Any>("TOKEN") != null) {
            getUserData()
        }

        // The wait runs on the main dispatcher, so checkUtility and everything it starts begin on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            checkUtility()
        }
    }

    private fun checkUtility() {

        // Cached utility data is refreshed once it is older than 84600000 ms
        if (Hawk.get<Any>("UTILITY") != null && Hawk.get<Any>("UTILITY_TIME") != null) {
            // abs makes the age check work even if the stored time is later than the current one;
            // the two keys are both needed, so a missing timestamp alone forces a fresh fetch.
            if (abs(Hawk.get<Long>("UTILITY_TIME")
                    .toLong() - UtilsMethod.getCurrentTimestamp()) > 84600000
            ) {
                getUtility()

            } else {
                checkUpdate()
            }
        } else
            getUtility()

    }

    /**
     * Each list is stored under its own key before the derived data is built; manageSubtitles
     * needs non-null styleResponses, as its loop dereferences it with !!.
     */
    fun splitData(data: UtilityResponse) {

        Hawk.put("ROLES", data.roleResponses)
        Hawk.put("SUBTITLE", data.subtitlesResponse)
        Hawk.put("LANGUAGE", data.languageResponses)
        Hawk.put("QUALITIES", data.qualityResponses)
        Hawk.put("AVATARS", data.avatarResponses)
        Hawk.put("GENRE_LIST", data.genreResponses)
        Hawk.put("AGE_RANGE", data.ageRangeResponse)
        Hawk.put("COUNTRIES", data.countryResponses)
        Hawk.put("PROVINCES", data.provinceResponses)

        manageSubtitles(data.subtitlesResponse)
        splitCountryForSearch(data.countryResponses)
    }

    /**
     * Keeps only countries whose forSearch is exactly 1; null and other values are dropped. For
     * forSearch values [1, null, 0, 1] the first and fourth are kept, and an empty input stores an
     * empty list.
     */
    private fun splitCountryForSearch(countryListResponses: List<CountryResponse>) {
        val arrayList = ArrayList<CountryResponse>()

        for (i in countryListResponses.indices) {

            if (countryListResponses[i].forSearch != null) {
                if (countryListResponses[i].forSearch == 1) {
                    arrayList.add(countryListResponses[i])
                }
            }
        }

        Hawk.put("COUNTRIES_FOR_SEARCH", arrayList)

    }


    /**
     * Builds three lists kept aligned by index, so entry i of each belongs to style i; the
     * converted values are also written back into each style object.
     */
    private fun manageSubtitles(subtitlesResponse: SubtitlesResponse) {
        val textColorList = ArrayList<String>()
        val backgroundColorList = ArrayList<String>()
        val borderColorList = ArrayList<String>()

        // An empty style list leaves all three color lists and STYLES_ITEMS empty.
        for (i in subtitlesResponse.styleResponses?.indices!!) {
            subtitlesResponse.styleResponses[i].textColor =
                UtilsMethod.convertStringToHexadecimal(subtitlesResponse.styleResponses[i].color)
            textColorList.add(
                UtilsMethod.convertStringToHexadecimal(
                    subtitlesResponse.styleResponses[i].color
                )
            )

            subtitlesResponse.styleResponses[i].backGroundTextColor =
                UtilsMethod.convertStringToHexadecimal(subtitlesResponse.styleResponses[i].backgroundColor)
            backgroundColorList.add(
                UtilsMethod.convertStringToHexadecimal(
                    subtitlesResponse.styleResponses[i].backgroundColor
                )
            )

            subtitlesResponse.styleResponses[i].borderTextColor =
                UtilsMethod.convertStringToHexadecimal(subtitlesResponse.styleResponses[i].border)
            borderColorList.add(
                UtilsMethod.convertStringToHexadecimal(
                    subtitlesResponse.styleResponses[i].border
                )
            )

        }

        Hawk.put("TEXT_COLOR", textColorList)
        Hawk.put("BACKGROUND_COLOR", backgroundColorList)
        Hawk.put("BORDER_COLOR", borderColorList)

        val styleItemsList = ArrayList<StyleItems>()
        // Adding at index i on a list whose size is already i is the same as appending, so the
        // order matches the color lists.
        for (i in subtitlesResponse.styleResponses.indices) {
            styleItemsList.add(i, StyleItems(textColorList[i], backgroundColorList[i], borderColorList[i]))
        }

        Hawk.put("STYLES_ITEMS", styleItemsList)
    }


    /**
     * Finishing the splash removes it from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    fun goToMainPage() {
        Intent(this, MainActivity::class.java).also {
            startActivity(it)
            this.finish()
        }
    }

    /**
     * On success the fetched data and the current timestamp are cached together, the data is split
     * into its keys, and only then does checkUpdate run; every failure path offers a retry that
     * calls this method again.
     */
    fun getUtility() {
        CoroutineScope(coroutineContext).launch {
            viewModel.getUtility().observe(this@SplashActivity) {
                when (it) {
                    is DefaultResult.Ok -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            // A reply with status false counts as a failure and shows the server
                            // message with a retry.
                            if (it.body.status) {
                                Timber.d("splashdev getUtility")
                                utilityResponse = it.body.data!!

                                Hawk.put("UTILITY", it.body.data)
                                Hawk.put("UTILITY_TIME", UtilsMethod.getCurrentTimestamp())
                                splitData(utilityResponse)

                                checkUpdate()
                            } else {
                                UtilsMethod.showErrorSnackBarWithCallBack(it.body.message, splashRelativeLayout, this@SplashActivity,
                                    object : UtilsMethod.TryAgainListener {
                                        override fun onClick() {
                                            getUtility()
                                        }
                                    })
                            }
                        }
                    }
                    is DefaultResult.Error -> {

                        CoroutineScope(Dispatchers.Main).launch {
                            // A 401 clears the stored token and user info; other codes go to
                            // checkError, but only when the error body carries a message.
                            if (it.exception.code() == 401) {
                                Hawk.delete("TOKEN")
                                Hawk.delete("USER_INFO")
                            } else {
                                it.bodyError.message?.let { message ->
                                    UtilsMethod.checkError(
                                        it.exception.code(),
                                        message,
                                        this@SplashActivity
                                    )
                                }
                            }
                            Timber.d("splashdev , Here")
                            UtilsMethod.showErrorSnackBarWithCallBack(it.bodyError.message,
                                splashRelativeLayout,
                                this@SplashActivity,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        getUtility()
                                    }


                                })
                        }

                    }
                    is DefaultResult.Exception -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            val message = UtilsMethod.checkException(it.exception, this@SplashActivity)
                            Timber.d("splashdev , Here 2")
                            UtilsMethod.showErrorSnackBarWithCallBack(message,
                                splashRelativeLayout,
                                this@SplashActivity,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        getUtility()
                                    }


                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a reply with status true updates USER_INFO; status false is ignored. This method never
     * navigates, since the screen flow is driven by checkUtility.
     */
    fun getUserData() {
        CoroutineScope(coroutineContext).launch {
            viewModel.getUserInfo().observe(this@SplashActivity) {
                when (it) {
                    is DefaultResult.Ok -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            if (it.body.status) {
                                authUserResponse = it.body.data!!
                                Hawk.put("USER_INFO", authUserResponse)
                            }
                        }
                    }

                    is DefaultResult.Error -> {

                        CoroutineScope(Dispatchers.Main).launch {
                            // As in getUtility, a 401 removes the stale login data before the
                            // retry snackbar is shown.
                            if (it.exception.code() == 401) {
                                Hawk.delete("TOKEN")
                                Hawk.delete("USER_INFO")
                            }

                            UtilsMethod.showErrorSnackBarWithCallBack(it.bodyError.message,
                                splashRelativeLayout,
                                this@SplashActivity,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        getUserData()
                                    }


                                })
                        }

                    }
                    is DefaultResult.Exception -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            val message =
                                UtilsMethod.checkException(it.exception, this@SplashActivity)
                            UtilsMethod.showErrorSnackBarWithCallBack(message,
                                splashRelativeLayout,
                                this@SplashActivity,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        getUserData()
                                    }


                                })
                        }

                    }
                }
            }
        }
    }


    fun checkUpdate() {
        // The version name needs at least three dot-separated parts before any "-", or the
        // indexing below throws; for example "1.4.7-beta" becomes "4.7".
        versionName = UtilsMethod.getAppVersionName(this@SplashActivity)
        // Keep only the second and third parts of the version, dropping any "-" suffix
        versionName =
            versionName.split("-").toTypedArray()[0].split(".").toTypedArray()[1] + "." + versionName.split(
                "-"
            ).toTypedArray()[0].split(".").toTypedArray()[2]

        // Every branch below leaves this screen, either for the dialog, the main page or the
        // connection-lost screen, except an Error with code 530 or 401.
        CoroutineScope(coroutineContext).launch {
            viewModel.checkUpdate(versionName).observe(this@SplashActivity) {
                when (it) {
                    is DefaultResult.Ok -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            // A status of false is not treated as an error: the user is simply
                            // sent to the main page.
                            if (it.body.status) {
                                if (it.body.data != null) {
                                    // Both versions are compared part by part as integers. With a
                                    // server "2.10" and a local "2.3", the comparison
                                    // is 10 > 3, so the popup is shown. Any other outcome, or an
                                    // empty body, goes straight to the main page.
                                    if (isNewerVersion(it.body.data.version, versionName)) {
                                        updateModel = it.body.data
                                        showPopUpUpdateVersion()
                                    } else {
                                        goToMainPage()
                                    }
                                } else {
                                    goToMainPage()
                                }
                            } else {
                                goToMainPage()
                            }

                        }
                    }
                    is DefaultResult.Error -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.checkError(
                                it.response.code(),
                                it.bodyError.message,
                                this@SplashActivity
                            )
                            // 530 opens the update screen and 401 the login; any other error leaves
                            // for the connection-lost screen, as an exception does.
                            if (it.response.code() != 530 && it.response.code() != 401) {
                                startActivity(Intent(this@SplashActivity, InternetLossActivity::class.java))
                                finish()
                            }
                        }
                    }
                    is DefaultResult.Exception -> {
                        // An exception is reported through checkException and then always leads to
                        // the connection-lost screen.
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.checkException(it.exception, this@SplashActivity)
                            val mIntent = Intent(this@SplashActivity, InternetLossActivity::class.java)
                            startActivity(mIntent)
                            finish()
                        }
                    }
                }
            }
        }
    }


    /**
     * Parts missing on either side count as 0, and equal versions return false. For server "2.3"
     * against local "2.3.1", the third parts compare as 0 against 1, so the result is false. Every
     * part must parse as an integer, or toInt throws NumberFormatException.
     */
    private fun isNewerVersion(server: String, local: String): Boolean {
        val s = server.split(".").map { it.toInt() }
        val l = local.split(".").map { it.toInt() }
        for (i in 0 until maxOf(s.size, l.size)) {
            val a = s.getOrElse(i) { 0 }
            val b = l.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    /**
     * Starts out cancelable, but init runs before create() and sets cancelability from _force, so
     * the builder's final setting is the one the dialog gets.
     */
    fun showPopUpUpdateVersion() {


        alertBuilder = AlertDialog.Builder(this)
        val dialogLayout =
            layoutInflater.inflate(R.layout.dialog_update, null)
        alertBuilder.setView(dialogLayout)
        alertBuilder.setCancelable(true)

        txtUpdateMessage = dialogLayout.findViewById(R.id.txt_update_message)
        txtPercent = dialogLayout.findViewById(R.id.txt_percent)
        txtSubmit = dialogLayout.findViewById(R.id.txt_submit)
        lytSubmit = dialogLayout.findViewById(R.id.lyt_submit)
        txtCurrentVersion = dialogLayout.findViewById(R.id.txt_current_version)
        txtLastUpdateVersion = dialogLayout.findViewById(R.id.txt_last_update_version)
        txtChangesList = dialogLayout.findViewById(R.id.txt_changes_list)
        cntSubmit = dialogLayout.findViewById(R.id.cnt_submit)
        imgDownload = dialogLayout.findViewById(R.id.img_download)



        // Cancelling a non-forced dialog continues to the main page; a forced one cannot be
        // cancelled, so this listener does not fire for it.
        alertBuilder.setOnCancelListener {
            goToMainPage()
        }
        // Tapping submit opens the store page but leaves the dialog open.
        cntSubmit.setOnClickListener {
            openStoresIntent()
        }

        init()

        val dialog = alertBuilder.create()
        dialog.show()
    }

    /**
     * Tries the market scheme first; if no app can handle it, ActivityNotFoundException sends the
     * user to the web store page for the same package.
     */
    private fun openStoresIntent() {
        val packageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }


    /**
     * Needs updateModel and the dialog views already assigned, which holds because it is called
     * only from showPopUpUpdateVersion after they are found.
     */
    fun init() {

        txtLastUpdateVersion.text = "نسخه جدید : ${updateModel.version}"
        txtCurrentVersion.text = "نسخه فعلی : $versionName"

        val change = updateModel.messages
        val sb: java.lang.StringBuilder = java.lang.StringBuilder()
        for (i in change.indices) {

            // Each change entry adds a line with its version, then one line per comma-separated
            // part of messageFa. For version "2.4" with "a,b" the text is "<br />2.4<br />a<br
            // />b", so the list starts with a blank line.
            sb.append("<br />").append(change[i].version)
            val arr =
                change[i].messageFa.split(",").toTypedArray()
            for (j in arr.indices) {
                sb.append("<br />").append(arr[j])

            }
        }

        // Legacy mode turns each "<br />" into a line break in the shown text.
        txtChangesList.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // A forced update sets the must-update message and makes the dialog non-cancelable,
        // leaving the store button as the only action.
        if (updateModel._force) {
            txtUpdateMessage.text = "ورژن جدید برنامه در دسترس است و برنامه حتما باید بروزرسانی شود"
            alertBuilder.setCancelable(false)
        } else {
            txtUpdateMessage.text = "نسخه جدید برنامه در دسترس است لطفا بروزرسانی کنید"
            alertBuilder.setCancelable(true)
        }
    }

    interface onErrorCallBack {
        fun callBack()
    }

}
