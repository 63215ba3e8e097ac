/*
 * Builds view models for the session screen from an injected dispatcher provider, an account
 * gateway and Android resources.
 */
package app.session.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.AccountGateway
import app.coroutines.DispatcherProvider
import gender.ResourcesGenderedResources
import gender2.GenderGetStringViewModel

class SessionViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: Resources
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Takes the default dispatcher when the model is created and wraps the resources in
            // ResourcesGenderedResources; any other requested class throws
            // IllegalArgumentException.
            GenderGetStringViewModel::class.java -> GenderGetStringViewModel(executorFactory.defaultDispatcher(), accountGateway, ResourcesGenderedResources(resources))
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T

}
