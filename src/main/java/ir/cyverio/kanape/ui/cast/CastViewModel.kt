/*
 * Hands the UI cast lookups and favorite add/remove requests by forwarding each call unchanged to
 * the injected CastRepository and returning the LiveData it produces. The ViewModel keeps no state
 * of its own.
 */
package ir.cyverio.kanape.ui.cast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CastResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.repository.CastRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class CastViewModel @Inject constructor(
    private val castRepository: CastRepository
) : ViewModel() {

    /**
     * Each method is suspend, so callers must invoke it from a coroutine and then observe the
     * returned LiveData for its DefaultResult.
     */
    suspend fun getCast(castId: Int): MutableLiveData<DefaultResult<BaseResponse<CastResponse>>> = castRepository.getCast(castId)
    suspend fun addToFavorite(movieId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> = castRepository.addToFavorite(movieId, type)
    suspend fun removeFromFavorite(movieId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> = castRepository.removeFromFavorite(movieId, type)
}
