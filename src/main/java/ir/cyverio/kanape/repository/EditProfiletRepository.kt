/*
 * Runs two profile calls on AppService, updating user data and fetching user info, on the Default
 * dispatcher. Each awaits the network result and wraps it in a new MutableLiveData whose value is
 * set on the main thread before returning.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class EditProfiletRepository @Inject constructor(private val appService: AppService){

    /**
     * The userData string goes unchanged to updateUserInfo, and the response body is left untyped
     * as Any.
     */
    suspend fun updateUserData(userData: String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<Any>>>()

        return withContext(Dispatchers.Default) {

            val call = appService.updateUserInfo(userData)
            val contentList = call.awaitResult()

            // LiveData value must be set on the main thread
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            // This runs only after the main-thread assignment finishes, so callers receive
            // LiveData that already holds the result.
            data
        }
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()

        return withContext(Dispatchers.Default) {

            val call = appService.getUserInfo()
            val contentList = call.awaitResult()

            // Same main-thread hop as in updateUserData.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            data
        }
    }

}
