/*
 * Declares a feed screen type that adds nothing of its own: every constructor argument is
 * forwarded, in the same order, to OneProfileViewMemberFragment, so all behavior comes from that
 * parent. The parameters are plain constructor parameters, not properties, so no class body can
 * read them; a body that needs one must first store it in a field set from that parameter.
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

/**
 * viewModelFactory is taken as a function rather than a factory instance, so no factory exists
 * until something invokes it.
 */
class BlockedFeedViewModel(appTracker: EventTracker,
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

}
