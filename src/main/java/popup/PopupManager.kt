/*
 * Starts popup dispatch for one of two rule sets: a main set from PopupRulesProvider or a boost
 * set from LayerManager. Each set is built afresh inside a background task and handed to a
 * PopupDispatcher, which shows the first eligible rule through the default executor. A pending
 * flag lets callers defer a dispatch until showMainIfPending or showBoostIfPending is called.
 */
package popup

import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.endpoints.GalbeZaQuotaApi
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import remoteconfig.RemoteConfigProvider

class PopupManager(
    private val router: AppRouter,
    private val executorFactory: DispatcherProvider,
    private val screenTag: String?,
    private val membersService: MembersService,
    private val remoteConfig: RemoteConfigProvider,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val baseActivity: BaseActivity,
    private val accountService: AccountApi,
    private val incognitoService: IncognitoService,
    private val boostService: BoostApi,
    private val quotasService: GalbeZaQuotaApi,
    private val eligibilityChecker: EligibilityChecker,
    private val clock: Clock
) {

  /**
   * Shared by both IfPending methods and changed only by setPending and clearPending. Showing does
   * not reset it, so repeated IfPending calls keep dispatching until it is cleared.
   */
  private var pending = false

  fun clearPending() {
    pending = false
  }

  fun setPending(value: Boolean) {
    pending = value
  }

  fun showMainIfPending() {
    if (pending) {
      showMain()
    }
  }

  /**
   * Rule construction and the eligibility checks in dispatch run inside this background task. The
   * rules are rebuilt on every call, so lazily built rules are never reused between calls.
   */
  fun showMain() {
    executorFactory.backgroundExecutorService().execute {
      PopupDispatcher(
          executor = executorFactory.defaultExecutor(),
          rules = PopupRulesProvider(
              baseActivity = baseActivity,
              sharedPreferencesFactory = sharedPreferencesFactory,
              incognitoService = incognitoService,
              boostsService = boostService,
              membersService = membersService,
              clock = clock,
              remoteConfig = remoteConfig
          ).rules,
          fragmentManager = baseActivity.supportFragmentManager
      ).dispatch()
    }
  }

  fun showBoostIfPending() {
    if (pending) {
      showBoost()
    }
  }

  /**
   * Same flow as showMain, but with LayerManager rules, which also receive the router, account,
   * quota and eligibility dependencies and the screen tag.
   */
  fun showBoost() {
    executorFactory.backgroundExecutorService().execute {
      PopupDispatcher(
          executor = executorFactory.defaultExecutor(),
          rules = LayerManager(
              router = router,
              context = baseActivity,
              remoteConfig = remoteConfig,
              sharedPreferencesFactory = sharedPreferencesFactory,
              membersService = membersService,
              eligibilityChecker = eligibilityChecker,
              accountService = accountService,
              incognitoService = incognitoService,
              boostsService = boostService,
              quotasService = quotasService,
              clock = clock,
              screenTag = screenTag
          ).rules,
          fragmentManager = baseActivity.supportFragmentManager
      ).dispatch()
    }
  }

}
