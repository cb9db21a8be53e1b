/*
 * Gives the screen its series detail requests by forwarding each call unchanged to the injected
 * SeriesDetailsRepository. Every method is a suspend function that returns the repository's
 * MutableLiveData of DefaultResult. Callers observe that LiveData, as RemoveFromFavoriteTask does
 * with removeFromFavorite and RemoveFromFavoriteObserver. The view model holds nothing between
 * calls, so what a call starts and returns is decided by the repository alone.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.repository.SeriesDetailsRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class SeriesDetailsViewModel @Inject constructor(private val seriesDetailsRepository: SeriesDetailsRepository) : ViewModel() {
    suspend fun changeLike(
        movieId: Int,
        rank: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<RankResponse>>> {
        // movieId, rank and type reach the repository as given, and no range check is made on rank
        // here.
        return seriesDetailsRepository.changeLike(movieId, rank, type)
    }
    suspend fun getSeriesDetail(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> {
        return seriesDetailsRepository.getSeriesDetail(movieId)
    }
    /**
     * lastSecond is the JSON request body and is passed on as it is.
     */
    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        return seriesDetailsRepository.addWatch(movieId, lastSecond)
    }
    suspend fun getBuyFilm(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return seriesDetailsRepository.getBuyFilm(movieId)
    }
    suspend fun getBuyCinema(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return seriesDetailsRepository.getBuyCinema(movieId)
    }
    suspend fun addToFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        return seriesDetailsRepository.addToFavorite(movieId, type)
    }
    suspend fun removeFromFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        // type names the kind of content. RemoveFromFavoriteTask passes "series", and
        // addToFavorite takes the same string form.
        return seriesDetailsRepository.removeFromFavorite(movieId, type)
    }
    /**
     * The list inside an Ok result may itself be null, so observers must handle an Ok result that
     * carries no list.
     */
    suspend fun getSimilarSeries(seriesID: Int, page: Int): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        // The page number is passed through as given, so paging of similar series is driven
        // entirely by the caller.
        return seriesDetailsRepository.getSimilarSeries(seriesID, page)
    }

}
