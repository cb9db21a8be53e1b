/*
 * View model for the player screen. Each suspend method forwards to PlayerRepository and returns
 * the MutableLiveData it produces. Callers attach an observer to that LiveData to receive the
 * DefaultResult wrapping the server's BaseResponse.
 */
package ir.cyverio.kanape.ui.exoplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.repository.PlayerRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class PlayerViewModel @Inject constructor(private val playerRepository: PlayerRepository):
    ViewModel() {

    /**
     * lastSecond is already a serialized JSON body, as built in updateWatchRequest, rather than a
     * bare number.
     */
    suspend fun updateWatch(watchUpdateId: String,lastSecond: String): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> = playerRepository.updateWatch(watchUpdateId,lastSecond)
    /**
     * Unlike updateWatch, this identifies the record by movie id rather than an existing watch id.
     */
    suspend fun addWatch(movieId: Int,lastSecond: String): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> = playerRepository.addWatch(movieId,lastSecond)
    suspend fun getSeriesDetail(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> = playerRepository.getSeriesDetail(movieId)
    suspend fun updateSubtitleConfig(updateSubtitleConfig: String): MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>> = playerRepository.updateSubtitleConfig(updateSubtitleConfig)

}
