/*
 * Reacts to the add-watch result by branching on the DefaultResult kind. A successful response
 * that grants access and carries an m3u8 path is copied into the activity's playback fields and
 * saved through Hawk, and then getDownload starts the download step. Every other outcome hides the
 * loading indicator and shows a toast. Work that touches the activity runs in coroutines on the
 * main dispatcher, but the Error and Exception branches hide loading synchronously first. A null
 * result matches no branch and is ignored.
 */
package ir.cyverio.kanape.ui.movieDetails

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

class AddWatchResultObserver(private val task: AddWatchDownloadTask) :
    Observer<DefaultResult<BaseResponse<AddWatchResponse>>> {

    override fun onChanged(t: DefaultResult<BaseResponse<AddWatchResponse>>?) {
        if (t is DefaultResult.Ok) {
            // Each emission creates its own scope with no lifecycle binding, so nothing cancels
            // this block when the activity is destroyed.
            CoroutineScope(Dispatchers.Main).launch {
                task.activity.apply {
                    if (t.body.status) {
                        // Throws when data or hasAccess is null; when status or hasAccess is
                        // false, loading is hidden and the server's message is shown.
                        if (t.body.data?.hasAccess!!) {
                            addWatchResponse = t.body.data
                            // Without a stream path there is nothing to play or download, so a
                            // fixed toast is shown instead.
                            if (addWatchResponse?.m3u8Path != null) {
                                // These values are stored under fixed Hawk keys so they outlive
                                // this activity, and any reader must use the same key spellings.
                                Hawk.put(
                                    "SECOND_INTERVAL",
                                    lastSecond
                                )
                                Hawk.put("HAS_MOVIES", "MOVIES")
                                Hawk.put("ADD_WATCH", addWatchResponse)
                                Hawk.put(
                                    "M3U8_PAth",
                                    addWatchResponse?.m3u8Path
                                )
                                videoUri = Uri.parse(
                                    addWatchResponse?.m3u8Path
                                )
                                // let runs even when subtitles is null. isNullOrEmpty covers both
                                // null and empty, which clear subtitlePath to an empty string;
                                // otherwise only the first subtitle is used.
                                addWatchResponse?.subtitles.let {
                                    if (!it.isNullOrEmpty()) {
                                        Hawk.put(
                                            "SUBTITLE_PATH",
                                            UtilsMethod.makeSubtitleUrl(
                                                it[0],
                                                task.id
                                            )
                                        )
                                        subtitlePath = UtilsMethod.makeSubtitleUrl(
                                            it[0],
                                            task.id
                                        )
                                        videoLang = "${it[0].lang}"
                                    } else
                                        subtitlePath = ""
                                }
                                // Each !! here throws a NullPointerException if the response or
                                // movie detail lacks that field, which leaves the remaining fields
                                // unset and getDownload uncalled.
                                defaultVoice =
                                    addWatchResponse?.defaultVoice!!
                                videoId = movieDetailResponse?.id
                                videoName = movieDetailResponse?.titleFa!!
                                videoUrl = addWatchResponse?.m3u8Path!!
                                videoDurationInSeconds =
                                    addWatchResponse?.movieLength!!
                                // Called last so every video field above is assigned before the
                                // download step begins.
                                getDownload()
                            } else {
                                UtilsMethod.hideLoading(task.activity)
                                UtilsMethod.makeToast(task.activity, "فایل فیلم موجود نمی باشد.")
                            }
                        } else {
                            UtilsMethod.hideLoading(task.activity)
                            UtilsMethod.makeToast(task.activity, t.body.message)
                        }
                    } else {
                        UtilsMethod.hideLoading(task.activity)
                        UtilsMethod.makeToast(task.activity, t.body.message)
                    }
                }
            }
        } else if (t is DefaultResult.Error) {
            UtilsMethod.hideLoading(task.activity)
            // A 401 clears the stored token and user info, then asks the user to sign in.
            if (t.exception.code() == 401) {
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.makeToast(task.activity, "لطفا ابتدا وارد شوید")
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.checkError(t.response.code(), "${t.bodyError.message}", task.activity)
                }
            }
        } else if (t is DefaultResult.Exception) {
            // checkException turns the exception into a message, and the toast shows it even when
            // it is null, because string interpolation prints the null.
            UtilsMethod.hideLoading(task.activity)
            CoroutineScope(Dispatchers.Main).launch {
                val message = UtilsMethod.checkException(t.exception, task.activity)
                UtilsMethod.makeToast(task.activity, "$message")
            }
        }
    }
}
