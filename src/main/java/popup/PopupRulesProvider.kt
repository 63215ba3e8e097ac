/*
 * Supplies the main popup rules in a fixed order: incognito-expired first, boost second. Each rule
 * is built lazily at most once per provider instance. Both rules read their persisted state from
 * separately named shared preferences and receive a path built from the activity's current intent.
 */
package popup

import app.prefs.SharedPreferencesProvider
import app.tracker.AppTrackerUtils
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import boost.BoostLayerState
import boost.BoostPopupRule
import incognito.expired.IncognitoExpiredPopupRule
import incognito.expired.PreferencesExpiredLayerState
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import remoteconfig.RemoteConfigProvider

class PopupRulesProvider(
    private val baseActivity: BaseActivity,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val incognitoService: IncognitoService,
    private val boostsService: BoostApi,
    private val membersService: MembersService,
    private val clock: Clock,
    private val remoteConfig: RemoteConfigProvider
) : PopupRulesSource {

  /**
   * The preferences lambdas are handed to the state objects unevaluated. intentTag is read only
   * when this block first runs, which happens on the first access to rules.
   */
  private val incognitoRule: IncognitoExpiredPopupRule by lazy {
    IncognitoExpiredPopupRule(
        incognitoService = incognitoService,
        membersService = membersService,
        clock = clock,
        state = PreferencesExpiredLayerState { sharedPreferencesFactory.getPreferences("incognito_layer_state") },
        popupGlobalState = PopupDisplayState { sharedPreferencesFactory.getPreferences("prefs_popups_global_state") },
        path = intentTag
    )
  }

  private val boostRule: BoostPopupRule by lazy {
    BoostPopupRule(
        boostService = boostsService,
        membersService = membersService,
        boostLayerState = BoostLayerState { sharedPreferencesFactory.getPreferences("boost_layer_state") },
        clock = clock,
        remoteConfig = remoteConfig,
        screenTag = intentTag
    )
  }

  /**
   * Order matters because PopupDispatcher shows only the first eligible rule. As a getter, each
   * access builds a new list holding the same cached rule instances.
   */
  override val rules: List<PopupRule>
    get() = listOf(incognitoRule, boostRule)

  /**
   * Recomputed from the current intent on every read, but each rule keeps the value it received
   * when it was built.
   */
  private val intentTag: String
    get() {
      return AppTrackerUtils.buildIntentPath(baseActivity.currentIntent)
    }
}
