/*
 * Gives favorite feeds their own type while adding no members: the constructor only collects the
 * thirteen dependencies and hands them positionally to OneProfileViewMemberFragment. The empty
 * braces declare nothing, so overriding a parent hook here follows the pattern shown in
 * InfiniteFeedViewModel, and any parameter that the override needs must be kept in a field.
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
 * None of these parameters is a val, so none becomes a property of this class; each exists only
 * for the superclass call.
 */
class FavoriteFeedViewModel(appTracker: EventTracker,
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
