package net.jalvivia.android.bottomnavigationview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.coachmark.Coachmark
import app.ads.SecurePreferences
import app.coroutines.DispatcherProvider
import app.counters.CounterType
import app.counters.CountersStore
import app.counters.observeCounters
import app.design.coachmark.GalbeZaCoachmark
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import bottomnavigation.BottomNavigationViewModel
import bottomnavigation.BottomNavigationViewModelFactory
import bottomnavigation.GalbeZaDateStorage
import bottomnavigation.createDependencies
import bottomnavigation3.BottomNavigationState
import bottomnavigation3.CoachmarkViewData
import java.time.Clock
import locator.ServiceLocator
import remoteconfig.RemoteConfigProvider

/**
 * Hosts the app's bottom bar: its view is a [TextBottomNavigationBar] filled from the bottom
 * navigation state, reloaded on resume, whenever a counter it shows changes and when a boost
 * starts, and it shows the super-message coachmark above its tab.
 */
class BottomNavigationFragment : Fragment() {

    /** Implemented by the host activity, which wires tab clicks once the tabs are bound. */
    interface Listener {
        fun setupBottomNavigation()
    }

    private var coachmark: Coachmark? = null

    /** A boost started on a screen under the bar (visits, likes, search) turns the visits tab's icon. */
    private val boostReceiver = BoostStatusReceiver(object : BoostStatusReceiver.Callback {
        override fun onBoostActivated() = navigationViewModel.load()
    })

    private val viewModelFactory by lazy {
        val preferences = ServiceLocator.get(SharedPreferencesProvider::class.java)
        BottomNavigationViewModelFactory(
            ServiceLocator.get(DispatcherProvider::class.java),
            ServiceLocator.createDependencies(),
            DefaultOnboardingRule(
                ServiceLocator.get(RemoteConfigProvider::class.java),
                SharedPreferencesOnboardingState { SecurePreferences.createSecurePreferences(preferences, ONBOARDING_PREFS_NAME) }
            ),
            resources
        )
    }

    private val navigationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BottomNavigationViewModel::class.java]
    }

    private val tooltipViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BottomNavigationTooltipViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextBottomNavigationBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar = view as TextBottomNavigationBar
        navigationViewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is BottomNavigationState.Success) {
                bar.setItems(state.navigationItemsList)
                // The host syncs the selected tab and its click listener once tabs exist.
                (activity as? Listener)?.setupBottomNavigation()
            }
        }
        // The badges follow the counters the websocket or a refresh changes while the bar is shown.
        ServiceLocator.get(CountersStore::class.java).observeCounters(
            viewLifecycleOwner, CounterType.CONVERSATIONS, CounterType.MUTUALS, CounterType.INVITATIONS,
            CounterType.SUPER_MESSAGES, CounterType.FAVORITES, CounterType.VISITS
        ) { navigationViewModel.load() }
        ContextCompat.registerReceiver(requireContext(), boostReceiver, BoostStatusReceiver.createFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onResume() {
        super.onResume()
        navigationViewModel.load()
        tooltipViewModel.load(::showCoachmark)
    }

    override fun onDestroyView() {
        requireContext().unregisterReceiver(boostReceiver)
        coachmark?.dismiss()
        coachmark = null
        super.onDestroyView()
    }

    /**
     * Anchors the coachmark above the tab it names; nothing shows while that tab is hidden. The
     * display date is stored so the view model skips it for the next day.
     */
    private fun showCoachmark(data: CoachmarkViewData) {
        val bar = view as? TextBottomNavigationBar ?: return
        val location = bar.getTabLocation(data.tab) ?: return
        coachmark = GalbeZaCoachmark(requireContext(), data.textContent, gravity = android.view.Gravity.START).also {
            it.show(bar, location.x, location.y)
        }
        GalbeZaDateStorage {
            ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences(GalbeZaDateStorage.PREFS_NAME)
        }.drariRexLastDisplayedDate = ServiceLocator.get(Clock::class.java).instant()
    }

    private companion object {
        const val ONBOARDING_PREFS_NAME = "onboarding_state"
    }
}
