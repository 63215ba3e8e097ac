package app.di

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.CallInterestsApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import call.interests.CallInterestsStore
// OUT (call interests criteria screen, not in the tree): import profile.criteria.ui.CriteriaFragment
// OUT: import profile.criteria.ui.CriteriaInterestsProvider
// OUT: import profile.criteria.ui.CriteriaViewModelFactory
import remoteconfig.RemoteConfigProvider
import bramedor.builder.BrameDorBuilder as RemoteConfigOptions
import spotify.resources.R
import playback.SpotifyPlayerModule as PlayerModule
import spotify.track.SpotifyTrackFragment as ElneTorFragment
import spotify.track.SpotifyTrackViewModelFactory
import spotify.track.TrackViewModel
import bramedor.ui.BrameDorFragment as RemoteConfigFragment

/**
 * Builds the fragments that need constructor arguments; every other class name falls back to the
 * default no-argument instantiation.
 */
class EditProfileFragmentFactory(
    private val context: Context,
    private val remoteConfig: RemoteConfigProvider,
    private val serviceFactory: ApiFactory,
    private val executorFactory: DispatcherProvider,
    private val appTracker: EventTracker,
    private val audioManager: AudioManager,
    private val resources: Resources,
    private val router: AppRouter
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        // Matching is by exact class, so a subclass of one of these fragments is not matched and
        // goes to the default path.
        when (fragmentClass.kotlin) {
            ElneTorFragment::class -> return createElneTorFragment()
            RemoteConfigFragment::class -> return createRemoteConfigFragment()
            // OUT: CriteriaFragment::class -> return createCriteriaFragment()
        }

        // The default FragmentFactory requires a public no-argument constructor on the class.
        return super.instantiate(classLoader, className)
    }

// OUT:      private fun createCriteriaFragment(): Fragment {
// OUT:          // One API instance is shared by the interests provider and the store built for this
// OUT:          // fragment.
// OUT:          val api = serviceFactory.create(CallInterestsApi::class.java)
// OUT:          // The view model factory is passed as a lambda, so the provider and store are only
// OUT:          // created when the fragment asks for it.
// OUT:          return CriteriaFragment(appTracker) {
// OUT:              CriteriaViewModelFactory(
// OUT:                  executorFactory,
// OUT:                  CriteriaInterestsProvider(api, remoteConfig), CallInterestsStore(api)
// OUT:              )
// OUT:          }
// OUT:      }

    private fun createElneTorFragment() = ElneTorFragment(appTracker) {
        // The track texts are read from resources when the fragment is created, so they follow the
        // configuration in effect at that moment.
        SpotifyTrackViewModelFactory(
            PlayerModule(audioManager),
            TrackViewModel(
                context,
                resources.getString(R.string.track_primary_text),
                resources.getString(R.string.track_secondary_text),
            ),
            executorFactory,
        )
    }

    private fun createRemoteConfigFragment() = RemoteConfigFragment(
        remoteConfig,
        RemoteConfigOptions(),
        router
    )
}
