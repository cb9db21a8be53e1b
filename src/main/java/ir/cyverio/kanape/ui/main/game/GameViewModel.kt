/*
 * Forwards the game screen's requests to the injected GameDetailRepository through suspend
 * functions. Each function returns the repository's MutableLiveData unchanged for the caller to
 * observe. No state or checking lives here, so validating ids and paging values and handling
 * failures belong to the repository or the screen.
 */
package ir.cyverio.kanape.ui.main.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.GameDetailsResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.PostGameResponse
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class GameViewModel @Inject constructor(private val repository: GameDetailRepository)  :ViewModel(){

    suspend fun getGameDetails(gameId: Int): MutableLiveData<DefaultResult<BaseResponse<GameDetailsResponse>>> {
        return repository.getGameDetails(gameId)
    }
    /**
     * The repository method is named getGameCategory, not getCategoryGame; categoryId, limits and
     * page keep their order.
     */
    suspend fun getCategoryGame(categoryId: Int, limits: Int, page: Int): MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>> {
        return repository.getGameCategory(categoryId, limits, page)
    }
    suspend fun getSimilarGames(categoryId: Int): MutableLiveData<DefaultResult<BaseListResponse<Item>>>  {
        return repository.getSimilarGames(categoryId)
    }
    suspend fun postGameDetailResponse(gameID: Int): MutableLiveData<DefaultResult<BaseResponse<PostGameResponse>>> {
        return repository.postGameDetailResponse(gameID)
    }
    /**
     * The result payload is typed as Any, so observers get no typed body and must cast it or
     * ignore it.
     */
    suspend fun postWatchUpdateID(watchUpdateID: Int): MutableLiveData<DefaultResult<Any>> {
        return repository.postWatchUpdate(watchUpdateID)
    }

}
