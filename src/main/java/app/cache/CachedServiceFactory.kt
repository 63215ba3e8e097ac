/*
 * Decorates an ApiFactory so the services it returns read and write caches. For most types, create
 * asks the wrapped factory for the service, then picks a caching wrapper by the runtime type of
 * the result and hands it the caches it needs, each fetched from the provider by model class. The
 * billing API is the exception: it is built from a supplier instead of the wrapped factory. The
 * two locks live as long as the factory, so every optins wrapper it builds shares one lock, and
 * every live-rooms wrapper shares the other.
 */
package app.cache

import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.ElneTorApi
import api.endpoints.BoostApi
import api.endpoints.ContactFilterApi
import api.endpoints.ConversationRightsApi
import api.endpoints.EligibilityService
import api.endpoints.IncognitoService
import api.endpoints.LiveRoomService
import api.endpoints.MessagesApi
import api.endpoints.OptinsApi
import api.endpoints.PaymentService
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.endpoints.ThreadReadApi
import api.endpoints.VideoCallApi
import api.response.ApiFactory
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling
import net.jalvivia.android.api.xl.models.apixl.accounts.Metas
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins
import net.jalvivia.android.api.xl.models.cache.DeleteThreads
import net.jalvivia.android.api.xl.models.cache.ReadThread
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.api.xl.services.ThreadsService
import observe.events.EventBus
import java.util.concurrent.Executor
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * metasSupplier goes only to the account wrapper, and executor only to the account and members
 * wrappers; the auth wrapper receives the whole cacheProvider as well as its own cache.
 */
class CachedServiceFactory(
    private val serviceFactory: ApiFactory,
    private val cacheProvider: EventBus,
    private val metasSupplier: () -> Metas,
    private val executor: Executor,
    getBillingService: () -> AlternativeBillingApi
) : ApiFactory {

    /**
     * The supplier is stored rather than its result, so each billing wrapper is built around
     * whatever the supplier returns at the moment create is called.
     */
    private val billingSupplier = getBillingService

    /**
     * Created once per factory and passed to each CachedOptinsService it builds, so all of those
     * wrappers use this one lock.
     */
    private val optinsLock: Lock = ReentrantLock()
    /**
     * Likewise shared by every CachedLiveRoomsService this factory creates.
     */
    private val liveRoomsLock: Lock = ReentrantLock()

    /**
     * Returns the undecorated factory, so services created through it bypass every caching
     * wrapper.
     */
    override fun withDefaults(): ApiFactory = serviceFactory

    /**
     * Type checks run top to bottom and the first match wins, so a service implementing several of
     * these interfaces gets only the wrapper from the earliest branch. For example, asking for
     * RightsService yields a CachedRightsService around the wrapped factory's instance, backed by
     * the JsonRights cache. A service matching no branch is returned exactly as the wrapped
     * factory made it. The final cast to S is unchecked.
     */
    override fun <S : Any?> create(clazz: Class<S>): S =
        when(clazz) {
            // This branch matches the requested class itself, not a created instance, and only
            // exactly AlternativeBillingApi; the wrapped factory is not asked for this service.
            AlternativeBillingApi::class.java -> CachedBillingService(
                billingSupplier(),
                cacheProvider.get(JsonAlternativeBilling::class.java)
            )
            else -> when (val service = serviceFactory.create(clazz)) {
                is AccountApi -> CachedAccountService(
                    service,
                    cacheProvider.get(JsonSubscription::class.java),
                    cacheProvider.get(Members::class.java),
                    cacheProvider.get(JsonAccount::class.java),
                    metasSupplier,
                    executor
                )
                is ElneTorApi -> CachedAudioService(service, cacheProvider.get(Members::class.java))
                is AccessTokenApi -> CachedAuthService(service, cacheProvider, cacheProvider.get(JsonAccessTokens::class.java))
                is EligibilityService -> CachedEligibilityService(service, cacheProvider.get(JsonCatalog::class.java))
                is ContactFilterApi -> CachedContactFiltersService(service, cacheProvider.get(JsonContactFilters::class.java))
                is InteractionsService -> CachedInteractionsService(service, cacheProvider.get(Counters::class.java))
                is InvitationsService -> CachedInvitationsService(service, cacheProvider.get(DeclineInvitationRequest::class.java))
                is LiveRoomService -> CachedLiveRoomsService(service, cacheProvider.get(JsonLiveRooms::class.java), liveRoomsLock)
                is MessagesApi -> CachedMessagesService(service, cacheProvider.get(PostMessage::class.java))
                is IncognitoService -> CachedIncognitoService(
                    service,
                    cacheProvider.get(JsonIncognitoResult::class.java),
                    cacheProvider.get(JsonIncognitoList::class.java),
                )
                is RefListApi -> CachedReferentialListsService(service, cacheProvider.get(JsonReflistsResponse::class.java))
                is ThreadsService -> CachedThreadsConversationService(service, cacheProvider.get(Threads::class.java))
                is MembersService -> CachedMembersService2(
                    service,
                    cacheProvider.get(Members::class.java),
                    cacheProvider.get(JsonMembersBrareVex::class.java),
                    executor
                )
                is ThreadReadApi -> CachedConversationService(
                    service,
                    cacheProvider.get(DeleteThreads::class.java),
                    cacheProvider.get(ReadThread::class.java)
                )
                is VideoCallApi -> CachedVideoCallService(service, cacheProvider.get(JsonCallInfos::class.java))
                is RightsService -> CachedRightsService(service, cacheProvider.get(JsonRights::class.java))
                is BoostApi -> CachedBoostService(service, cacheProvider.get(Boosts::class.java))
                is OptinsApi -> CachedOptinsService(service, optinsLock,  cacheProvider.get(JsonOptins::class.java))
                is PaymentService -> CachedWebViewPaymentService(service,  cacheProvider.get(ARCancellable::class.java))
                is ConversationRightsApi -> CachedConversationRightsService(service, cacheProvider.get(JsonRightsResponse::class.java))
                else -> service
            }
        } as S

}
