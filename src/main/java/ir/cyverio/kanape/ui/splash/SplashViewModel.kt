/*
 * Hands splash-screen data loads from the injected SplashRepository to the UI. Each suspend method
 * forwards straight to one repository call and returns the repository's LiveData unchanged. The
 * view model keeps no state of its own. Callers must invoke these methods from a coroutine and
 * observe the returned LiveData for the DefaultResult outcome.
 */
package ir.cyverio.kanape.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CheckUpdate
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.utility.UtilityResponse
import ir.cyverio.kanape.repository.SplashRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val splashRepository: SplashRepository
) :
    ViewModel() {

    suspend fun getUtility(): MutableLiveData<DefaultResult<BaseResponse<UtilityResponse>>> =
        splashRepository.getUtility()

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> =
        splashRepository.getUserInfo()

    /**
     * The name differs from the repository method it calls, getPageItems, but pageId is passed
     * through untouched.
     */
    suspend fun getPageIndex(pageId: Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> =
        splashRepository.getPageItems(pageId)

    suspend fun getUpdate(): MutableLiveData<DefaultResult<BaseResponse<UserItem>>> =
        splashRepository.getUpdate()
    /**
     * Passes the caller's version string as is, so the repository or server does any version
     * comparison.
     */
    suspend fun checkUpdate(currentVer: String): MutableLiveData<DefaultResult<BaseResponse<CheckUpdate>>> =
        splashRepository.checkUpdate(currentVer)

}
