/*
 * Acts as the single navigation entry point. It creates one sub-router per navigation interface,
 * hands each this instance as its DeepLinkRouter, and exposes them through the overridden
 * navigation properties. Link intents come either from those sub-routers or from
 * createDeepLinkIntent, which passes a URI string to buildPathLink. navigateBack is separate from
 * link building: it works on the given activity, trying the fragment back stack first, then the
 * navigation controller, and finally finishing the activity. Every field here is a val set once at
 * construction, so repeated calls always see the same routers.
 */
package app.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.navigation.ActivityIntents
import app.navigation.ActivityRequestIntents
import app.navigation.AppRouter
import app.navigation.CalendarNavigation
import app.navigation.ConversationRouter
import app.navigation.DisplayNavigation
import app.navigation.ExternalIntents
import app.navigation.ExtraIntentProvider
import app.navigation.FeedNavigation
import app.navigation.GifNavigation
import app.navigation.HomeNavigation
import app.navigation.IntentFactory
import app.navigation.IntentProviders
import app.navigation.MainNavigation
import app.navigation.NavigationIntents
import app.navigation.ProductNavigation
import app.navigation.ProfileIntentFactory
import app.navigation.ProfileNavigation
import app.navigation.ProfileSwipeNavigation
import app.navigation.R
import app.navigation.RedirectRouter
import app.navigation.SearchNavigation
import app.navigation.SimpleIntentFactory
import app.navigation.SimpleIntentNavigation
import app.navigation.SimpleIntentProvider
import app.navigation.SimpleNavigation
import app.navigation.StoreNavigation

/**
 * Builds every link from scheme and authority; qualifier and suffix are only passed back through
 * packageName and source.
 */
internal class DeepLinkRouter2(
    override val scheme: String,
    override val authority: String,
    private val qualifier: String?,
    private val suffix: String?
) : AppRouter, DeepLinkRouter, DeepLinkActionBuilder {

    /**
     * Sub-routers are created in declaration order, and each receives this as its DeepLinkRouter.
     * Constructor parameters are assigned before these initializers run, so scheme, authority,
     * qualifier and suffix are already set when a sub-router gets this. account is the only router
     * exposed directly as a property; every other one is private and reached through a getter
     * below.
     */
    override val account: NavigationIntents = AccountRouter(this)
    private val activitiesRouter: ExternalIntents = ActivitiesDeepLinkRouter(this)
    private val contactFilterRouter: HomeNavigation = ContactFilterDeepLinkRouter(this)
    private val dateRouter: CalendarNavigation = DateDeepLinkRouter(this)
    private val discoverRouter: MainNavigation = DeepLinkDiscoverRouter(this)
    private val inboxRouter: ConversationRouter = InboxRouter(this)
    private val paymentRouter: ProductNavigation = PaymentRouter(this)
    private val profileRouter: DisplayNavigation = ProfileRouter(this)
    private val venusRouter: IntentProviders = VenusRouter(this)
    private val searchRouter: SearchNavigation = DeepLinkSearchRouter(this)
    private val profileSwipeRouter: ProfileSwipeNavigation = ProfileSwipeRouter(this)
    private val intentRouter: IntentFactory = IntentRouter(this)
    private val profileDeepLinkRouter: ProfileIntentFactory = ProfileDeepLinkRouter(this)
    private val zalviZaRouter: ProfileNavigation = ZalviZaRouter(this)
    private val faqRouter: SimpleIntentNavigation = FaqDeepLinkRouter(this)
    private val recoverPasswordRouter: FeedNavigation = RecoverPasswordRouter(this)
    private val licensesRouter: ActivityIntents = LicensesRouter(this)
    /**
     * Kept with its concrete type, unlike the other fields, because getDeepLinkRouter returns that
     * type.
     */
    private val cancellationRouter: CancellationDeepLinkRouter = CancellationDeepLinkRouter(this)
    private val lorviVoRouter: ExtraIntentProvider = LorviVoDeepLinkRouter(this)
    private val homeRouter: RedirectRouter = HomeRouter(this)
    private val giphyRouter: GifNavigation = GiphyDeepLinkRouter(this)
    private val externalRouter: StoreNavigation = ExternalRouter(this)
    private val liveRoomRouter: ActivityRequestIntents = LiveRoomRouter(this)
    private val feedsRouter: SimpleNavigation = FeedsRouter(this)
    private val interactionsRouter: SimpleIntentFactory = InteractionsRouter(this)

    /**
     * Each getter returns the one router built for its interface, so callers always get the same
     * instance.
     */
    override val productNavigation: ProductNavigation get() = paymentRouter
    override val recoverPasswordNavigation: FeedNavigation get() = recoverPasswordRouter
    override val contactFilterNavigation: HomeNavigation get() = contactFilterRouter
    override val activitiesNavigation: ExternalIntents get() = activitiesRouter
    override val searchNavigation: SearchNavigation get() = searchRouter
    override val interactionsNavigation: SimpleIntentFactory get() = interactionsRouter
    /**
     * Property names and router classes don't always match: preferencesNavigation yields the
     * ProfileDeepLinkRouter, eventNavigation the IntentRouter and unloggedNavigation the
     * HomeRouter.
     */
    override val preferencesNavigation: ProfileIntentFactory get() = profileDeepLinkRouter
    override val zalviZaNavigation: ProfileNavigation get() = zalviZaRouter
    override val liveRoomNavigation: ActivityRequestIntents get() = liveRoomRouter
    override val eventNavigation: IntentFactory get() = intentRouter
    /**
     * The cancellation router is exposed both as cancellationNavigation and, with its concrete
     * type, through getDeepLinkRouter().
     */
    override val cancellationNavigation: SimpleIntentProvider get() = cancellationRouter
    override val gifNavigation: GifNavigation get() = giphyRouter
    override val calendarNavigation: CalendarNavigation get() = dateRouter
    override val mainNavigation: MainNavigation get() = discoverRouter
    override val licensesNavigation: ActivityIntents get() = licensesRouter
    override val lorviVoNavigation: ExtraIntentProvider get() = lorviVoRouter
    override val inboxNavigation: ConversationRouter get() = inboxRouter
    override val unloggedNavigation: RedirectRouter get() = homeRouter
    override val storeNavigation: StoreNavigation get() = externalRouter
    override val faqNavigation: SimpleIntentNavigation get() = faqRouter
    override val feedsNavigation: SimpleNavigation get() = feedsRouter
    override val displayNavigation: DisplayNavigation get() = profileRouter
    override val venusNavigation: IntentProviders get() = venusRouter
    override val profileSwipeNavigation: ProfileSwipeNavigation get() = profileSwipeRouter

    /**
     * Internal, so code outside this module only sees the SimpleIntentProvider view.
     */
    internal fun getDeepLinkRouter(): CancellationDeepLinkRouter = cancellationRouter

    /**
     * Both can be null and are returned exactly as passed to the constructor.
     */
    override val packageName: String? get() = qualifier
    override val source: String? get() = suffix

    /**
     * The URI string goes to buildPathLink unchanged; nothing here parses or checks it.
     */
    override fun createDeepLinkIntent(deepLinkUri: String): Intent = buildPathLink(deepLinkUri)

    // Pops the fragment back stack if possible, otherwise navigates up or finishes the activity
    override fun navigateBack(activity: FragmentActivity?) {
        // A null activity makes the whole call a no-op.
        activity?.let {
            val backStackCount = it.supportFragmentManager.backStackEntryCount
            // Fragment transactions on the back stack take priority over the nav graph. With even
            // one entry, that entry is popped and the method returns without touching the
            // controller.
            if (backStackCount > 0) {
                // Once state is saved, FragmentManager rejects popBackStack with an
                // IllegalStateException, so the pop is skipped. The back request is then dropped
                // rather than turned into finish().
                if (!it.supportFragmentManager.isStateSaved) {
                    it.supportFragmentManager.popBackStack()
                }
            } else {
                // findNavController throws IllegalArgumentException when the layout has no view
                // with this id and IllegalStateException when that view is no nav host; both cases
                // are treated as having no controller.
                val navController = try {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                }
                // Covers both a missing controller (null) and navigateUp returning false, for
                // example at the start destination with nothing to go up to. In either case the
                // activity finishes.
                if (navController?.navigateUp() != true) {
                    it.finish()
                }
            }
        }
    }
}
