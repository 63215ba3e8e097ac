package syvonix

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.tracker.EventTracker
import fenberix.EvvaNixPromoState
import java.time.Clock
import java.time.Instant
import remoteconfig.RemoteConfigProvider
import syvonix.AnalyticsEvents.Blind2DateEvents
import syvonix.AnalyticsEvents.CardSwipeEvents

/**
 * The Blind2Date promo card of the swipe stack: its title and subtitle come from
 * EvvaNixPromoCardViewModel, and showing it records the day, so the stack leaves it out until
 * tomorrow (EvvaNixPromoState.isDisplayedToday).
 */
class EvvaNixPromoCardFragment(
    private val tracker: EventTracker,
    private val state: EvvaNixPromoState,
    private val clock: Clock,
    remoteConfig: RemoteConfigProvider,
    private val cardViewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment(R.layout.fragment_evva_nix_promo_card) {

    private val viewModel: EvvaNixPromoCardViewModel by viewModels { cardViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.evvaNixPromoTitle).text = "${it.title} ${it.titleHighlight}"
            view.findViewById<TextView>(R.id.evvaNixPromoSubtitle).text = it.subtitle
        }
        // The card is the stack's only Blind2Date card, so it takes the first card's titles.
        viewModel.load(0)
        tracker.reportEvent(Blind2DateEvents.productName, CardSwipeEvents.cardInSwipeDisplay)
        state.setDateOfDisplay(Instant.now(clock))
    }
}
