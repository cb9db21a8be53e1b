/*
 * Wraps each startup AppService call in a suspend function that awaits the call and returns its
 * DefaultResult inside a fresh MutableLiveData. Every method takes the same path: it makes and
 * awaits the call on Dispatchers.Default, switches to Dispatchers.Main to set the value, and only
 * then returns the holder. Because the value is set before returning, callers get LiveData that
 * already holds the result. No state is kept between calls, so each invocation makes a new request
 * and a new holder.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData

import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CheckUpdate
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.utility.UtilityResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected AppService is the class's only dependency.
 */
class SplashRepository @Inject constructor(private val appService: AppService) {
    suspend fun getUtility(): MutableLiveData<DefaultResult<BaseResponse<UtilityResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<UtilityResponse>>>()
        withContext(Dispatchers.Default) {
            val call = appService.getUtility()
            val result = call.awaitResult()

            // Assigning value uses setValue, which LiveData allows only on the main thread, so the
            // nested switch is required. Since this block finishes before the outer withContext
            // returns, the value is already set when data is returned.
            withContext(Dispatchers.Main) {
                data.value = result
            }
        }
        return data
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()
        withContext(Dispatchers.Default) {
            val call = appService.getUserInfo()
            val result = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = result
            }
        }
        return data
    }

    /**
     * pageId is passed to AppService unchanged.
     */
    suspend fun getPageItems(pageId: Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>>()
        withContext(Dispatchers.Default) {
            val call = appService.getPageItems(pageId)
            val result = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = result
            }
        }
        return data
    }

    suspend fun getUpdate(): MutableLiveData<DefaultResult<BaseResponse<UserItem>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<UserItem>>>()
        withContext(Dispatchers.Default) {
            val call = appService.getUpdate()
            val result = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = result
            }
        }
        return data
    }

    /**
     * currentVer is forwarded as-is.
     */
    suspend fun checkUpdate(currentVer: String): MutableLiveData<DefaultResult<BaseResponse<CheckUpdate>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<CheckUpdate>>>()
        withContext(Dispatchers.Default) {
            val call = appService.checkUpdate(currentVer)
            val result = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = result
            }
        }
        return data
    }
}
