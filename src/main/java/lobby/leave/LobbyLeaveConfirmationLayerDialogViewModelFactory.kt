/*
 * Factory that builds the gender-aware string view model for the lobby leave confirmation dialog.
 * It passes in the default dispatcher, the account gateway and a formatter backed by resources.
 */
package lobby.leave

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import account.AccountGateway
import gender.ResourcesGenderedResources
import gender2.GenderGetStringViewModel

class LobbyLeaveConfirmationLayerDialogViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val accountGateway: AccountGateway
) : ViewModelProvider.Factory {
    /**
     * Only GenderGetStringViewModel is supported, and any other class throws
     * IllegalArgumentException. The cast to T holds because the branch matched modelClass exactly.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            GenderGetStringViewModel::class.java -> buildViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Builds a new instance on each call.
     */
    private fun buildViewModel(): GenderGetStringViewModel = GenderGetStringViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        accountGateway = accountGateway,
        genderTextFormatter = ResourcesGenderedResources(resources)
    )
}
