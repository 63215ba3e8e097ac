package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Several property names differ from their types, such as photoNavigation being a
 * ConversationRouter, so rely on the type and not the name.
 */
interface Router {

    val account: NavigationIntents

    val chatNavigation: SimpleIntentFactory

    val contactNavigation: ProfileNavigation

    val searchNavigation: SearchNavigation

    val displayNavigation: DisplayNavigation

    val photoNavigation: ConversationRouter

    val feedNavigation: FeedNavigation

    val calendarNavigation: CalendarNavigation

    val eventNavigation: IntentFactory

    val reportNavigation: ActivityRequestIntents

    val simpleNavigation: SimpleIntentNavigation

    val preferencesNavigation: ProfileIntentFactory

    val storeNavigation: StoreNavigation

    val galbeZaNavigation: ActivityIntents

    val productRequest: ExternalIntents

    val specialOfferContract: SimpleIntentProvider

    val gifNavigation: GifNavigation

    val galleryNavigation: SimpleNavigation

    val homeNavigation: HomeNavigation

    val profileSwipeNavigation: ProfileSwipeNavigation

    val mainNavigation: MainNavigation

    /**
     * ProductContract and SpecialOfferContract both build their intents through this property.
     */
    val productNavigation: ProductNavigation

    val settingsNavigation: IntentProviders

    val profileNavigation: RedirectRouter

    val premiumNavigation: ExtraIntentProvider

    /**
     * The activity is nullable, so implementations must cope with a detached state.
     */
    fun attachActivity(activity: FragmentActivity?)

    /**
     * Takes the deep link as a raw String, not a parsed Uri.
     */
    fun createDeepLinkIntent(deepLinkUri: String): Intent
}
