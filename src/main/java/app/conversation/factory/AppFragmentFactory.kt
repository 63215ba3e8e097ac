/*
 * Builds three fragment classes with constructor arguments that the base no-argument path cannot
 * supply, and leaves every other class name to the base FragmentFactory. instantiate resolves the
 * class and routes it to a create method, which assembles the fragment from services held in this
 * factory's constructor. The member and recorder fragments receive a lambda that produces their
 * view-model factory, so those dependencies are built only when the fragment invokes it, and again
 * on each invocation.
 */
package app.conversation.factory

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.coroutines.DispatcherProvider
import app.member.MemberFragment
import app.member.MemberViewModelFactory
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import app.spotify.track.StompBrokerHub
import spotify.track.TrackViewModel
import spotify.track.SpotifyTrackViewModelFactory
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import date.LastConnectionFormatterImpl
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import interactions.InteractionsStore
import bramedor.ui.SettingsFragment
import spotify.resources.R
import audiomanager.AudioManagerWrapper
import settings.SettingsEntriesProvider

class AppFragmentFactory(
    private val context: Context,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val audioManager: AudioManager,
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val router: AppRouter,
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val clock: Clock,
                private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore

) : FragmentFactory() {

    /**
     * When this factory is set on a fragment manager, this is the method it calls to create
     * fragments, including when restoring them, so the three mapped classes are always built here.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        // Matching compares the exact Class object, so a subclass of a listed fragment falls to
        // the else branch and gets the base behaviour.
        return when (fragmentClass) {
            StompBrokerHub::class.java -> createAudioRecorderFragment()
           SettingsFragment::class.java -> createSettingsFragment()
            MemberFragment::class.java -> createMemberFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Each run of the trailing lambda builds a fresh MemberViewModelFactory with its own
     * LastConnectionFormatterImpl and referential helper chain; clock goes both to the formatter
     * and to the factory.
     */
    fun createMemberFragment() =
        MemberFragment(appTracker, router, remoteConfig, executorFactory) {
            MemberViewModelFactory(
                membersService, referentialListsService, resources,
                remoteConfig,
                LastConnectionFormatterImpl(resources, clock),
                ReferentialListHelperImpl(ReferentialItemTransformerImpl(), remoteConfig),
                eligibilityChecker,
                audioService,
                performanceTracker,
                executorFactory,
                interactionsStore,
                clock
            )
        }

    fun createAudioRecorderFragment(): Fragment =
        StompBrokerHub(appTracker) {
            // Both track strings are read from resources when the lambda runs, so they reflect the
            // configuration at that moment, not at factory construction.
            SpotifyTrackViewModelFactory(
                AudioManagerWrapper(audioManager),
                TrackViewModel(
                    context,
                    resources.getString(R.string.track_primary_text),
                    resources.getString(R.string.track_secondary_text)
                ),
                executorFactory
            )
        }

    /**
     * Built directly with a new SettingsEntriesProvider on each call; no supplier lambda is
     * involved.
     */
    fun createSettingsFragment() =
        SettingsFragment(remoteConfig, SettingsEntriesProvider(), router)

}
