/*
 * Builds the three view models used by the affinity screens. create picks a builder by the exact
 * class it is asked for. Each builder wires the injected dependencies together with the provider's
 * default dispatcher. The answers and rights models get a formatter's method reference as their
 * mapping function, not the formatter object. The rights model also depends on the service locator
 * holding an ApiFactory, which creates both of its API services.
 */
package affinity

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import affinity.answers.AffinityAnswersViewModel
import affinity.answers.format.AffinityAnswersFormatter
import affinity.rights.AffinityThreadRightsMapper
import affinity.rights.AffinityThreadRightsViewModel
import api.endpoints.ConversationRightsApi
import api.response.ApiFactory
import app.affinity.AffinityAnswersRepository
import app.api.members.JsonRightsMapper
import app.coroutines.DispatcherProvider
import galbeza.PreferencesUpgradeGalbeZaState
import app.prefs.SharedPreferencesProvider
import locator.ServiceLocator
import gender.GenderResIdProvider
import gender.StringResIdProviderImpl
import inbox.send.SendMessageViewModel
import messages.store.MessagePoster
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

class AffinityAnswersViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val placeHolderFormatter: GenderResIdProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val affinityAnswersRepository: AffinityAnswersRepository,
    private val messagesStore: MessagePoster,
    private val sharedPreferencesFactory: SharedPreferencesProvider
) : ViewModelProvider.Factory {
    /**
     * Classes are matched by equality, so a subclass of a listed view model falls to the else
     * branch and throws. The unchecked cast holds only because each branch returns the type it
     * matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        when (modelClass) {
            AffinityAnswersViewModel::class.java -> createAnswersViewModel()
            SendMessageViewModel::class.java -> createUpgradeViewModel()
            AffinityThreadRightsViewModel::class.java -> createThreadRightsViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T

    private fun createUpgradeViewModel(): SendMessageViewModel {
        // The preferences are passed as a lambda under a fixed file name, so the state object
        // decides when they are fetched.
        val prefErasable = PreferencesUpgradeGalbeZaState { sharedPreferencesFactory.getPreferences("prefs_upgrade_super_message_state") }
        return SendMessageViewModel(executorFactory.defaultDispatcher(), messagesStore, prefErasable)
    }

    private fun createAnswersViewModel(): AffinityAnswersViewModel {
        val formatter = AffinityAnswersFormatter(
            remoteConfig,
            placeHolderFormatter,
            resources
        )
        return AffinityAnswersViewModel(
            executorFactory.defaultDispatcher(),
            formatter::format,
            affinityAnswersRepository
        )
    }

    private fun createThreadRightsViewModel(): AffinityThreadRightsViewModel {
        // A new mapper is built for each view model, and its map reference becomes the rights
        // model's formatting function.
        val rightsFormatter = AffinityThreadRightsMapper(JsonRightsMapper(), resources, StringResIdProviderImpl())
        return AffinityThreadRightsViewModel(
            executorFactory.defaultDispatcher(),
            ServiceLocator.get(ApiFactory::class.java).create(ConversationRightsApi::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(MembersService::class.java),
            rightsFormatter::map
        )
    }
}
