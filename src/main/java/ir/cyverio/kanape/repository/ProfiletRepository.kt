/*
 * Fetches the user's profile, fetches their statistics and sends profile updates through
 * AppService, returning each outcome wrapped in LiveData. Each method creates a fresh
 * MutableLiveData, awaits the network call on the Default dispatcher and then sets the result on
 * Main. It returns the LiveData with its value already set, so the repository keeps no shared
 * state between calls.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.UserStaticsResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ProfiletRepository @Inject constructor(private val appService: AppService) {

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()

        return withContext(Dispatchers.Default) {
            val contentList = appService.getUserInfo().awaitResult()
            // LiveData's value setter must run on the main thread, so the result is assigned there
            // before returning.
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }

    suspend fun getUserStatics(): MutableLiveData<DefaultResult<BaseResponse<UserStaticsResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<UserStaticsResponse>>>()

        return withContext(Dispatchers.Default) {
            val contentList = appService.getUserStatistics().awaitResult()
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }

    /**
     * userData is forwarded as-is, and the response body type is left untyped as Any.
     */
    suspend fun updateUserData(
        userData: String
    ): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<Any>>>()

        return withContext(Dispatchers.Default) {
            val contentList =
                appService.updateUserInfo(userData).awaitResult()
            withContext(Dispatchers.Main) { data.value = contentList }
            data
        }
    }

}
