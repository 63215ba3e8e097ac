package settings.zen

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import app.coroutines.DispatcherProvider
import eligibility.EligibilityChecker
import net.jalvivia.android.me.settings.zen.SettingsZenViewModel

/** Builds the settings' Zen section view model; any other class throws IllegalArgumentException. */
class ZenViewModelFactoryImpl(
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val eligibilityChecker: EligibilityChecker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SettingsZenViewModel::class.java ->
            SettingsZenViewModel(executorFactory.defaultDispatcher(), resources, accountGateway, eligibilityChecker) as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
}
