/*
 * Provides the data calls for the movie detail screen. Each method forwards its arguments
 * unchanged to the injected MovieDetailRepository and returns the MutableLiveData the repository
 * gives back. Callers observe that LiveData for a DefaultResult, as removeFromFavoriteRequest
 * does. The view model holds no state of its own beyond the repository reference and caches
 * nothing, so each call reaches the repository again.
 */
package ir.cyverio.kanape.ui.movieDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.repository.MovieDetailRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

/**
 * Built through javax.inject constructor injection, which supplies the repository.
 */
class MovieDetailsViewModel @Inject constructor(
    private val movieDetailRepository: MovieDetailRepository
) : ViewModel() {
    /**
     * page is passed straight through, so paging is decided by the repository and the caller.
     */
    suspend fun getSimilarMovie(
        movieId: Int,
        page: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        return movieDetailRepository.getSimilarMovies(movieId, page)
    }


    /**
     * rank and type reach the repository untouched. No range check on rank is made here.
     */
    suspend fun changeLike(
        movieId: Int,
        rank: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<RankResponse>>> {
        return movieDetailRepository.changeLike(movieId, rank, type)
    }

    suspend fun getMovieDetail(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<MovieDetailResponse>>> {
        return movieDetailRepository.getMovieDetail(movieId)
    }

    /**
     * lastSecond travels as a String, so any conversion from a numeric position happens in the
     * caller.
     */
    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        return movieDetailRepository.addWatch(movieId, lastSecond)
    }

    suspend fun getAddWatch(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        return movieDetailRepository.getAddWatch(movieId)
    }

    suspend fun getBuyFilm(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return movieDetailRepository.getBuyFilm(movieId)
    }

    suspend fun getBuyCinema(
        movieId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        return movieDetailRepository.getBuyCinema(movieId)
    }

    /**
     * type names the kind of content. The only caller shown, for removal, passes "movie".
     */
    suspend fun addToFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        return movieDetailRepository.addToFavorite(movieId, type)
    }

    /**
     * Same arguments as addToFavorite. The result type is the same FavoriteResponse wrapper, so
     * one observer shape serves both.
     */
    suspend fun removeFromFavorite(
        movieId: Int,
        type: String
    ): MutableLiveData<DefaultResult<BaseResponse<FavoriteResponse>>> {
        return movieDetailRepository.removeFromFavorite(movieId, type)
    }

    /**
     * Takes no movie id. It returns the signed-in user's info, which depends on whatever session
     * the repository sends.
     */
    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        return movieDetailRepository.getUserInfo()
    }
}
