/*
 * Wraps each settings and account request on the injected AppService so its outcome comes back
 * inside a LiveData. Every method follows the same path: it creates a new MutableLiveData, moves
 * to Dispatchers.Default, gets a call from the service and awaits it as a DefaultResult, then
 * switches to Dispatchers.Main to store that result. The methods share no state apart from
 * appService, and no call order is required between them.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dagger supplies one shared instance; the class keeps no fields of its own besides the service.
 */
@Singleton
class SettingRepository @Inject constructor(
    private val appService: AppService
) {

    /**
     * The LiveData already holds its value when this returns, so an observer added afterwards
     * still gets the result as LiveData's latest value.
     */
    suspend fun getActiveSession(): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.getActiveSession()

            // The coroutine suspends here until the request finishes, and the outcome is kept as a
            // DefaultResult.
            val contentList = call.awaitResult()

            // LiveData.setValue throws when called off the main thread, so the result is stored on
            // Main rather than on the Default worker.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    /**
     * The id is passed to the service unchanged; the result has the same type as the session list
     * from getActiveSession.
     */
    suspend fun deleteActiveSession(id: Int): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.deleteActiveSession(id)

            val contentList = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    /**
     * The new password is not checked here, so an empty string is sent to the service as it is.
     */
    suspend fun updatePassword(newPassword: String): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.updatePassword(newPassword)

            val contentList = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.getUserInfo()

            val contentList = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    suspend fun updateSubtitleConfig(subtitleConfig: String): MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.updateSubtitleConfig(subtitleConfig)

            val contentList = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }

    /**
     * The caller supplies the token; this method does not read a stored one.
     */
    suspend fun logout(token: String): MutableLiveData<DefaultResult<BaseResponse<UserItem>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<UserItem>>>()

        return withContext(Dispatchers.Default) {
            val call = appService.logout(token)

            val contentList = call.awaitResult()

            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            return@withContext data
        }
    }
}
