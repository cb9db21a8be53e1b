/*
 * Forwards two calls to the injected EditProfiletRepository: one sends the user data string, and
 * one fetches user info as an AuthUserResponse. Each returns the repository's LiveData of
 * DefaultResult unchanged, and both are suspend functions that callers must run in a coroutine.
 */
package ir.cyverio.kanape.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.repository.EditProfiletRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class EditProfileViewModel @Inject constructor(
    private val editProfiletRepository: EditProfiletRepository
) : ViewModel() {


    suspend fun updateUserData(
        userData: String
    ): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        return editProfiletRepository.updateUserData(userData)
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        return editProfiletRepository.getUserInfo()
    }


}
