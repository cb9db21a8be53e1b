/*
 * Wraps each AppService call in a coroutine that awaits the result on Dispatchers.Default, then
 * stores it in a new MutableLiveData on Dispatchers.Main. Every method follows the same path:
 * build a fresh LiveData, await the call off the main thread, assign the DefaultResult on the main
 * thread, and return the LiveData already filled. The only field is appService, and each call gets
 * its own LiveData, so calls neither depend on each other nor need any order.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection; it holds no mutable state, so concurrent calls from
 * different screens do not interfere.
 */
@Singleton
class SeriesDetailsRepository @Inject constructor(private val appService: AppService) {

    suspend fun getSeriesDetail(
        categoryId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> {

        // A new LiveData on each call means observers of an earlier call never receive this
        // result.
        val data = MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>>()

        return withContext(Dispatchers.Default) {

            // The suspend call returns once the request completes, and its DefaultResult is stored
            // without any inspection or mapping here.
            val call = appService.getSeriesDetail(categoryId).awaitResult()

            // LiveData.setValue must run on the main thread, so the assignment switches to Main;
            // postValue would defer the write, and the value could still be unset when the
            // LiveData is returned.
            withContext(Dispatchers.Main) {
                data.value = call
            }
            // This is returned only after the main-thread assignment finishes, so callers see a
            // LiveData whose value is already set.
            data
        }
    }

    suspend fun changeLike(
        movieId: Int,
        rank: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<RankResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<RankResponse>>>()

        return withContext(Dispatchers.Default) {

            // movieId, rank and type are forwarded unchanged; no range or value check happens
            // before the request.
            val call = appService.changeLikeMovie(movieId, rank, type).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }

    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()

        return withContext(Dispatchers.Default) {

            // lastSecond is passed as the caller's string, with no parsing or formatting here.
            val call = appService.addWatch(movieId, lastSecond).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }

    suspend fun getBuyFilm(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()

        return withContext(Dispatchers.Default) {

            // The same BuyPackageResponse type is used by getBuyCinema, which differs only in the
            // endpoint it calls.
            val call = appService.getBuyFilm(movieId).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }

    suspend fun getBuyCinema(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()

        return withContext(Dispatchers.Default) {

            val call = appService.getBuyCinema(movieId).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }


    suspend fun addToFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()

        return withContext(Dispatchers.Default) {

            // Adding and removing favorites share FavoriteResponse, and type is forwarded to the
            // service as given.
            val call = appService.addToFavoriteMovie(movieId, type).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }

    suspend fun removeFromFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {

        val data = MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>>()

        return withContext(Dispatchers.Default) {

            val call =
                appService.removeFromFavoriteMovie(movieId, type).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }

    suspend fun getSimilarSeries(seriesID:Int, page : Int): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {

        val data = MutableLiveData<DefaultResult<BaseListResponse<Item>>>()

        return withContext(Dispatchers.Default) {

            // page is forwarded as given; this class keeps no paging position, so the caller must
            // track which page comes next.
            val call = appService.getSimilarSeries(seriesID,page).awaitResult()

            withContext(Dispatchers.Main) {
                data.value = call
            }
            data
        }
    }
}
