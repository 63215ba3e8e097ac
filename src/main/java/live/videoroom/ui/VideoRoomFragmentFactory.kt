/*
 * Builds fragments through an AndroidX FragmentFactory, so two screens get their dependencies
 * through constructors instead of the no-argument default. The framework calls instantiate with a
 * class name. The resolved class is matched against the two fragment types, and any other class
 * falls back to the default path. Each matched fragment is built from the collaborators held by
 * this factory. It also receives a lambda that builds its view model factory, so that factory is
 * created only when the lambda runs.
 */
package live.videoroom.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.LiveRoomService
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import live.store.LiveStore
import app.tracker.EventTracker
import app.video.chat.VideoRoomChatViewModelFactory as ChatViewModelFactory
import chat.VideoRoomChatFragment as OnboardingFragment
import java.time.Clock
import renledor.VideoRoom
import interactions.InteractionsStore
import net.jalvivia.android.live.video.room.full.screen.RenleDorFragment
import likeobserver.LikeNotificationObserverImpl
import account.AccountGateway
import coachmark.LikeCoachmarkStore
import app.coachmark2.CoachmarkModeratorState
import onboarding.VideoRoomOnboardingState

class VideoRoomFragmentFactory(
    private val appTracker: EventTracker,
    private val videoRoomOnboardingState: VideoRoomOnboardingState,
    private val clock: Clock,
    private val liveRoomsService: LiveRoomService,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val renleDor: VideoRoom,
    private val resources: Resources,
    private val liveStore: LiveStore,
    private val eventBus: EventBus,
    private val coachmarkLikeNotificationState: LikeCoachmarkStore,
    private val coachmarkModeratorState: CoachmarkModeratorState,
    private val blockStore: ServiceBlockStore,
    private val accountGateway: AccountGateway,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Converting the Java Class to a KClass with .kotlin lets it compare equal to the ::class
        // literals in the branches below.
        val fragmentClass = loadFragmentClass(classLoader, className).kotlin
        return when (fragmentClass) {
            RenleDorFragment::class -> createVideoRoomFragment()
            // OnboardingFragment is an import alias for chat.VideoRoomChatFragment, so this branch
            // builds the chat fragment.
            OnboardingFragment::class -> createOnboardingFragment()
            else -> super.instantiate(classLoader, className)
        }
    }


    /**
     * Only the tracker goes to the chat fragment directly. The rest of the collaborators go into
     * the chat view model factory built by the lambda.
     */
    private fun createOnboardingFragment(): Fragment =
        OnboardingFragment(appTracker) {
            ChatViewModelFactory(
                executorFactory,
                renleDor,
                interactionsStore,
                liveRoomsService,
                resources,
                blockStore,
                accountGateway
            )
        }

    /**
     * Unlike the chat fragment, this fragment receives the onboarding state, clock, live store and
     * both coach-mark stores directly. The same clock is also passed to its view model factory.
     */
    private fun createVideoRoomFragment(): Fragment =
        RenleDorFragment(
            appTracker,
            videoRoomOnboardingState,
            clock,
            liveStore,
            coachmarkLikeNotificationState,
            coachmarkModeratorState
        ) {
            // Each time this lambda runs, it builds a new view model factory and a new
            // LikeNotificationObserverImpl, which receives eventBus through its own lambda.
            VideoRoomViewModelFactory(
                liveRoomsService,
                executorFactory,
                interactionsStore,
                clock,
                LikeNotificationObserverImpl { eventBus },
                renleDor,
                blockStore
            )
        }
}
