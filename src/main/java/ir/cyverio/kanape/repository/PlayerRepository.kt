/*
 * Wraps four calls on the injected AppService (updating and adding watch progress, fetching series
 * details and updating subtitle settings) so each returns a MutableLiveData holding the outcome.
 * Every method follows the same path: it makes an empty MutableLiveData, runs the service call and
 * awaitResult on Dispatchers.Default, then switches to Dispatchers.Main to store the
 * DefaultResult. The LiveData is returned only after that store.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PlayerRepository @Inject
constructor(private val appService: AppService) {
    suspend fun updateWatch(
            watchUpdateId: String,
            lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()

        return withContext(Dispatchers.Default) {

            // The result of awaitResult is already the DefaultResult type the LiveData holds, so
            // it is stored unchanged.
            val contentList = appService.updateWatch(watchUpdateId, lastSecond).awaitResult()

            // LiveData's value setter must run on the main thread, so the store switches to Main;
            // setting it from Default would throw.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            // The returned LiveData already holds its result, so an observer added later still
            // receives it.
            return@withContext data
        }
    }

    suspend fun addWatch(
            movieId: Int,
            lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()

        return withContext(Dispatchers.Default) {

            // Same flow as updateWatch, but keyed by a movie id rather than an update id.
            val contentList = appService.addWatch(movieId, lastSecond).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }


    suspend fun getSeriesDetail(categoryId: Int): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>>()

        return withContext(Dispatchers.Default) {

            val contentList = appService.getSeriesDetail(categoryId).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    suspend fun updateSubtitleConfig(updateSubtitleConfig: String): MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>>()

        return withContext(Dispatchers.Default) {

            // The subtitle setting string is passed to the service as given, with no checks here.
            val contentList = appService.updateSubtitleConfig(updateSubtitleConfig).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

}
