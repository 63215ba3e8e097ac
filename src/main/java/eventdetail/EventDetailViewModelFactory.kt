/*
 * Creates EventDetailViewModel instances for ViewModelProvider, wiring the repository, formatter
 * and dispatcher from its constructor dependencies.
 */
package eventdetail

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.eventdetail.EventDetailFormatterImpl
import app.zalviza.detail.EventDetailRepositoryImpl
import api.endpoints.SocialEventApi
import api.response.ApiFactory
import account.AccountGateway
import java.time.Clock
import remoteconfig.RemoteConfigProvider

@Suppress("CanBeParameter")
class EventDetailViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val clock: Clock,
    private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {

    /**
     * Only the exact EventDetailViewModel class passes the equals check, and any other class, a
     * subclass or supertype included, ends in an IllegalArgumentException naming it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass
            .takeIf(EventDetailViewModel::class.java::equals)
            ?.let { createViewModel() }
            ?.let(modelClass::cast)
            ?: throw IllegalArgumentException("Cannot build view model: $modelClass")

    /**
     * Each call builds a fresh repository on a new SocialEventApi service and a new formatter, and
     * the default dispatcher serves as the context for the fetch.
     */
    private fun createViewModel() = EventDetailViewModel(
        executorFactory.defaultDispatcher(),
        EventDetailRepositoryImpl(serviceFactory.create(SocialEventApi::class.java)),
        accountGateway,
        EventDetailFormatterImpl(resources, clock, remoteConfig)
    )
}
