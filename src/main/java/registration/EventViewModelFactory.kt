/*
 * Builds the two registration view models for ViewModelProvider and wires each one to concrete
 * repositories and formatters over the injected API services. create matches the requested class
 * exactly and delegates to a builder method; any other class throws IllegalArgumentException. Each
 * builder call creates new repository and formatter instances, so only the constructor
 * dependencies are shared between view models. Both view models get the default dispatcher as
 * their ioContext.
 */
package registration

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gender.ResourcesGenderedResources
import account.AccountGateway
import app.coroutines.DispatcherProvider
import i50.BrandResources
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import api.endpoints.AccountApi
import api.endpoints.SocialEventApi
import app.zalviza.registration.EventRegistrationFormatterImpl
import app.zalviza.registration.InviteFriendFormatterImpl
import app.zalviza.registration.PriceFormatterImpl
import galriren.ContactInformationRepositoryImpl
import galriren.EventCommandRepositoryImpl
import galriren.EventRepositoryImpl
import galriren.EmailRepositoryImpl
import registration2.EventParticipationRepositoryImpl
import registration2.SaveContactInformationRepositoryImpl

class EventViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val eventService: SocialEventApi,
    private val accountService: AccountApi,
    private val accountGateway: AccountGateway,
    private val brandResources: BrandResources,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val clock: Clock,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch returns an instance of exactly modelClass;
     * matching is by class equality, so subclasses and other view models reach the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            EventRegistrationViewModel::class.java -> createEventRegistrationViewModel()
            EventSubscribeViewModel::class.java -> createEventSubscribeViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Every collaborator is created fresh on each call, and the view model's mutableLiveData keeps
     * its default empty instance.
     */
    fun createEventRegistrationViewModel(): EventRegistrationViewModel {
        // The same price formatter is shared by the view model and the invite formatter
        val priceFormatter = PriceFormatterImpl()
        return EventRegistrationViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            eventRepository = EventRepositoryImpl(eventService),
            emailRepository = EmailRepositoryImpl(accountService),
            commandRepository = EventCommandRepositoryImpl(eventService),
            contactInfoRepository = ContactInformationRepositoryImpl(accountService),
            accountGateway = accountGateway,
            formatter = EventRegistrationFormatterImpl(
                resources = resources,
                remoteConfig = remoteConfig,
                brandResources = brandResources,
                clock = clock
            ),
            priceFormatter = priceFormatter,
            inviteFriendFormatter = InviteFriendFormatterImpl(
                priceFormatter = priceFormatter,
                genderTextFormatter = ResourcesGenderedResources(resources),
                remoteConfig = remoteConfig,
                resources = resources
            )
        )
    }

    /**
     * Needs neither Clock nor remote config; its contact repository is a separate instance from
     * the one built for the registration view model.
     */
    fun createEventSubscribeViewModel() = EventSubscribeViewModel(
        resources = resources,
        ioContext = executorFactory.defaultDispatcher(),
        contactInfoRepository = ContactInformationRepositoryImpl(accountService),
        saveContactInfoRepository = SaveContactInformationRepositoryImpl(accountService),
        eventParticipationRepository = EventParticipationRepositoryImpl(eventService),
        eventCommandRepository = EventCommandRepositoryImpl(eventService)
    )

}
