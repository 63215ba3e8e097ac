package net.jalvivia.android.app.screen.fragments.universes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.flags.ActivityFlagHandler
import app.navigation.AppRouter
import app.tracker.EventTracker
import brand.BrandResources
import eligibility.EligibilityChecker
import java.time.Clock
import login.LoginEvents
import observe.events.EventBus
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab's cards (boost, incognito, affinity, super-messages, legal, payment rescue, pass
 * reactivation): a vertical list that holds them. Its dependencies are those of the cards' fragment
 * factory (app/me/factory/MeFragmentFactory) and of the pass view model (viewModelFactory); the
 * cards are added here once that factory is built.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
}
