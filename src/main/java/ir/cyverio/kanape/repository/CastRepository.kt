/*
 * Fetches cast details and adds or removes cast favorites through the injected AppService,
 * returning each result in a fresh LiveData. Every method takes the same path: it awaits the call
 * on the Default dispatcher, stores its DefaultResult on the Main thread, and returns the holder
 * only after that store. Callers therefore get a LiveData that already carries the outcome.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CastResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One shared instance is injected, but it keeps no state between calls.
 */
@Singleton
class CastRepository @Inject constructor(private val appService: AppService) {

    suspend fun getCast(castId: Int): MutableLiveData<DefaultResult<BaseResponse<CastResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<CastResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getCast(castId).awaitResult()
            // setValue must run on the main thread, so the write switches to Main before the
            // holder is returned.
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }

    /**
     * The type is passed on unchanged.
     */
    suspend fun addToFavorite(castId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList =
                appService.addToFavoriteMovie(castId, type).awaitResult()
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }

    /**
     * Mirrors addToFavorite, forwarding both arguments to removeFromFavoriteMovie instead.
     */
    suspend fun removeFromFavorite(castId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList =
                appService.removeFromFavoriteMovie(castId, type).awaitResult()
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }
}
