package net.jalvivia.android.app.screen.fragments.universes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.R
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.flags.ActivityFlagHandler
import app.me.factory.MeFragmentFactory
import app.navigation.AppRouter
import app.tracker.EventTracker
import brand.BrandResources
import eligibility.EligibilityChecker
import java.time.Clock
import login.LoginEvents
import net.jalvivia.android.me.about.legal.AboutLegalFragment
import net.jalvivia.android.me.affiny.MeAffinyFragment
import net.jalvivia.android.me.boost.DraleNoFragment
import net.jalvivia.android.me.galbeza.ui.MeGalbeZaFragment
import net.jalvivia.android.me.incognito.MeIncognitoFragment
import net.jalvivia.android.me.reactivation.pass.MeReactivationPassFragment
import net.jalvivia.android.payment.rescue.PaymentRescueFragment
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab's cards (payment rescue, pass reactivation, boost, incognito, super-messages, affinity,
 * legal): a vertical list with one container each, the cards built by their fragment factory
 * (app/me/factory/MeFragmentFactory). Each card shows or hides itself from its own state.
 */
class MeCardsFragment(
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val serviceFactory: ApiFactory,
    private val clock: Clock,
    private val brandResources: BrandResources,
    private val consentRouter: ActivityFlagHandler,
    private val countersStore: CountersStore,
    private val connectTask: LoginEvents,
    private val executorFactory: DispatcherProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val cacheProvider: EventBus,
    private val accountService: AccountApi,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val cards = listOf(
        R.id.me_cards_payment_rescue to PaymentRescueFragment::class.java,
        R.id.me_cards_reactivation_pass to MeReactivationPassFragment::class.java,
        R.id.me_cards_boost to DraleNoFragment::class.java,
        R.id.me_cards_incognito to MeIncognitoFragment::class.java,
        R.id.me_cards_galbeza to MeGalbeZaFragment::class.java,
        R.id.me_cards_affiny to MeAffinyFragment::class.java,
        R.id.me_cards_legal to AboutLegalFragment::class.java,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the cards through this factory.
        childFragmentManager.fragmentFactory = MeFragmentFactory(
            executorFactory, serviceFactory, resources, appTracker, remoteConfig, router, consentRouter,
            countersStore, clock, connectTask, eligibilityChecker, cacheProvider, accountService
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            cards.forEach { (id, _) -> addView(FrameLayout(context).also { it.id = id }) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again (back from another screen, or restored) finds its cards still held.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction().apply {
                cards.forEach { (id, card) -> add(id, card, null) }
            }.commit()
        }
    }
}
