package profilefull

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import media.MediaController
import player.PlayerModule
import remoteconfig.RemoteConfigProvider
import spotify.track.FullProfileFragment
import spotify.track.SpotifyTrackViewModelFactory
import spotify.track.TrackViewModel
import bramedor.ui.MediaFragment

class ProfileFragmentFactory internal constructor(
    private val context: Context,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val audioManager: AudioManager,
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val router: AppRouter
) : FragmentFactory() {

    /**
     * Only the two classes below get custom constructors; every other fragment is built by the
     * default FragmentFactory, which requires a no-argument constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        return when {
            // Comparison is on KClass equality, so subclasses of these fragments are not matched.
            fragmentClass.kotlin == FullProfileFragment::class -> createFullProfileFragment()
            fragmentClass.kotlin == MediaFragment::class -> createMediaFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * The Spotify factory is passed as a lambda, so the player module and track view model are
     * only built when the fragment invokes it, each time it does.
     */
    private fun createFullProfileFragment(): Fragment {
        return FullProfileFragment(
            appTracker = appTracker,
            spotifyTrackViewModelFactory = {
                SpotifyTrackViewModelFactory(
                    playerModule = PlayerModule(
                        audioManager = audioManager
                    ),
                    viewModel = TrackViewModel(
                        context = context,
                        clientId = resources.getString(R.string.client_id),
                        redirectUri = resources.getString(R.string.redirect_uri),
                    ),
                    executorFactory = executorFactory
                )
            }
        )
    }

    /**
     * A new MediaController is created for every MediaFragment instance.
     */
    private fun createMediaFragment(): MediaFragment {
        return MediaFragment(
            remoteConfigProvider = remoteConfig,
            mediaController = MediaController(),
            appRouter = router
        )
    }
}
