/*
 * A Fragment whose whole UI is one Compose screen wrapped in PaymentTheme. It keeps no state of
 * its own and passes its constructor-supplied interactor, event LiveData, tracker, event bus,
 * router, clock and remote config straight to GarleTiaScreen. Because it has no no-arg
 * constructor, Android can only recreate it through a FragmentFactory that supplies these
 * arguments.
 */
package net.jalvivia.android.inbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.navigation.AppRouter
import app.payment.PresenterEvent
import app.tracker.EventTracker
import garletia.GarleTiaInteractor
import design.compose.PaymentTheme
import inbox2.GarleTiaScreen
import observe.events.EventBus
import java.time.Clock
import remoteconfig.RemoteConfigProvider

class GarleTiaFragment(
    private val garleTiaInteractor: GarleTiaInteractor,
    private val garleTiaLiveData: LiveData<PresenterEvent>,
    private val appTracker: EventTracker,
    private val cacheProvider: EventBus,
    private val router: AppRouter,
    private val clock: Clock,
    private val remoteConfig: RemoteConfigProvider
) : Fragment() {

    /**
     * Builds a new ComposeView on each call; requireContext throws if the fragment is not
     * attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext()
        .let { context ->
            ComposeView(context).apply {
                setContent {
                    PaymentTheme {
                        // Arguments are positional, so their order must match the screen's
                        // parameters; the EventBus held as cacheProvider goes fifth.
                        GarleTiaScreen(
                            garleTiaLiveData,
                            appTracker,
                            clock,
                            remoteConfig,
                            cacheProvider,
                            garleTiaInteractor,
                            router
                        )
                    }
                }
            }
        }
}
