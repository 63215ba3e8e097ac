package net.jalvivia.android.me.settings.zen

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountGateway
import eligibility.EligibilityChecker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.me.settings.zen.core.SettingsEligibilityException
import settings.R

/**
 * The settings' Zen section: its description while a logged member may buy the Zen option, null
 * (section hidden) otherwise or when the eligibility can't be read.
 */
class SettingsZenViewModel(
    private val ioContext: CoroutineContext,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val eligibilityChecker: EligibilityChecker
) : ViewModel() {

    private val mutableLiveData = MutableLiveData<String?>()
    val liveData: LiveData<String?> = mutableLiveData

    fun checkEligibility() {
        viewModelScope.launch {
            mutableLiveData.value = withContext(ioContext) {
                try {
                    accountGateway.account ?: throw SettingsEligibilityException("No account")
                    val eligible = eligibilityChecker.isEligible(ZEN_PRODUCT)
                        ?: throw SettingsEligibilityException("Eligibility unknown")
                    resources.getString(R.string.settings_zen_description).takeIf { eligible }
                } catch (e: SettingsEligibilityException) {
                    Logger.log(e)
                    null
                }
            }
        }
    }

    private companion object {
        const val ZEN_PRODUCT = "opt_zen"
    }
}
