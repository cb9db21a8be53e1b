/*
 * Turns each AppService call into a suspend function that awaits it off the main thread, stores
 * the result in a new MutableLiveData on the main thread, and returns that LiveData. Every method
 * follows these same steps. Calls share no state because each one builds its own LiveData. Callers
 * must run these from a coroutine. The value is already set when the LiveData comes back, so an
 * observer attached afterwards still receives it.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only field is the injected service, so this single shared instance keeps no per-request data
 * between calls.
 */
@Singleton
class MovieSeriesPopRepository @Inject constructor(private val appService: AppService) {

    /**
     * Hands categoryId straight to appService.getMovieDetail; the returned LiveData holds whatever
     * awaitResult produced for that call.
     */
    suspend fun getMovieDetail(categoryId: Int): MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>> {
        // A new LiveData per call, so two concurrent requests never overwrite each other's result.
        val data = MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>>()
        // Awaiting runs on the Default dispatcher so the caller's thread is not held while the
        // request completes.
        return withContext(Dispatchers.Default) {
            val element = appService.getMovieDetail(categoryId).awaitResult()
            // LiveData.setValue must run on the main thread and throws otherwise, hence this
            // switch before assigning.
            withContext(Dispatchers.Main) {
                data.value = element
            }
            // Labelled return exits only the lambda, making the outer withContext yield the filled
            // LiveData.
            return@withContext data
        }
    }

    /**
     * movieId and type go to addToFavoriteMovie unchanged; type is not checked here.
     */
    suspend fun addToFavorite(movieId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.addToFavoriteMovie(movieId, type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }

    /**
     * Same pattern as addToFavorite, but against removeFromFavoriteMovie.
     */
    suspend fun removeFromFavorite(movieId: Int, type: String): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.removeFromFavoriteMovie(movieId, type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }

    suspend fun getSeriesDetail(categoryId: Int): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.getSeriesDetail(categoryId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }

    /**
     * lastSecond is passed on as a String exactly as received, with no parsing or range check.
     */
    suspend fun addWatch(movieId: Int, lastSecond: String): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.addWatch(movieId, lastSecond).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }

    /**
     * Differs from getBuyFilm only in the endpoint called; both return BuyPackageResponse.
     */
    suspend fun getBuyCinema(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.getBuyCinema(movieId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }

    suspend fun getBuyFilm(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val element = appService.getBuyFilm(movieId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = element
            }
            return@withContext data
        }
    }
}
