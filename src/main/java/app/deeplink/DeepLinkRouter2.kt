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
     * Each sub-router gets this instance before construction finishes, so its constructor must
     * only store the reference and not build links or read properties declared further down, which
     * are still null at that point.
     */
    override val account: NavigationIntents = AccountRouter(this)
    private val profileRouter: ExternalIntents = ActivitiesDeepLinkRouter(this)
    private val searchRouter: HomeNavigation = ContactFilterDeepLinkRouter(this)
    private val chatRouter: CalendarNavigation = DateDeepLinkRouter(this)
    private val notificationRouter: MainNavigation = DeepLinkDiscoverRouter(this)
    private val settingsRouter: ConversationRouter = InboxRouter(this)
    private val welcomeRouter: ProductNavigation = PaymentRouter(this)
    private val matchRouter: DisplayNavigation = ProfileRouter(this)
    private val swipeRouter: IntentProviders = VenusRouter(this)
    private val authRouter: SearchNavigation = DeepLinkSearchRouter(this)
    private val profileSwipeRouter: ProfileSwipeNavigation = ProfileSwipeRouter(this)
    private val shareRouter: IntentFactory = IntentRouter(this)
    private val premiumRouter: ProfileIntentFactory = ProfileDeepLinkRouter(this)
    private val deepLinkRouter: ProfileNavigation = ZalviZaRouter(this)
    private val mapRouter: SimpleIntentNavigation = FaqDeepLinkRouter(this)
    private val loginRouter: FeedNavigation = RecoverPasswordRouter(this)
    private val questionRouter: ActivityIntents = LicensesRouter(this)
    private val deepLinkNavigator: CancellationDeepLinkRouter = CancellationDeepLinkRouter(this)
    private val shareNavigator: ExtraIntentProvider = LorviVoDeepLinkRouter(this)
    private val paymentRouter: RedirectRouter = HomeRouter(this)
    private val ticketRouter: GifNavigation = GiphyDeepLinkRouter(this)
    private val contactRouter: StoreNavigation = ExternalRouter(this)
    private val bannerRouter: ActivityRequestIntents = LiveRoomRouter(this)
    private val reportRouter: SimpleNavigation = FeedsRouter(this)
    private val adsRouter: SimpleIntentFactory = InteractionsRouter(this)

    /**
     * The public property names do not match the backing field names; each getter returns the one
     * router built for its interface, so callers always get the same instance.
     */
    override val productNavigation: ProductNavigation get() = welcomeRouter
    override val feedNavigation: FeedNavigation get() = loginRouter
    override val homeNavigation: HomeNavigation get() = searchRouter
    override val productRequest: ExternalIntents get() = profileRouter
    override val searchNavigation: SearchNavigation get() = authRouter
    override val chatNavigation: SimpleIntentFactory get() = adsRouter
    override val preferencesNavigation: ProfileIntentFactory get() = premiumRouter
    override val contactNavigation: ProfileNavigation get() = deepLinkRouter
    override val reportNavigation: ActivityRequestIntents get() = bannerRouter
    override val eventNavigation: IntentFactory get() = shareRouter
    /**
     * The cancellation router is exposed both as the special-offer contract and, with its concrete
     * type, through getDeepLinkRouter().
     */
    override val specialOfferContract: SimpleIntentProvider get() = deepLinkNavigator
    override val gifNavigation: GifNavigation get() = ticketRouter
    override val calendarNavigation: CalendarNavigation get() = chatRouter
    override val mainNavigation: MainNavigation get() = notificationRouter
    override val galbeZaNavigation: ActivityIntents get() = questionRouter
    override val premiumNavigation: ExtraIntentProvider get() = shareNavigator
    override val photoNavigation: ConversationRouter get() = settingsRouter
    override val profileNavigation: RedirectRouter get() = paymentRouter
    override val storeNavigation: StoreNavigation get() = contactRouter
    override val simpleNavigation: SimpleIntentNavigation get() = mapRouter
    override val galleryNavigation: SimpleNavigation get() = reportRouter
    override val displayNavigation: DisplayNavigation get() = matchRouter
    override val settingsNavigation: IntentProviders get() = swipeRouter
    override val profileSwipeNavigation: ProfileSwipeNavigation get() = profileSwipeRouter

    internal fun getDeepLinkRouter(): CancellationDeepLinkRouter = deepLinkNavigator

    override val packageName: String? get() = qualifier
    override val source: String? get() = suffix

    override fun createDeepLinkIntent(deepLinkUri: String): Intent = buildPathLink(deepLinkUri)

    // Pops the fragment back stack if possible, otherwise navigates up or finishes the activity
    override fun attachActivity(activity: FragmentActivity?) {
        activity?.let {
            val backStackCount = it.supportFragmentManager.backStackEntryCount
            if (backStackCount > 0) {
                // Popping after onSaveInstanceState throws IllegalStateException, so the pop is
                // skipped and that back press is ignored rather than falling through to navigateUp
                // or finish.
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
                // Finishes when there is no controller or when navigateUp reports it had nowhere
                // to go.
                if (navController?.navigateUp() != true) {
                    it.finish()
                }
            }
        }
    }
}
