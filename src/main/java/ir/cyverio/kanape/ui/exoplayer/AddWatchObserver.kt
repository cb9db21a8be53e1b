/*
 * Reacts to the add-watch reply on the player screen. A successful reply with access is stored on
 * the activity and in Hawk, and its m3u8 path becomes the video URI. The title and the movie or
 * series views are then refreshed, sometimes after fetching series details, and playback starts. A
 * missing stream path, an error or an exception closes the player with a message. Each step writes
 * activity fields that later calls read, so their order matters.
 */
package ir.cyverio.kanape.ui.exoplayer

import android.net.Uri
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddWatchObserver(
    private val activity: PlayerActivity,
) : Observer<DefaultResult<BaseResponse<AddWatchResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<AddWatchResponse>>) {
        // Error and Exception show a message and close the player; an Ok with a false status or
        // null data does nothing.
        when (result) {
            is DefaultResult.Ok -> {
                // This work runs on the main dispatcher because it sets view text and starts
                // playback.
                CoroutineScope(Dispatchers.Main).launch {
                    if (result.body.status) {
                        result.body.data?.let { data ->
                            if (data.hasAccess == true) {
                                // This must be set before getSeriesDetails runs, because
                                // SeriesDetailsObserver later reads addWatchResponse with !! when
                                // it refreshes the view.
                                activity.addWatchResponse = data
                                activity.textViewTitles.text = activity.addWatchResponse!!.titleFa
                                Hawk.put("ADD_WATCH", activity.addWatchResponse)
                                if (activity.addWatchResponse!!.m3u8Path != null) {
                                    activity.defaultM3u8 = activity.addWatchResponse!!.m3u8Path!!
                                    activity.videoUri = Uri.parse(activity.defaultM3u8)
                                    // If series details are already loaded, the view is refreshed
                                    // now. Otherwise a seriesId means the details are fetched
                                    // first and SeriesDetailsObserver does the refresh; with no
                                    // seriesId the view is refreshed at once.
                                    if (!activity.hasSeriesDetailResponse()) {
                                        if (activity.addWatchResponse!!.seriesId != null) {
                                            activity.getSeriesDetails(activity.addWatchResponse!!.seriesId!!)
                                        } else {
                                            activity.updateViewMoviesSeries(activity.addWatchResponse!!)
                                        }
                                    } else {
                                        activity.updateViewMoviesSeries(activity.addWatchResponse!!)
                                    }
                                    activity.parseOffline(activity.addWatchResponse!!)
                                    // When the reply has no intervalSecond, the activity keeps its
                                    // current value. handleInterval reads that value next, so this
                                    // assignment must come first.
                                    if (activity.addWatchResponse!!.intervalSecond != null) {
                                        activity.intervalSecond = activity.addWatchResponse!!.intervalSecond!!
                                    }
                                    activity.handleInterval()
                                    activity.startPlaying(activity.addWatchResponse!!)
                                } else {
                                    UtilsMethod.makeToast(activity, "فایل موجود نمی باشد")
                                    activity.finish()
                                }
                            } else {
                                UtilsMethod.makeToast(activity, "اشتراک شما به پایان رسیده")
                            }
                        }
                    }
                }
            }

            is DefaultResult.Error -> {
                // The response code and the error body's message go to checkError before the
                // screen closes.
                UtilsMethod.checkError(result.response.code(), result.bodyError.message, activity)
                activity.finish()
            }

            is DefaultResult.Exception -> {
                UtilsMethod.makeToast(activity, UtilsMethod.checkException(result.exception, activity))
                activity.finish()
            }
        }
    }
}
