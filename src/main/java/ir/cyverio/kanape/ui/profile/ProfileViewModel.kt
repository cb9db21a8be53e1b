/*
 * Forwards three requests to the injected ProfiletRepository: user info, user statics and a user
 * data update. Each returns the repository's LiveData unchanged. All three are suspend functions,
 * so they must run in a coroutine, and the caller observes the returned LiveData for the
 * DefaultResult that wraps the response.
 */
package ir.cyverio.kanape.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.UserStaticsResponse
import ir.cyverio.kanape.repository.ProfiletRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val profiletRepository: ProfiletRepository
) : ViewModel() {


    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        return profiletRepository.getUserInfo()
    }

    suspend fun getUserStatics(): MutableLiveData<DefaultResult<BaseResponse<UserStaticsResponse>>> {
        return profiletRepository.getUserStatics()
    }

    suspend fun updateUserData(
        userData: String
    ): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        return profiletRepository.updateUserData(userData)
    }

}
