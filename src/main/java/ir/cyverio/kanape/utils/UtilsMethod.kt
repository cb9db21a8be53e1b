/*
 * Collects the app's shared helpers as functions on one singleton object: builders for asset and
 * share URLs, image loading into ImageViews, date and number conversions, lookups in lists cached
 * in Hawk, keyboard, status bar, snackbar and loading-dialog helpers, and screen navigation.
 * Navigation helpers start activities with fixed extra keys. handleUriIntent routes an incoming
 * link string to those helpers. Most lookups read lists that must already be stored in Hawk under
 * keys such as "GENRE_LIST", "COUNTRIES", "AGE_RANGE", "ROLES" and "LANGUAGE". The only state the
 * object keeps is the drawable field that the image loaders overwrite on each call.
 */
package ir.cyverio.kanape.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.body.Extra
import ir.cyverio.kanape.models.body.RegisterPasswordBody
import ir.cyverio.kanape.models.response.Subtitle
import ir.cyverio.kanape.models.response.utility.AgeRangeResponse
import ir.cyverio.kanape.models.response.utility.CountryResponse
import ir.cyverio.kanape.models.response.utility.GenreResponse
import ir.cyverio.kanape.models.response.utility.LanguageResponse
import ir.cyverio.kanape.models.response.utility.RoleResponse
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.cast.CastActivity
import ir.cyverio.kanape.ui.loading.LoadingFragment
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.main.game.GameDetailActivity
import ir.cyverio.kanape.ui.main.game.PlayGameActivity
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemActivity
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity
import ir.cyverio.kanape.utils.network.ErrorHandling
import ir.cyverio.kanape.utils.network.ExceptionHandling
import ir.cyverio.kanape.utils.network.GsonUtils
import ir.cyverio.kanape.utils.persiancalender.PersianDate
import ir.cyverio.kanape.utils.persiancalender.PersianDateFormat

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

object UtilsMethod {

    /**
     * Holds the fallback drawable for the most recent image load. Each Glide or Picasso helper
     * overwrites it from the target view's context before starting its request, so no load depends
     * on an earlier one.
     */
    private var mDefaultCardImage: Drawable? = null

    fun getConvertedImageCoverPath(context: Context, id: String, type: String): String {
        // Builds the URL from the assets_url string resource, then the type and id as path
        // segments, then a fixed size query. For example, type "movies" and id "12" give
        // "<assets_url>movies/12/coverMobile?size=500x400". No separator is added before the type,
        // so the resource must end with one.
        return "${context.getString(R.string.assets_url)}$type/$id/coverMobile?size=500x400"
    }

    @JvmStatic
    fun getMainCategoryImage(context: Context, id: String, type: String): String {
        // Like the other asset builders, but it adds no size query, so the server's default size
        // applies.
        return "${context.getString(R.string.assets_url)}$type/$id"
    }

    fun getImageAssetsWithSize(context: Context, id: String, type: String, size: String): String {
        // The caller supplies the size, for example "300x300", which is appended as
        // "?size=300x300".
        return "${context.getString(R.string.assets_url)}$type/$id?size=$size"
    }

    fun getBanner(id: String): String {
        return "https://asset.streaming.example/banners/$id"
    }

    fun getConvertedImagePosterPath(context: Context, id: String, type: String): String {
        // Fixed 216x332 poster size. The game variants below use square sizes of 200x200 and
        // 400x400.
        return "${context.getString(R.string.assets_url)}$type/$id?size=216x332"
    }

    fun getConvertedGameImagePosterPath(context: Context, id: String, type: String): String {
        return "${context.getString(R.string.assets_url)}$type/$id?size=200x200"
    }

    fun getConvertedGameCoverPath(context: Context, id: String, type: String): String {
        return "${context.getString(R.string.assets_url)}$type/$id?size=400x400"
    }

    @JvmStatic
    fun setGlide(url: String, view: ImageView) {
        // On a failed load Glide shows the error drawable. centerCrop fills the view and crops any
        // overflow.
        mDefaultCardImage = ContextCompat.getDrawable(view.context, R.drawable.error)
        Glide.with(view.context)
                .load(url)
                .error(mDefaultCardImage)
                .centerCrop()
                .into(view)
    }

    fun setPicassoWithoutCenterCrop(url: String, view: ImageView) {
        mDefaultCardImage = ContextCompat.getDrawable(view.context, R.drawable.error)
        // fit() resizes the image to the view's bounds, which are known only after layout.
        // centerCrop(Gravity.END) then crops with the image anchored to its end side rather than
        // its centre. mDefaultCardImage is set above but is not passed to Picasso.
        Picasso.get()
                .load(url)
                .fit()
                .centerCrop(Gravity.END)
                .into(view)
    }

    fun setGlideWithoutCenterCrop(url: String, view: ImageView) {
        mDefaultCardImage = ContextCompat.getDrawable(view.context, R.drawable.error)
        Glide.with(view.context)
                .load(url)
                .error(mDefaultCardImage)
                .into(view)
    }

    @JvmStatic
    fun setCastGlide(url: String, view: ImageView) {
        // Uses the profile drawable instead of the generic error image, so a missing cast photo
        // falls back to a person placeholder.
        mDefaultCardImage = ContextCompat.getDrawable(view.context, R.drawable.profile)
        Glide.with(view.context)
                .load(url)
                .error(mDefaultCardImage)
                .centerCrop()
                .into(view)
    }

    fun setGlideWithPlaceHolder(url: String, view: ImageView) {
        // The placeholder shows only while the request runs. No error drawable is set, so a failed
        // load leaves what Glide shows on failure without one.
        Glide.with(view.context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.error)
                .into(view)
    }


    fun setGlideWithError(url: String, view: ImageView) {
        Glide.with(view.context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.error)
                .into(view)
    }

    fun setGlideWithBlurTransformation(url: String, view: ImageView) {
        // BlurTransformation(25, 5) blurs with radius 25 after downsampling by 5, which keeps the
        // blur cheap on large covers.
        Glide.with(view.context)
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
                .into(view)
    }

    /**
     * Appends the size with "&", so path must already carry a query string. An empty size returns
     * path unchanged. For example, "x?a=1" with "100x100" gives "x?a=1&size=100x100".
     */
    fun getConvertedImagePathScreenShot(path: String?, size1: String): String? {
        if (size1 == "") {
            return path
        }
        return "$path&size=$size1"
    }

    /**
     * Same as above but starts a new query with "?", for paths that have no query yet.
     */
    fun getImagePath(path: String?, size1: String): String? {
        if (size1 == "") {
            return path
        }
        return "$path?size=$size1"
    }


    fun getAppVersionCode(): Int {
        return -1
    }

    fun getAppVersionName(context: Context): String {
        var version = ""
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Reads versionName from this app's own package info. If the package is not found, the
            // exception is printed and the empty string is returned.
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }


    fun convertToMin(sec: Int): Int {
        // Integer division truncates. For example, 125 seconds gives 2 and 59 gives 0.
        return sec / 60
    }

    /**
     * SHAMSI DATE FUNCTIONS
     */
    fun getCurrentTime(): String {
        // PersianDate() holds the current moment, and the format pattern uses PersianDateFormat's
        // own letter codes, not SimpleDateFormat ones.
        val date = PersianDate()
        val pdformater = PersianDateFormat("Y-m-j H:i:s")

        return pdformater.format(date)
    }

    fun getDate(timestamp: Long): String {
        // Calendar.getInstance uses the device's default time zone, so the same millisecond
        // timestamp can print differently on devices in other zones.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString()
    }

    fun getDateWithoutTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Same conversion as getDate, but it drops the hour, minute and second fields.
        return DateFormat.format("yyyy-MM-dd", calendar).toString()
    }

    fun convertTimestampToDate(date: String): PersianDate {
        val persianDateFormat = PersianDateFormat("yyyy-MM-dd HH:mm:ss")
        // Takes a formatted string, not a number. It is parsed with the given pattern into a
        // PersianDate.
        return persianDateFormat.parse(date)

    }

    fun convertDateToTimestamp(currentDatetime: String?): Long {
        val format = PersianDateFormat("yyyy-MM-dd HH:mm:ss")
        // Goes through PersianDateFormat.parseGrg, whereas convertPersianDateToTimestamp uses
        // parse. Both return the parsed value's time in milliseconds.
        return format.parseGrg(currentDatetime).time
    }

    fun convertPersianDateToTimestamp(currentDatetime: String?): Long {
        val format = PersianDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.parse(currentDatetime).time
    }

    fun splitFirstTime(time: String): String {
        var first = mutableListOf<String>()
        // Splits on single spaces and expects the time in the second part. Input with no space
        // makes first[1] throw IndexOutOfBoundsException.
        first = time.split(" ").toMutableList()
        val split1 = first[1]
        val split2 = split1.split(":")
        // Returns only the hour field as text. For example, a second part of "14:05:09" gives
        // "14".
        return split2[0]
    }

    fun splitFirstAllTime(time: String): String {
        val first: List<String> = time.split(" ")
        // Returns the whole second space-separated part, for example "14:05:09", and has the same
        // need for a space as splitFirstTime.
        return first[1]
    }

    fun findDifferenceTwoDates(startDate: Date, endDate: Date): Int {
        //milliseconds
        val different = endDate.time - startDate.time

        // Millisecond sizes of a second, minute, hour and day (1000, 60000, 3600000, 86400000).
        // All fit in Int, and they are widened to Long when divided into the Long difference.
        val secondsInMilli = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        // The difference in whole seconds. Example: 1 day 2 h 3 min 4 s gives 86400 + 2*3600 +
        // 3*60 + 4 = 93784. A negative difference gives a negative result, because Long division
        // truncates toward zero.
        val elapsedDays = different / daysInMilli
        val different1 = different % daysInMilli

        val elapsedHours = different1 / hoursInMilli
        val different2 = different1 % hoursInMilli

        val elapsedMinutes = different2 / minutesInMilli
        val different3 = different2 % minutesInMilli

        // Milliseconds below one second are dropped here, so a difference of 1999 ms counts as 1
        // second.
        val elapsedSeconds = different3 / secondsInMilli

        // toInt keeps only the low 32 bits. Differences beyond Int.MAX_VALUE seconds (about 68
        // years) do not round-trip.
        return ((elapsedDays * 24 * 60 * 60) + (elapsedHours * 60 * 60) + (elapsedMinutes * 60) + (elapsedSeconds)).toInt()
    }
    /**
     * SHAMSI DATE FUNCTIONS
     */

    fun getNewPath(type : String, id : String): String {
        // Maps each known asset type to its host path. Any other type, including misspellings,
        // falls back to the movies path, so the returned URL is never empty.
        when (type) {
            "movies" -> {
                return "https://asset.streaming.example/movies/$id"
            }
            "series" -> {
                return "https://asset.streaming.example/series/$id"
            }
            "banners" -> {
                return "https://asset.streaming.example/banners/$id"
            }
            "casts" -> {
                return "https://asset.streaming.example/casts/$id"
            }
            else -> {
                return "https://asset.streaming.example/movies/$id"
            }
        }
    }

    fun getConvertedImagePath(type: String, id: String, size1: String): String {
        // Uses the host path for the type, then adds "?size=" only when a size is given. For
        // example, ("series", "7", "216x332") gives the series path for 7 with "?size=216x332".
        var newPath = getNewPath(type, id)
        if (size1 == "") {
            return newPath
        }
        return "$newPath?size=$size1"
    }

    fun getConvertedImagePathBannerType(id: String, size1: String, type: String): String {
        var newPath = getBanner(id)
        if (size1 == "") {
            return newPath
        }
        // Only the type "full" adds platform=1 to the query. An empty size returns the bare banner
        // URL before this check runs.
        if (type == "full"){
            return "$newPath?size=$size1&platform=1"
        }
        return "$newPath?size=$size1"
    }

    fun getGenre(position: Int): String {

        var data: Int
        // Requires the genre list to have been stored under "GENRE_LIST" beforehand.
        val jsonName: List<GenreResponse> = Hawk.get("GENRE_LIST")
        var genre = ""
        for (i in jsonName.indices) {
            if (jsonName[i].id != null) {
                // The loop does not stop on a match, so with duplicate ids the last matching
                // entry's Persian name wins. With no match the result stays "".
                if (jsonName[i].id == position) {
                    data = i
                    genre = jsonName[data].nameFa.toString()
                }
            }


        }
        return genre
    }

    fun convertCountryCodeToName(country: String): String {
        var data = 0
        val jsonName: List<CountryResponse> = Hawk.get("COUNTRIES")
        for (i in jsonName.indices) {
            // Keeps the index of the last entry whose code equals country.
            if (jsonName[i].countryCode == country) {
                data = i
            }
        }
        // If no code matches, data stays 0 and the first country's name is returned. An empty list
        // makes this index throw.
        return jsonName[data].countryFa.toString()
    }

    fun convertAgeRangeIdToName(ageId: Int): String {
        var data = 0
        val jsonName: List<AgeRangeResponse> = Hawk.get("AGE_RANGE")
        for (i in jsonName.indices) {
            if (jsonName[i].id != null) {
                // The stored id is converted with toInt before comparing. Entries with a null id
                // are skipped.
                if (jsonName[i].id!!.toInt() == ageId) {
                    data = i
                }
            }
        }
        // As in convertCountryCodeToName, a missing id falls back to entry 0. The !! throws if
        // that entry's Persian name is null.
        return jsonName[data].nameFa!!
    }

    fun goToLoginSection(context: Context) {
        // Logs the "login_register" analytics event before opening the login screen, so the event
        // is recorded even if the screen is then left.
        callEvents(context, "login_register")
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    @JvmStatic
    fun makeToast(context: Context, msg: String?) {
        // Null and empty messages are ignored, so callers can pass server messages without
        // checking them first.
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    fun checkError(code: Int, msg: String?, context: Context) {
        // Delegates to ErrorHandling with the response code, message and context. All
        // interpretation happens there.
        ErrorHandling(code, msg, context).checkError()
    }

    fun checkException(exception: Throwable, context: Context): String {
        // Returns whatever text ExceptionHandling.checkException produces for the throwable.
        return ExceptionHandling(exception, context).checkException()
    }

    fun hideSoftKeyboard(activity: AppCompatActivity) {
        val currentFocus = activity.currentFocus
        // The window token comes from the focused view. With nothing focused there is no token, so
        // the call is skipped.
        if (currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    fun transparentStatusBar(activity: AppCompatActivity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations, so content
        // draws under the status bar. It is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            val window = activity.window
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    fun showErrorSnackBar(message: String?, view: View, activity: Activity) {
        val snackbar = Snackbar
                .make(view, "", Snackbar.LENGTH_LONG)
        val inflater = activity.layoutInflater
        // The inflated layout must contain an AppCompatTextView with id txt_message, or the cast
        // below fails.
        val layout = inflater.inflate(R.layout.content_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textViewTop: AppCompatTextView = layout.findViewById(R.id.txt_message) as AppCompatTextView
        textViewTop.text = message
        // Index 0 inserts the custom layout before the snackbar's default children.
        snackbarLayout.addView(layout, 0)
        snackbar.show()
    }

    fun showErrorSnackBarWithCallBack(message: String?, view: View, activity: Activity, listener: TryAgainListener) {
        val snackbar = Snackbar
                .make(view, "", Snackbar.LENGTH_LONG)
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(R.layout.content_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textViewTop: AppCompatTextView = layout.findViewById(R.id.txt_message) as AppCompatTextView
        // The same layout must also have txt_try_again. The click only calls the listener and does
        // nothing else with the snackbar.
        val btnHomeErrorTryAgain: AppCompatTextView = layout.findViewById(R.id.txt_try_again) as AppCompatTextView
        textViewTop.text = message
        snackbarLayout.addView(layout, 0)
        btnHomeErrorTryAgain.setOnClickListener {
            listener.onClick()
        }
        snackbar.show()
    }

    /**
     * Single callback fired by the try-again text in showErrorSnackBarWithCallBack.
     */
    interface TryAgainListener {
        fun onClick()
    }


    fun convertCastIdToName(castId: Int): String {
        var data = 0
        // Role names come from the list stored under "ROLES".
        val jsonName: List<RoleResponse> = Hawk.get("ROLES")
        for (i in jsonName.indices) {
            if (jsonName[i].id != null) {
                if (jsonName[i].id == castId) {
                    data = i
                    // Unlike the other lookups this returns on the first matching id. With no
                    // match it falls through to entry 0.
                    return jsonName[data].fa!!
                }
            }
        }
        return jsonName[data].fa!!
    }

    fun openMovieDetailsPopup(movieId: Int, activity: Activity) {
        // Opens the full movie detail screen through gotoMovieDetails. No popup is shown by this
        // code.
        gotoMovieDetails(movieId, activity)
    }

    fun openSeriesDetailsPopup(seriesId: Int, activity: Activity) {
        gotoSerieseDetails(seriesId, activity)
    }


    fun shareMessageInSosial(context: Activity, msg: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
        sendIntent.type = "text/plain"
        // Wraps the send intent in a chooser titled "Share with", so the user picks the target app
        // every time. A null msg puts a null text extra.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    fun getMovieShareMessage(context: Context, id: String, type: String): String {
        // The link string resource, then type and id as path segments, for example
        // "<link>movies/12".
        return "${context.getString(R.string.link)}$type/$id"
    }

    fun openUrlInBrowser(url: String?, activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // No handler check is made. If no app can view the URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent)
    }

    /**
     * CONVERT UNICODE CODE POINT INTO EMOJI
     */
    fun getEmojiByUnicode(unicode: Int): String {
        // toChars returns two UTF-16 chars for code points above 0xFFFF, so 0x1F600 gives a
        // two-char string. An invalid code point throws IllegalArgumentException.
        return String(Character.toChars(unicode))
    }


    /**
     *
     *  ENCODE BASE64
     *
     *  @param password as @String
     */
    fun base64Encode(password: String): String {
        // Base64.DEFAULT adds line breaks and a trailing newline. For example, "abc" encodes to
        // "YWJj\n".
        return Base64.encodeToString(password.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }


    /**
     *  CONVERT RGB TO HEX
     */
    fun convertRGBToHexadecimal(a: Int, r: Int, g: Int, b: Int): String {
        // Formats alpha first, as lowercase two-digit hex. For example, (255, 0, 128, 0) gives
        // "#ff008000". Values above 255 print more than two digits.
        return String.format("#%02x%02x%02x%02x", a, r, g, b)
    }


    fun hideKeyboard(activity: Activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = activity.currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS differs from the 0 flag used in hideSoftKeyboard: the keyboard is
            // left open if the user explicitly forced it open.
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun convertLanguageToCountry(position: Int): String {
        var data: Int
        val jsonName: List<LanguageResponse> = Hawk.get("LANGUAGE")
        var genre = ""
        for (i in jsonName.indices) {
            if (jsonName[i].id != null) {
                // Returns the value of the last entry whose id matches, or "" if none does.
                if (jsonName[i].id == position) {
                    data = i
                    genre = jsonName[data].value.toString()
                }
            }
        }
        return genre
    }

    fun convertLanguageToCountryName(label : String): String {
        var data: Int
        val jsonName: List<LanguageResponse> = Hawk.get("LANGUAGE")
        var genre = ""
        for (i in jsonName.indices) {
            // Matches on label instead of id, with the same last-match and empty-default rules.
            if (jsonName[i].label == label) {
                data = i
                genre = jsonName[data].value.toString()
            }
        }
        return genre
    }

    fun showLoading(activity: Activity) {
        // The activity must be an AppCompatActivity or the cast throws. The dialog is tagged
        // "Loading", which is the tag hideLoading looks for. Each call adds another dialog under
        // that tag.
        val df = LoadingFragment().newInstance()
        df?.show((activity as AppCompatActivity).supportFragmentManager, "Loading")
    }


    fun hideLoading(activity: Activity) {
        // Dismisses only the fragment that findFragmentByTag returns for "Loading". If none is
        // found, nothing happens.
        if ((activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("Loading") != null) {
            val df = activity.supportFragmentManager.findFragmentByTag("Loading") as DialogFragment
            df?.dismiss()
        }
    }

    fun isAppRunning(context: Context, packageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as not running. Names must match exactly, so a process
        // named with a ":suffix" does not count.
        val procInfos = activityManager.runningAppProcesses
        if (procInfos != null) {
            for (processInfo in procInfos) {
                if (processInfo.processName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when a default network exists and reports being connected.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }


    //Convert price: String to number format with commas
    fun priceFormat(price: String): String {
        return try {
            // Groups thousands by the default locale. For example, "1500000" gives "1,500,000" in
            // English. Text that is not an Int, including values past Int range, is returned
            // unchanged.
            String.format("%,d", price.toInt())
        } catch (e: Exception) {
            price
        }
    }


    fun removeTime(input: String?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val spf = SimpleDateFormat("yyyy-MM-dd")
        var newDate = ""
        try {
            // Both formats use the default locale. If parsing fails the exception is printed and
            // "" is returned, otherwise the input's yyyy-MM-dd part.
            val date = sdf.parse(input)
            newDate = spf.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return newDate
    }

    fun hideStatusBar(activity: AppCompatActivity) {
        // requestWindowFeature must run before the activity sets its content view, or Android
        // throws. The two flags then make the window fullscreen and keep the screen on.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    fun installApp(context: Context, appFile: File?) {
        try {
            val installAppIntent = UtilsMethod.getInstallAppIntent(context, appFile)

            val packageManager: PackageManager = context.getPackageManager()

            // Starts the installer only if at least one activity can handle the intent. Any
            // failure, including a null intent, is logged under the tag "log".
            if (packageManager.queryIntentActivities(installAppIntent!!, 0).size > 0) {
                context.startActivity(installAppIntent)
            }


        } catch (e: Exception) {
            Log.i("log", e.toString() + "")
        }

    }

    private fun getInstallAppIntent(context: Context, appFile: File?): Intent? {
        var intent = Intent(Intent.ACTION_VIEW)
        try {

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, file URIs passed to other apps throw FileUriExposedException.
                // The APK is therefore shared as a content URI with a read grant.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                // The authority is the package name plus ".fileProvider" and must equal the
                // provider authority declared for the app.
                val provider = context.getApplicationContext().packageName + ".fileProvider"
                val apkURI = FileProvider.getUriForFile(context, provider, appFile!!)
                intent.setDataAndType(apkURI, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive")
            }

        } catch (e: Exception) {
        }


        // Any exception while setting the data is swallowed, so the intent can come back without
        // data. installApp's handler query then decides whether it starts.
        return intent
    }

    fun arabicToDecimal(number: String): String? {
        val chars = CharArray(number.length)
        for (i in 0 until number.length) {
            var ch = number[i]
            // Arabic-Indic (U+0660..0669) and Extended Arabic-Indic (U+06F0..06F9) digits are
            // shifted to ASCII '0'..'9'. For example, U+06F5 minus (0x06F0 - 0x30) gives 0x35,
            // which is '5'. All other chars pass through.
            if (ch.code in 0x0660..0x0669) {
                ch -= 0x0660 - '0'.code
            } else if (ch.code in 0x06f0..0x06F9) {
                ch -= 0x06f0 - '0'.code
            }
            chars[i] = ch
        }
        return String(chars)
    }

    fun getRootDirPath(context: Context): String {
        // With external storage mounted, the first entry is the app-specific directory on primary
        // external storage. Otherwise the internal files directory is used.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file: File = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0]
            file.getAbsolutePath()
        } else {
            context.getApplicationContext().getFilesDir().getAbsolutePath()
        }
    }

    fun handleUriIntent(uri: String, activity: AppCompatActivity) {
        // Saved player keys are cleared before any navigation, so the opened screen does not reuse
        // earlier selections.
        deleteHawk()
        if (uri == "https://streaming.example/") {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        } else {
            // Branches test substrings in this order, and the first match wins. A link containing
            // both "movies" and "series" opens a movie. Any link containing "game" also matches
            // "games".
            if (uri.contains("movies")) {
                val split = uri.split("movies/")
                val split1 = split[1].split("?")
                // The id is the text between the marker and the first "?". For example,
                // ".../movies/12?x=1" gives 12. Non-numeric text makes toInt throw
                // NumberFormatException to the caller.
                val id = split1[0].toInt()
                Timber.d("onItemSelected: $id")
                gotoMovieDetails(id, activity)
            } else if (uri.contains("game")) {
                // Splits on either "game/" or "games/", so both link forms yield the id in
                // split[1].
                val split = uri.split("game/", "games/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                goToGameDetails(id, activity)
            } else if (uri.contains("series")) {
                val split = uri.split("series/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                gotoSerieseDetails(id, activity)
            } else if (uri.contains("cast")) {
                val split = uri.split("cast/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                goToCastActivity(id, activity)
            } else if (uri.contains("page")) {
                val split = uri.split("page/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                // Page 4 switches to the games tab and page 2 to the movies and series tab. Any
                // other page id opens the category screen with that id as its page type.
                if (id == 4) {
                    goToGameFragment(activity)
                } else if (id == 2) {
                    goTOMovieSeriesFragment(activity)
                } else {
                    gotoCategoryDetailActivity(id, activity)
                }
            } else if (uri.contains("videos")) {
                // This branch reads the id from a "category_id=" query parameter in the part
                // before the first "&", not from the path. It is checked before the "category"
                // branch.
                val split = uri.split("&")
                var id = split[0].split("category_id=")[1].toInt()
                gotoCategoryDetailActivityItemFragment(id, activity)
            } else if (uri.contains("category")) {
                val split = uri.split("category/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                gotoCategoryDetailActivityItemFragment(id, activity)
            } else if (uri.contains("packages")) {
                // Checked before "order", so a link containing both opens the package list.
                gotoPackagesLsit(activity)
            } else if (uri.contains("order")) {
                val split = uri.split("order/")
                val split1 = split[1].split("?")
                val id = split1[0].toInt()
                gotoPackagesDetails(id, activity)
            } else if (uri.contains("index")) {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            } else {
                // Links matching no known marker are handed to an external viewer through
                // openUrlInBrowser.
                openUrlInBrowser(uri, activity)
            }
        }
    }

    private fun goTOMovieSeriesFragment(activity: AppCompatActivity) {
        if (activity is MainActivity) {
            // The label of the current navigation destination selects which action to fire. Labels
            // must match the navigation graph. Any other label, or a caller that is not
            // MainActivity, makes this do nothing.
            val currentFragment = activity.navController.currentDestination?.label
            if (currentFragment == "home_fragment") {
                activity.navController.navigate(R.id.action_mainFragment_to_moviesSeriesFragment)
            } else if (currentFragment == "games_fragment") {
                activity.navController.navigate(R.id.action_gamesFragment_to_moviesSeriesFragment)
            } else if (currentFragment == "search_fragment") {
                activity.navController.navigate(R.id.action_searchFragment_to_moviesSeriesFragment)
            } else if (currentFragment == "podcast_fragment") {
                activity.navController.navigate(R.id.action_podcastFragment_to_moviesSeriesFragment)
            }
        }
    }

    private fun goToGameFragment(activity: AppCompatActivity) {
        if (activity is MainActivity) {
            // Mirror of goTOMovieSeriesFragment, with the games tab as the target.
            val currentFragment = activity.navController.currentDestination?.label
            if (currentFragment == "home_fragment") {
                activity.navController.navigate(R.id.action_mainFragment_to_gamesFragment)
            } else if (currentFragment == "movies_fragment") {
                activity.navController.navigate(R.id.action_moviesSeriesFragment_to_gamesFragment)
            } else if (currentFragment == "search_fragment") {
                activity.navController.navigate(R.id.action_searchFragment_to_gamesFragment)
            } else if (currentFragment == "podcast_fragment") {
                activity.navController.navigate(R.id.action_podcastFragment_to_gamesFragment)
            }
        }
    }


    fun deleteHawk() {
        // Removes stored playback choices and paths. Deleting an absent key has no effect, so
        // running this on every link is harmless.
        Hawk.delete("LAST_QUALITY_POSITION")
        Hawk.delete("LAST_VOICES_POSITION")
        Hawk.delete("LAST_SUBTITLE_POSITION")
        Hawk.delete("SHOW_TRAILER")
        Hawk.delete("TRAILER_PATH")
        Hawk.delete("SUBTITLE_PATH")
        Hawk.delete("ADD_WATCH")
        Hawk.delete("M3U8_PAth")
        Hawk.delete("LAST_QUALITY_POSITION")
        Hawk.delete("LAST_VOICES_POSITION")
        Hawk.delete("LAST_SUBTITLE_POSITION")
        Hawk.delete("SECOND_INTERVAL")
        Hawk.delete("SINGLE_SERIES")
    }

    fun convertDataToString(code: String, mobile: String, password: String): String {
        // Constructor order is mobile, extra, code, password, which differs from this method's
        // parameter order. Extra carries the device name and the SDK level as text.
        val body = RegisterPasswordBody(
                mobile, Extra(android.os.Build.DEVICE, Build.VERSION.SDK_INT.toString()), code, password
        )
        // Serialised through GsonUtils, so field names follow that Gson setup.
        return GsonUtils.toJson(body)
    }


    fun gotoMovieDetails(movieId: Int, activity: Activity) {
        val intent = Intent(activity, MovieDetailActivity::class.java)
        // The extra key "movieId" is the contract between this caller and the detail screen. Every
        // caller that opens movie details goes through here.
        intent.putExtra("movieId", movieId)
        activity.startActivity(intent)
    }

    fun goToGameDetails(gameID: Int, activity: Activity) {
        val intent = Intent(activity, GameDetailActivity::class.java)
        intent.putExtra("gameId", gameID)
        activity.startActivity(intent)
    }

    fun String.insert(index: Int, string: String): String {
        // Member extension, so it is visible only where UtilsMethod's members are in scope. For
        // example, "abcd".insert(2, "X") gives "abXcd". An index outside 0..length throws.
        return substring(0, index) + string + substring(index, length)
    }

    fun gotoSerieseDetails(movieId: Int, activity: Activity) {
        val intent = Intent(activity, SeriesDetailActivity::class.java)
        intent.putExtra("seriesId", movieId)
        activity.startActivity(intent)
    }

    fun gotoPackagesLsit(activity: AppCompatActivity) {
        // Both package entry points log "subscribe" and open BuyPackageActivity. The "packages"
        // extra here and the "order" extra below tell that screen which view to show.
        UtilsMethod.callEvents(activity, "subscribe")
        var orderIntent = Intent(activity, BuyPackageActivity::class.java).apply {
            putExtra("packages", "packages")
        }
        activity.startActivity(orderIntent)
    }

    fun gotoPackagesDetails(orderId: Int, activity: AppCompatActivity) {
        UtilsMethod.callEvents(activity, "subscribe")
        var orderIntent = Intent(activity, BuyPackageActivity::class.java).apply {
            putExtra("order", orderId)
        }
        activity.startActivity(orderIntent)
    }

    fun gotoCategoryDetailActivity(pageId: Int, activity: AppCompatActivity) {
        val intent = Intent(activity, CategoryItemActivity::class.java).apply {
            // Passes a page type under CATEGORY_PAGE_TYPE, while the overloads below pass a
            // category under CATEGORY_ID to the same activity.
            putExtra("CATEGORY_PAGE_TYPE", pageId)
        }
        activity.startActivity(intent)

    }

    /**
     * This overload also passes sort keys. The two-argument form below sends only the category id.
     */
    fun gotoCategoryDetailActivityItemFragment(categoryId: Int, sortType: String, itemSort: String, activity: AppCompatActivity) {
        val intent = Intent(activity, CategoryItemActivity::class.java).apply {
            putExtra("CATEGORY_ID", categoryId)
            putExtra("SORT_TYPE", sortType)
            putExtra("ITEM_SORT", itemSort)
        }
        activity.startActivity(intent)

    }

    fun gotoCategoryDetailActivityItemFragment(categoryId: Int, activity: AppCompatActivity) {
        val intent = Intent(activity, CategoryItemActivity::class.java).apply {
            putExtra("CATEGORY_ID", categoryId)
        }
        activity.startActivity(intent)

    }

    fun gotoCategoryGameActivityItemFragment(categoryId: Int, title: String?, activity: AppCompatActivity) {
        val intent = Intent(activity, CategoryGameItemActivity::class.java).apply {
            putExtra("CATEGORY_ID", categoryId)
            // The title is passed under the lowercase key category_title, unlike the uppercase
            // keys used elsewhere.
            putExtra("category_title", title)
        }
        activity.startActivity(intent)

    }

    fun goToCastActivity(castId: Int, activity: AppCompatActivity) {
        val intent = Intent(activity, CastActivity::class.java).apply {
            putExtra("CAST_ID", castId)
        }
        activity.startActivity(intent)
    }

    fun convertStringToHexadecimal(color: String): String {
        // Expects "(r, g, b, a)" with alpha between 0 and 1. For example, "(255, 128, 0, 0.5)"
        // gives alpha 0.5*255 = 127.5, which toInt truncates to 127, and the result "#7fff8000".
        val rgba = color.removeSurrounding("(", ")").replace(" ", "").split(",")
        return convertRGBToHexadecimal((rgba[3].toDouble() * 255).toInt(), rgba[0].toInt(), rgba[1].toInt(), rgba[2].toInt())
    }

    fun getMovieGenreList():List<GenreResponse>{
        val data = Hawk.get<List<GenreResponse>>("GENRE_LIST")
        val newList = mutableListOf<GenreResponse>()
        for (i in 0 until data.size){
            // Keeps only genres flagged forSearch == 1 with type == 0. Entries with null fields
            // are dropped.
            if (data[i].forSearch != null && data[i].forSearch == 1){
                if (data[i].type != null && data[i].type == 0){
                    newList.add(data[i])
                }
            }
        }
        return  newList
    }

    fun openKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // showing can hide it rather than show it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun getCurrentTimestamp(): Long {
        // Formats the current Persian time as text and parses it back, so sub-second precision is
        // lost.
        val currentDatetime: String = getCurrentTime()
        val format = PersianDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.parse(currentDatetime).time
    }

    fun callEvents(context: Context, eventName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("event_name", eventName)
        // The name is passed both as the event name and as an "event_name" parameter. Firebase
        // Analytics requires event names of letters, digits and underscores, starting with a
        // letter.
        firebaseAnalytics.logEvent(eventName, bundle)

    }

    fun callAdTraceEvents(eventToken: String) {
        // Sends an event identified only by its token to the AdTrace SDK.
        AdTrace.trackEvent(AdTraceEvent(eventToken))
    }

    fun getIranSansMediumFont(context: Context): Typeface {
        // Loads a new Typeface from the assets folder on every call. A missing file makes
        // createFromAsset throw.
        return Typeface.createFromAsset(context.assets, "fonts/IRANSansWeb_Medium.ttf")
    }

    fun goToPlayGameActivity(gameID: Int, orientation: String, activity: Activity) {
        val intent = Intent(activity, PlayGameActivity::class.java)
        intent.putExtra("gameId", gameID)
        // Passes the game id and an orientation string. The game screen reads them under "gameId"
        // and "ORIENTATION".
        intent.putExtra("ORIENTATION", orientation)
        activity.startActivity(intent)
    }

    fun makeSubtitleUrl(subtitle: Subtitle, movieId: Int): String {
        // The assets host is the setting assets_url (the system property kanape.assets_url overrides it).
        val assetsUrl = System.getProperty("kanape.assets_url") ?: AppKanape.getInstance().getString(R.string.assets_url)
        // No separator is added before "subtitle", so the base URL must end with one. The language
        // code becomes the last path segment.
        return "${assetsUrl}subtitle/$movieId/${subtitle.lang}"

    }

    fun convertPlatformToName(platform:Int):String{
        // Maps platform numbers 0 through 5 to fixed display labels. Any other number gives "".
        return when(platform){
            0 -> "وب"
            1 -> "اندروید"
            2 -> "آیفون"
            3 -> "اندروید تی وی"
            4 -> "وب تی وی"
            5 -> "PWA"
            else -> ""
        }
    }




}
