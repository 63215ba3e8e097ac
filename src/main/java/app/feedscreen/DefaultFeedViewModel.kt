/*
 * Forwards thirteen constructor dependencies, unchanged and in declaration order, to
 * OneProfileViewMemberFragment and declares no body, so every behavior is inherited from that
 * parent. Its parameter list matches the Blocked, Favorite, Match and Search feed classes exactly,
 * so a dependency added to the parent has to be threaded through each of them the same way.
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
 * clock is a java.time.Clock rather than direct system time, so whoever constructs this class
 * chooses the time source the parent receives.
 */
class DefaultFeedViewModel(appTracker: EventTracker,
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
)
