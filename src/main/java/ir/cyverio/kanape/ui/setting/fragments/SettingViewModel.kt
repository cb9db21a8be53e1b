/*
 * Passes settings requests from the screens on to SettingRepository. Each suspend method forwards
 * its argument unchanged and returns the repository's MutableLiveData of DefaultResult, which the
 * caller observes for the outcome. Because they suspend, the methods must be called from a
 * coroutine, as SettingMainFragment does for logout.
 */
package ir.cyverio.kanape.ui.setting.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.repository.SettingRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class SettingViewModel @Inject constructor(private val settingRepository: SettingRepository) :
    ViewModel() {

    suspend fun getActiveSession(): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {

        return settingRepository.getActiveSession()
    }

    suspend fun deleteActiveSession(id: Int): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {
        return settingRepository.deleteActiveSession(id)
    }

    /**
     * The result is typed as a list of active sessions, the same type as getActiveSession returns.
     */
    suspend fun updatePassword(updatePassword: String): MutableLiveData<DefaultResult<BaseListResponse<ActiveSessionUserResponse>>> {

        return settingRepository.updatePassword(updatePassword)
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        return settingRepository.getUserInfo()
    }

    suspend fun updateSubtitleConfig(updateSubtitleConfig: String): MutableLiveData<DefaultResult<BaseResponse<SubtitlesResponse>>> {

        return settingRepository.updateSubtitleConfig(updateSubtitleConfig)
    }

    /**
     * The token is passed on as given; SettingMainFragment reads it from Hawk under the key TOKEN.
     */
    suspend fun logout(token: String): MutableLiveData<DefaultResult<BaseResponse<UserItem>>> {

        return settingRepository.logout(token)
    }

}
