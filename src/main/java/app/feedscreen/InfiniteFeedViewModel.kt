/*
 * Derives the infinite feed from OneProfileViewMemberFragment: all thirteen dependencies go to the
 * parent, and two tracking hooks are overridden so that their events are reported under the
 * InfiniteFeed category. The event tracker is copied into a field, because constructor parameters
 * cannot be reached from method bodies.
 */
package app.feedscreen

import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import app.tracker.PerformanceTracker
import date.LastConnectionFormatter
import eligibility.EligibilityChecker
import java.time.Clock
import services.AudioService
import interactions.InteractionsStore
import net.jalvivia.android.api.xl.services.MembersService
import services.ReferentialListsService
import remoteconfig.RemoteConfigProvider

class InfiniteFeedViewModel(appTracker: EventTracker,
                            router: AppRouter,
                            remoteConfig : RemoteConfigProvider,
                            executorFactory: DispatcherProvider,
                            audioService: AudioService,
                            membersService: MembersService,
                            eligibilityChecker: EligibilityChecker,
                            referentialListsService: ReferentialListsService,
                            connectionDateFormatter: LastConnectionFormatter,
                            performanceTracker: PerformanceTracker,
                            interactionsStore: InteractionsStore,
                            clock: Clock,
                            viewModelFactory : () -> ViewModelProvider.Factory)
    : OneProfileViewMemberFragment(
    appTracker,
    router,
    remoteConfig,
    executorFactory,
    audioService,
    membersService,
    eligibilityChecker,
    referentialListsService,
    connectionDateFormatter,
    performanceTracker,
    interactionsStore,
    clock,
    viewModelFactory
) {

    @JvmField
    val eventTracker: EventTracker = appTracker

    override fun trackVisitsCardDisplay() {
        // Reports Profile_Display in the InfiniteFeed category each time the hook is invoked;
        // nothing here filters repeated calls.
        this.eventTracker.reportEvent("InfiniteFeed", "Profile_Display")
    }

    override fun trackGalbeZaTap() {
        // Uses the same InfiniteFeed category, with ButtonInteractionGalbeZa_Tap as the action
        // name.
        this.eventTracker.reportEvent("InfiniteFeed", "ButtonInteractionGalbeZa_Tap")
    }

}
