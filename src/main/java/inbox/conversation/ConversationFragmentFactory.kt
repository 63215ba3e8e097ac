/*
 * Creates conversation fragments that need constructor arguments, which the default
 * FragmentFactory cannot build because it only uses a no-argument constructor. The FragmentManager
 * asks instantiate for a class by name. MemberFragment is routed to createMemberFragment, and
 * every other class falls back to the default path. The dependencies held here are passed as the
 * same instances to each fragment and to the view-model factory it receives.
 */
package inbox.conversation

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import app.member.MemberFragment
import app.member.MemberViewModelFactory
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.reflist.ReferentialItemTransformerImpl
import app.reflist.ReferentialListHelperImpl
// OUT (SessionFragment is in no file): import app.session.ui.SessionFragment
// OUT: import app.session.ui.SessionViewModelFactory
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import date.LastConnectionFormatterImpl
import account.AccountGateway
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import interactions.InteractionsStore

class ConversationFragmentFactory(
    private val accountGateway: AccountGateway,
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val clock: Clock,
    private val appTracker: EventTracker,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: ConsentTracker,
    private val interactionsStore: InteractionsStore,
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter
) : FragmentFactory() {

  /**
   * Runs for new fragments and again when the FragmentManager recreates them by class name, so a
   * fragment with constructor arguments must be handled here or it cannot be restored.
   */
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    val clazz = loadFragmentClass(classLoader, className).kotlin
    // Matching is by exact class, so a MemberFragment subclass would reach super.instantiate,
    // which needs a public no-argument constructor.
    return when (clazz) {
      // OUT: SessionFragment::class -> createPreviewFragment()
      MemberFragment::class -> createMemberFragment()
      else -> super.instantiate(classLoader, className)
    }
  }

  /* OUT (SessionFragment is in no file, and nothing in the conversation adds it)
  fun createPreviewFragment(): Fragment =
      SessionFragment {
        SessionViewModelFactory(
            dispatcherProvider = executorFactory,
            accountGateway = accountGateway,
            resources = resources
        )
      }
  */

  fun createMemberFragment() =
      MemberFragment(
          appTracker,
          router,
          remoteConfig,
          executorFactory
      ) {
        // This lambda is passed to MemberFragment, not run here. Each run builds a new
        // MemberViewModelFactory with fresh formatter and helper objects, while remoteConfig and
        // executorFactory are the same instances the fragment itself gets.
        MemberViewModelFactory(
            membersService = membersService,
            referentialListsService = referentialListsService,
            resources = resources,
            remoteConfig = remoteConfig,
            connectionDateFormatter =
                LastConnectionFormatterImpl(
                    resources,
                    clock
                ),
            referentialListHelper =
                ReferentialListHelperImpl(
                    referentialItemTransformer = ReferentialItemTransformerImpl(),
                    remoteConfig = remoteConfig
                ),
            eligibilityChecker = eligibilityChecker,
            audioService = audioService,
            performanceTracker = performanceTracker,
            executorFactory = executorFactory,
            interactionsStore = interactionsStore,
            clock = clock
        )
      }
}
