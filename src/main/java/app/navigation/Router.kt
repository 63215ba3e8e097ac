/*
 * Gathers the navigation interfaces behind one object, with one property for each of the 25
 * interfaces, and adds back navigation and deep-link Intents. Holders of a Router, such as the
 * product contracts, reach a builder through its property, for example
 * router.productNavigation.product(name, codeAction). Many property types have names unlike their
 * property, so check the type before calling.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface Router {

    val account: NavigationIntents

    val interactionsNavigation: SimpleIntentFactory

    val zalviZaNavigation: ProfileNavigation

    val searchNavigation: SearchNavigation

    val displayNavigation: DisplayNavigation

    val inboxNavigation: ConversationRouter

    val recoverPasswordNavigation: FeedNavigation

    val calendarNavigation: CalendarNavigation

    val eventNavigation: IntentFactory

    val liveRoomNavigation: ActivityRequestIntents

    val faqNavigation: SimpleIntentNavigation

    val preferencesNavigation: ProfileIntentFactory

    val storeNavigation: StoreNavigation

    val licensesNavigation: ActivityIntents

    val activitiesNavigation: ExternalIntents

    val cancellationNavigation: SimpleIntentProvider

    val gifNavigation: GifNavigation

    val feedsNavigation: SimpleNavigation

    val contactFilterNavigation: HomeNavigation

    val profileSwipeNavigation: ProfileSwipeNavigation

    val mainNavigation: MainNavigation

    val productNavigation: ProductNavigation

    val venusNavigation: IntentProviders

    val unloggedNavigation: RedirectRouter

    val lorviVoNavigation: ExtraIntentProvider

    fun navigateBack(activity: FragmentActivity?)

    /**
     * The deep link arrives as a String rather than a Uri, so any parsing is left to the
     * implementation.
     */
    fun createDeepLinkIntent(deepLinkUri: String): Intent
}
