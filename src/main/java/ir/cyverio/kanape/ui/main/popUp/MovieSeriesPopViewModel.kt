/*
 * Supplies the movie or series pop-up with data by passing each call unchanged to the injected
 * MovieSeriesPopRepository. It returns the LiveData that the repository hands back, so observers
 * receive results wrapped in DefaultResult and BaseResponse. Every method is suspend and must be
 * called from a coroutine. Nothing is cached or held in the ViewModel itself.
 */
package ir.cyverio.kanape.ui.main.popUp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.repository.MovieSeriesPopRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class MovieSeriesPopViewModel @Inject constructor(private val movieSeriesPopRepository: MovieSeriesPopRepository) :
    ViewModel() {

    suspend fun getMovieDetail(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>> {
        return movieSeriesPopRepository.getMovieDetail(movieId)
    }

    /**
     * type is passed through unchanged with movieId, and the same pair goes to removeFromFavorite.
     */
    suspend fun addToFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        return movieSeriesPopRepository.addToFavorite(movieId, type)
    }

    suspend fun removeFromFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        return movieSeriesPopRepository.removeFromFavorite(movieId, type)
    }

    /**
     * Takes the series id under the parameter name movieId, as the repository call does.
     */
    suspend fun getSeriesDetail(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<SeriesDetailResponse>>> {
        return movieSeriesPopRepository.getSeriesDetail(movieId)
    }

    /**
     * lastSecond is a String here, so the caller must convert any numeric playback position before
     * calling.
     */
    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        return movieSeriesPopRepository.addWatch(movieId, lastSecond)
    }

    suspend fun getBuyCinema(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return movieSeriesPopRepository.getBuyCinema(movieId)
    }

    suspend fun getBuyFilm(movieId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return movieSeriesPopRepository.getBuyFilm(movieId)
    }
}
