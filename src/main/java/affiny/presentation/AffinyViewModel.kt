package affiny.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.endpoints.AccountApi
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException

/**
 * Whether the member may be offered the matchmaking app (the account's user info says so); false
 * when it could not be read.
 */
class AffinyViewModel(
    private val ioContext: CoroutineContext,
    private val accountService: AccountApi
) : ViewModel() {

    private val mutableLiveData = MutableLiveData<Boolean>()
    val liveData: LiveData<Boolean> = mutableLiveData

    fun load() {
        launchAndPost(this, ioContext, mutableLiveData::postValue) {
            try {
                val response = accountService.getUserInfoAccount()
                response.isSuccessful && response.body?.userInfoAccount?.isMatchmakingCrossSellEligible == true
            } catch (e: XlException) {
                Logger.error(e)
                false
            }
        }
    }
}
