/*
 * Supplies constructor dependencies to two fragment classes that need them, letting the fragment
 * manager build them by class name. Any other class name goes to the default FragmentFactory
 * behavior. The Spotify track fragment gets its ViewModel factory as a lambda, so the player and
 * track modules are built only when the fragment asks for them.
 */
package profilefull

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import bramedor.builder.BrameDorBuilder
import playback.SpotifyPlayerModule
import remoteconfig.RemoteConfigProvider
import spotify.track.SpotifyTrackFragment
import spotify.track.SpotifyTrackViewModelFactory
import spotify.track.TrackViewModel
import bramedor.ui.BrameDorFragment

class ProfileFragmentFactory internal constructor(
    private val context: Context,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val audioManager: AudioManager,
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val router: AppRouter
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The name is resolved through the given class loader, then compared to each KClass by
        // exact equality, so subclasses fall to the else branch.
        val fragmentClass = loadFragmentClass(classLoader, className)
        return when {
            fragmentClass.kotlin == SpotifyTrackFragment::class -> createSpotifyTrackFragment()
            fragmentClass.kotlin == BrameDorFragment::class -> createBrameDorFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun createSpotifyTrackFragment(): Fragment {
        return SpotifyTrackFragment(
            appTracker = appTracker,
            spotifyTrackViewModelFactory = {
                SpotifyTrackViewModelFactory(
                    spotifyPlayerModule = SpotifyPlayerModule(
                        audioManager = audioManager
                    ),
                    spotifyTrackModule = TrackViewModel(
                        context,
                        resources.getString(R.string.client_id),
                        resources.getString(R.string.redirect_uri),
                    ),
                    executorFactory = executorFactory
                )
            }
        )
    }

    /**
     * A new BrameDorBuilder is created for every BrameDorFragment instance.
     */
    private fun createBrameDorFragment(): BrameDorFragment {
        return BrameDorFragment(
            remoteConfig = remoteConfig,
            builder = BrameDorBuilder(),
            router = router
        )
    }
}
