/*
 * Wraps each movie-detail request of the injected AppService in a suspend function that returns
 * the outcome inside a LiveData. Every method takes the same path: it makes a fresh
 * MutableLiveData, moves to Dispatchers.Default, and awaits the call's DefaultResult. It then hops
 * to Dispatchers.Main to store that result and returns the holder from the Default block. Nothing
 * is shared between calls, because each call gets its own LiveData, already filled, so callers
 * need no particular order of calls.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scoped as a singleton, so every place that injects this repository shares one instance and its
 * single AppService reference.
 */
@Singleton
class MovieDetailRepository @Inject constructor(val appService: AppService) {
    /**
     * The value is set before the function returns, so an observer added afterwards receives it at
     * once. The returned LiveData is never written again, and a later page needs a new call and
     * gives a new holder.
     */
    suspend fun getSimilarMovies(
        movieId: Int,
        page: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        // The holder starts empty and stays empty until the Main block below assigns it.
        val data: MutableLiveData<DefaultResult<BaseListResponse<Item>>> =
            MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
        return withContext(Dispatchers.Default) {
            // Suspends on Default until awaitResult yields a DefaultResult. Success or failure,
            // the result is stored as is, without being checked here.
            val contentList = appService.getSimilarMovie(movieId, page).awaitResult()
            // LiveData's setValue must run on the main thread and throws IllegalStateException
            // from a background thread, so the assignment is moved to Main instead of done on
            // Default.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            // As the last expression of the Default block, this is the block's value. It is
            // reached only after the Main assignment has finished, so callers never get an empty
            // holder.
            data
        }
    }

    /**
     * rank and type are forwarded unchanged to changeLikeMovie, with no range or value check in
     * this class.
     */
    suspend fun changeLike(
        movieId: Int, rank: Int, type: String
    ): MutableLiveData<DefaultResult<BaseResponse<RankResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<RankResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<RankResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.changeLikeMovie(movieId, rank, type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * categoryId is passed straight to AppService.getMovieDetail as the only argument of the
     * detail request.
     */
    suspend fun getMovieDetail(categoryId: Int): MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getMovieDetail(categoryId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Same shape and result type as getBuyCinema below; the two differ only in which AppService
     * call is awaited.
     */
    suspend fun getBuyFilm(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getBuyFilm(movieId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    suspend fun getBuyCinema(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getBuyCinema(movieId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * lastSecond stays a String and is passed through without parsing, so its format is up to the
     * caller.
     */
    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.addWatch(movieId, lastSecond).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Shares AddWatchResponse with addWatch, so the same handling code can read both the write and
     * the read-back.
     */
    suspend fun getAddWatch(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getAddWatch(movieId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }
    /**
     * Returns the same result type as removeFromFavorite, so one observer type can handle both
     * directions.
     */
    suspend fun addToFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.addToFavoriteMovie(movieId,type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList

            }

            data
        }
    }

    suspend fun removeFromFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.removeFromFavoriteMovie(movieId,type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Takes no argument, so which user is described is decided outside this class by AppService.
     */
    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> =
            MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getUserInfo().awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }
}
