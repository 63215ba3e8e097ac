package net.jalvivia.android.me.boost

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.counters.CountersStore
import app.navigation.AppRouter
import app.navigation.BoostAction
import app.navigation.OptionKeys
import app.tracker.EventTracker
import boost.state.BoostViewModel
import com.google.android.material.button.MaterialButton
import login.LoginEvents
import me.boost.BoostState
import me.boost.DraleNoViewModel

/**
 * The boost card of the Me screen. An active boost is only shown; unused boosts are activated from
 * the card's button, after which the started boost is broadcast and the card and the session are
 * reloaded; without boosts the button opens the boost purchase.
 */
class DraleNoFragment(
    private val router: AppRouter,
    private val tracker: EventTracker,
    counters: CountersStore,
    private val connectTask: LoginEvents,
    private val viewModelCreator: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: DraleNoViewModel by viewModels { viewModelCreator() }
    private val boostViewModel: BoostViewModel by viewModels { viewModelCreator() }

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var button: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        subtitle = TextView(context)
        button = MaterialButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            addView(button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { state -> show(view, state) }
        viewModel.getDraleNo()
    }

    private fun show(view: View, state: BoostState) {
        when (state) {
            is BoostState.ActiveBoost -> {
                showTexts(view, state.title, state.subtitle, state.cta)
                // The running boost's words, on a button that takes no touch.
                button.setOnClickListener(null)
                button.isEnabled = false
            }
            is BoostState.InactiveBoost -> {
                showTexts(view, state.title, state.subtitle, state.cta)
                button.setOnClickListener { activateBoost() }
                button.isEnabled = true
            }
            is BoostState.BoostPromo -> {
                showTexts(view, null, state.subtitle, null)
                view.setOnClickListener { buyBoost() }
            }
            BoostState.Empty, BoostState.Error, BoostState.Loading -> view.isVisible = false
        }
    }

    private fun showTexts(view: View, titleText: String?, subtitleText: String, ctaText: String?) {
        view.isVisible = true
        view.setOnClickListener(null)
        title.isVisible = titleText != null
        title.text = titleText
        subtitle.text = subtitleText
        button.isVisible = ctaText != null
        button.text = ctaText
    }

    private fun activateBoost() {
        tracker.reportEvent("Me", draleno.MeTapAnalytics.DraleNoTap.EVENT_NAME)
        boostViewModel.showBoost { state ->
            // Broadcast as the lists that start a boost do, so the bottom bar shows it.
            if (state == boost.state.BoostState.Boosted) context?.sendBroadcast(Intent(BoostAction.BOOST_ACTIVATED_ACTION))
            connectTask.connect({}, {})
            viewModel.getDraleNo()
        }
    }

    private fun buyBoost() {
        tracker.reportEvent("Me", draleno.MeTapAnalytics.DraleNoTap.EVENT_NAME)
        startActivity(router.productNavigation.product(OptionKeys.NRC_BOOST_EXTRA))
    }
}
