/*
 * Wraps five server calls for a game's detail screen in one pattern. Each method creates a
 * LiveData holder, makes the AppService request on the Default dispatcher and waits for it with
 * awaitResult. It then stores the DefaultResult on the main thread and returns the holder. The
 * caller suspends until the request ends, so the returned LiveData already holds its value, and
 * each call gets a new holder.
 */
package ir.cyverio.kanape.ui.main.game

import androidx.lifecycle.MutableLiveData

import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.GameDetailsResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.PostGameResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton scope means the injection component hands out one repository, which shares one
 * AppService.
 */
@Singleton
class GameDetailRepository @Inject constructor(private val appService: AppService) {
    suspend fun getGameDetails(gameID: Int): MutableLiveData<DefaultResult<BaseResponse<GameDetailsResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<GameDetailsResponse>>>()
        // Work outside the Main switch runs on a background pool, so the main thread is not held
        // while awaitResult waits.
        return withContext(Dispatchers.Default) {
            val contentList = appService.getGameDetails(gameID).awaitResult()
            // LiveData.setValue must run on the main thread, which is why the assignment switches
            // to Main instead of setting the value from the background pool.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            // Returned only after the value is set, so an observer attached later still receives
            // it.
            data
        }
    }

    /**
     * categoryID, limits and page are passed to the request unchanged, with no paging bounds
     * checked here.
     */
    suspend fun getGameCategory(
        categoryID: Int,
        limits: Int,
        page: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList =
                appService.getGameCategory(categoryID, limits, page).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    suspend fun getSimilarGames(gameID: Int): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getSimilarGames(gameID).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    suspend fun postGameDetailResponse(gameID: Int): MutableLiveData<DefaultResult<BaseResponse<PostGameResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<PostGameResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.postGameDetails(gameID).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * The result is typed as Any, so callers cannot read a typed body from it.
     */
    suspend fun postWatchUpdate(watchUpdateID: Int): MutableLiveData<DefaultResult<Any>> {
        val data = MutableLiveData<DefaultResult<Any>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.postWatchUpdateID(watchUpdateID).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

}
