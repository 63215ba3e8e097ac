/*
 * Assembles a SendGalbeZaViewModel and its collaborators by hand from the injected providers.
 * create checks the requested class and wires a repository from three API services, the
 * eligibility checker, remote config and two mappers. It then builds a formatter that turns
 * last-connection data into text using resources and the clock, and passes both to the view model
 * with a work context and a UI context.
 */
package app.galbeza.send

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.members.JsonRightsMapper
import app.coroutines.DispatcherProvider
import app.profile.connection.LastConnectionMapperImpl
import app.profile.lastconnection.ProfileLastConnectionParserImpl
import app.galbeza.repository.SendGalbeZaRepositoryImpl
import api.endpoints.ConversationRightsApi
import api.endpoints.GalbeZaQuotaApi
import api.response.ApiFactory
import date.LastConnectionFormatterImpl
import eligibility.EligibilityChecker
import message.galbeZa.SendGalbeZaFormatterImpl
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import java.time.Clock

class SendGalbeZaViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val eligibilityChecker: EligibilityChecker,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val clock: Clock,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails here with IllegalArgumentException, which is what keeps the
        // unchecked cast on the return value sound.
        require(modelClass == SendGalbeZaViewModel::class.java) { "cannot build $modelClass" }
        // The repository and its mappers are constructed anew on every create call, so view models
        // built by this factory share none of them.
        val repository = SendGalbeZaRepositoryImpl(
            quotasService = serviceFactory.create(GalbeZaQuotaApi::class.java),
            membersService = serviceFactory.create(MembersService::class.java),
            remoteConfig = remoteConfig,
            conversationRightsService = serviceFactory.create(ConversationRightsApi::class.java),
            eligibilityChecker = eligibilityChecker,
            rightsMapper = JsonRightsMapper(),
            lastConnectionParser = ProfileLastConnectionParserImpl(),
        )
        // Last-connection text is formatted relative to the injected clock, so a fixed Clock gives
        // repeatable output.
        val formatter = SendGalbeZaFormatterImpl(
            lastConnectionFormatter = LastConnectionMapperImpl(LastConnectionFormatterImpl(resources, clock)),
        )
        // The io argument receives the provider's default dispatcher, and ui receives its main
        // dispatcher.
        return SendGalbeZaViewModel(
            repository = repository,
            formatter = formatter,
            io = executorFactory.defaultDispatcher(),
            ui = executorFactory.mainDispatcher(),
        ) as T
    }
}
