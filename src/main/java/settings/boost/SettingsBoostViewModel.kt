package settings.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.AccountApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import settings.boost.state.SettingsBoostState

/** Stops the automatic refill of boosts on the member's account; the section then says so. */
class SettingsBoostViewModel(
    private val viewState: MutableLiveData<SettingsBoostState>,
    private val accountApi: AccountApi,
    private val coroutineContext: CoroutineContext,
    private val mainCoroutineContext: CoroutineContext
) : ViewModel() {

    val liveData: LiveData<SettingsBoostState> = viewState

    fun stopRefill() {
        viewModelScope.launch(coroutineContext) {
            val stopped = try {
                accountApi.putMeAccount(JsonAccountResponse(JsonAccount(boostAutoRefillEnable = false))).isSuccessful
            } catch (e: XlException) {
                Logger.log(e)
                false
            }
            if (stopped) withContext(mainCoroutineContext) { viewState.value = SettingsBoostState.RefillStopped }
        }
    }
}
