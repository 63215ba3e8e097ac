/*
 * Builds the audio and video call fragments with constructor arguments, which the base factory's
 * no-argument path cannot supply. instantiate resolves the class name, routes the two call
 * fragment classes to their builders and hands any other class to the base factory. Both builders
 * share the same tracker, session, members service and resources, and each takes the dispatcher
 * provider's default dispatcher.
 */
package call.ui.factory

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.audiocall.AudioCallFragment
import app.audiocall.AudioCallModule
import app.audiocall.AudioCallViewModelFactory
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import app.videocall.VideoCallCtaModule
import app.videocall.VideoCallFragment
import app.videocall.VideoCallViewModelFactory
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.call.session.CallSession
import remoteconfig.RemoteConfigProvider

class CallFragmentFactory(
    private val appTracker: EventTracker,
    private val callSession: CallSession,
    private val membersService: MembersService,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider
) : FragmentFactory() {

    /**
     * Matching is by exact Class identity, so a subclass of either call fragment falls through to
     * the base factory's reflective path.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        return when (fragmentClass) {
            VideoCallFragment::class.java -> createVideoCallFragment()
            AudioCallFragment::class.java -> createAudioCallFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * The audio fragment receives a lambda, so its view model factory and module, including remote
     * config, are built only when and as often as the fragment invokes it.
     */
    private fun createAudioCallFragment() =
        AudioCallFragment(appTracker, callSession) {
            AudioCallViewModelFactory(
                AudioCallModule(membersService, resources, remoteConfig, executorFactory.defaultDispatcher())
            )
        }

    /**
     * Unlike the audio path, the video view model factory and its module are built eagerly here,
     * and that module gets no remote config.
     */
    private fun createVideoCallFragment() =
        VideoCallFragment(
            appTracker,
            callSession,
            VideoCallViewModelFactory(
                VideoCallCtaModule(
                    membersService,
                    resources,
                    executorFactory.defaultDispatcher()
                )
            )
        )
}
