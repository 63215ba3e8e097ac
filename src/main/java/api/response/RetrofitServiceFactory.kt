/*
 * Turns a requested service interface into an implementation by looking up its Kotlin class in two
 * creator tables: builders, whose creators get the main Retrofit supplier, and authBuilders, whose
 * creators get the auth supplier. create checks builders before authBuilders, so a class listed in
 * both would be built with the main client. Each call constructs a fresh service through its
 * creator; the factory caches nothing and hands the suppliers over without invoking them. A class
 * in neither table ends in IllegalArgumentException, and withDefaults hands back this same
 * factory.
 */
package api.response

import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.AdvertisingApi
import api.endpoints.ElneTorApi
import api.endpoints.AutoLoginApi
import api.endpoints.BoostApi
import api.endpoints.CallInterestsApi
import api.endpoints.ConfigurationsApi
import api.endpoints.ContactFilterApi
import api.endpoints.ConversationRightsApi
import api.endpoints.CrossSellApi
import api.endpoints.DateSectionsApi
import api.endpoints.DateSurveyApi
import api.endpoints.EligibilityService
import api.endpoints.FaqApi
import api.endpoints.FavoriteSongApi
import api.endpoints.FeaturesService
import api.endpoints.GenderChangeApi
import api.endpoints.GeoService
import api.endpoints.IncognitoService
import api.endpoints.KeyValueApi
import api.endpoints.LiveAreaService
import api.endpoints.LiveRoomService
import api.endpoints.LobbyService
import api.endpoints.MarketingCodeApi
import api.endpoints.MembersApi
import api.endpoints.MessagesApi
import api.endpoints.OptinsApi
import api.endpoints.PaymentService
import api.endpoints.PictureApi
import api.endpoints.ReceiptApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.endpoints.SavedSearchApi
import api.endpoints.SimilaritiesApi
import api.endpoints.SocialEventApi
import api.endpoints.GalbeZaQuotaApi
import api.endpoints.ThreadReadApi
import api.endpoints.VerticalVisibilityApi
import api.endpoints.VideoCallApi
import endpoints.AccountStateApi
import net.jalvivia.android.api.xl.services.InteractionsService
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.api.xl.services.ThreadsService
import retrofit2.Retrofit
import kotlin.reflect.KClass

/**
 * retrofit feeds every builders entry and authRetrofit feeds only authBuilders entries; both are
 * suppliers that this class passes on but never calls.
 */
class RetrofitServiceFactory(
    private val retrofit: () -> Retrofit,
    private val authRetrofit: () -> Retrofit
) : ApiFactory {

    /**
     * Only AccessTokenApi is here, so only it is built with authRetrofit; AutoLoginApi sits in
     * builders and gets the main client.
     */
    private val authBuilders: Map<KClass<*>, (() -> Retrofit) -> Any> = mapOf(
        AccessTokenApi::class to AuthServiceCreator
    )
    /**
     * Interfaces listed here are built with retrofit. Each key is the interface a caller asks for,
     * and each value builds its implementation. A value's result must implement its key, because
     * create casts it without a check. Keys and creator names do not always match, for example
     * KeyValueApi to BrareVexServiceCreator, so look here rather than guessing from names.
     */
    private val builders: Map<KClass<*>, (() -> Retrofit) -> Any> = mapOf(
        AccountApi::class to AccountServiceCreator,
        AccountStateApi::class to AccountServiceCreator,
        MarketingCodeApi::class to AcquisitionServiceCreator,
        AdvertisingApi::class to AdvertisingServiceCreator,
        ElneTorApi::class to AudioServiceCreator,
        KeyValueApi::class to BrareVexServiceCreator,
        BoostApi::class to BoostsServiceCreator,
        CallInterestsApi::class to CallInterestsServiceCreator,
        ConfigurationsApi::class to ConfigurationServiceCreator,
        ContactFilterApi::class to ContactFilterServiceCreator,
        ConversationRightsApi::class to ConversationRightsServiceCreator,
        CrossSellApi::class to CrossSellServiceCreator,
        GenderChangeApi::class to CustomerCareServiceCreator,
        DateSectionsApi::class to DateAreaServiceCreator,
        DateSurveyApi::class to DateSurveyServiceCreator,
        FaqApi::class to WelvavoServiceCreator,
        EligibilityService::class to EligibilityServiceCreator,
        RightsService::class to FeatureRightsServiceCreator,
        GeoService::class to GeoServiceCreator,
        FeaturesService::class to InboxFeaturesServiceCreator,
        IncognitoService::class to IncognitoServiceCreator,
        InteractionsService::class to InteractionServiceCreator,
        InvitationsService::class to InvitationsServiceCreator,
        LiveAreaService::class to LiveAreaServiceCreator,
        LiveRoomService::class to LiveRoomsServiceCreator,
        LobbyService::class to LobbyServiceCreator,
        MembersService::class to MembersServiceCreator,
        MessagesApi::class to MessagesServiceCreator,
        ReceiptApi::class to ReceiptServiceCreator,
        PictureApi::class to PicturesServiceCreator,
        GalbeZaQuotaApi::class to QuotasServiceCreator,
        RefListApi::class to ReferentialListsServiceCreator,
        SavedSearchApi::class to SavedSearchServiceCreator,
        SimilaritiesApi::class to SimilaritiesServiceCreator,
        SocialEventApi::class to SocialEventServiceCreator,
        FavoriteSongApi::class to SongServiceCreator,
        ThreadsService::class to ThreadsConversationServiceCreator,
        ThreadReadApi::class to ThreadReadServiceCreator,
        AutoLoginApi::class to TokenServiceCreator,
        OptinsApi::class to TrackingServiceCreator,
        MembersApi::class to VenusServiceCreator,
        VideoCallApi::class to VideoCallServiceCreator,
        PaymentService::class to WebViewPaymentServiceCreator,
        VerticalVisibilityApi::class to VerticalServiceCreator
    )

    /**
     * Because S is erased, the as S casts below are unchecked, so a creator returning the wrong
     * type fails with ClassCastException in the caller rather than inside create.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <S> create(clazz: Class<S>): S {
        // Class is converted to KClass so the lookup matches keys written as X::class; for example
        // create(MessagesApi::class.java) finds MessagesServiceCreator.
        val builder1 = builders[(clazz as Class<*>).kotlin]
        if (builder1 != null) {
            // The supplier itself is passed, so any cost of building the Retrofit instance falls
            // on the service, not on this lookup.
            return builder1.invoke(retrofit) as S
        }
        // Services not found above are built with the auth client
        var invoke = authBuilders[(clazz as Class<*>).kotlin]
        if (invoke != null) {
            // For example create(AccessTokenApi::class.java) misses builders, lands here, and
            // returns a RetrofitAuthService built on authRetrofit.
            return invoke.invoke(authRetrofit) as S
        }
        // Reached for any class in neither table; the message embeds the Class's toString to
        // identify the missing key.
        throw IllegalArgumentException("can not found builder $clazz")
    }

    /**
     * No separate default configuration exists; callers get the same tables and suppliers back.
     */
    override fun withDefaults(): ApiFactory {
        return this
    }
}
