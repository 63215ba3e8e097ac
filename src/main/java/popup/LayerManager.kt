/*
 * Builds the ordered list of popup rules for one screen and exposes it as PopupRulesSource.rules.
 * Each rule is built lazily from the injected services, a shared Clock and its own
 * preferences-backed state store. Nothing is constructed until rules is first read, and each rule
 * instance is then reused for the life of this manager. A single PopupDisplayState,
 * popupsGlobalLayer, is handed to seven of the rules, so they all see one common store under
 * PREFS_GLOBAL_STATE. screenTag is forwarded to the rules that depend on the current screen.
 */
package popup

import android.content.Context
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.IncognitoService
import api.endpoints.GalbeZaQuotaApi
import app.ads.SecurePreferences
import app.navigation.AppRouter
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.zentevan.AlreadyDisplayedStore
import app.zentevan.SpotifyPromotionLayer
import app.survey.irl.PreferencesIntervalSeenStore
import app.survey.irl.SurveyDateIrlPopUpRule
import appversion.versionCode
import boost.BoostLayer
import boost.BoostLayerState
import common.R
import eligibility.EligibilityChecker
import feedback.layers.FeedbackPopupRule
import feedback.layers.PreferencesFeedbackLayersState
import feedback.layers.PushFeedbackRule
import welvivel.RolloutCommunicationPopup
import incognito.expired.IncognitoExpiredPopupRule
import incognito.expired.PreferencesExpiredLayerState
import incognito.layer.IncognitoLayerEligibility
import incognito.layer.PreferencesIncognitoLayerState
import java.time.Clock
import java.util.Locale
import marketing.layer.MarketingPopupPolicy
import marketing.layer.PreferencesMarketingLayerState
import net.jalvivia.android.api.xl.services.MembersService
import passpromo.PassPromoLayer
import passpromo.PassPromoLayerState
import jalvinix.MandatoryPhotoPopupRule
import photo.PhotoReminderPreferences
import remoteconfig.RemoteConfigProvider
import session.SessionLayer
import specialoffers.ui.PreferencesSpecialOffersState
import specialoffers.ui.SpecialOfferLayer
import mimetia.GalbeZaDisplayStateStore
import mimetia.GalbeZaPopupRule

/**
 * screenTag may be null and is forwarded unchanged to GameModeRule, PushFeedbackRule,
 * SpotifyPromotionLayer and IncognitoLayerEligibility, so each of those receives the null case as
 * is.
 */
class LayerManager(
    private val router: AppRouter,
    private val context: Context,
    private val remoteConfig: RemoteConfigProvider,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val accountService: AccountApi,
    private val incognitoService: IncognitoService,
    private val boostsService: BoostApi,
    private val quotasService: GalbeZaQuotaApi,
    private val clock: Clock,
    private val screenTag: String?
) : PopupRulesSource {

    /**
     * The galbeZa, incognito expired, survey, special offer, incognito settings, marketing and
     * pass promo rules all take this one property. Because it is lazy, all seven get the same
     * instance, and state one rule records here is visible to the others. The preferences lookup
     * is wrapped in a lambda, so it happens when the store invokes it, not here.
     */
    private val popupsGlobalLayer by lazy {
        PopupDisplayState {
            sharedPreferencesFactory.getPreferences(PREFS_GLOBAL_STATE)
        }
    }

    private val galbeZaLayer by lazy {
        GalbeZaPopupRule(
            displayState = GalbeZaDisplayStateStore {
                sharedPreferencesFactory.getPreferences(PREFS_SUPER_MESSAGE_LAYER_STATE)
            },
            quotasService = quotasService,
            eligibilityChecker = eligibilityChecker,
            membersService = membersService,
            popupGlobalState = popupsGlobalLayer,
            clock = clock
        )
    }

    /**
     * Uses PREFS_INCOGNITO_LAYER_STATE, the same preferences name that incognitoSettingsLayer
     * uses, so both rules open one underlying store and renaming the constant moves both together.
     */
    private val incognitoLayer by lazy {
        IncognitoExpiredPopupRule(
            incognitoService = incognitoService,
            membersService = membersService,
            clock = clock,
            state = PreferencesExpiredLayerState {
                sharedPreferencesFactory.getPreferences(PREFS_INCOGNITO_LAYER_STATE)
            },
            popupGlobalState = popupsGlobalLayer
        )
    }

    /**
     * Takes remoteConfig but not popupsGlobalLayer, so this rule has no handle on the shared
     * display state that most other stateful rules here receive.
     */
    private val boostLayer by lazy {
        BoostLayer(
            boostService = boostsService,
            membersService = membersService,
            boostLayerState = BoostLayerState {
                sharedPreferencesFactory.getPreferences(PREFS_BOOST_LAYER_STATE)
            },
            clock = clock,
            remoteConfig = remoteConfig
        )
    }

    private val sessionLayer by lazy { SessionLayer(context, router, accountService) }

    private val profileLayer by lazy { MandatoryPhotoPopupRule(context, router, membersService) }
    /**
     * GameModeRule here and PushFeedbackRule in mediaLayer receive only screenTag, with no
     * services or stored state.
     */
    private val memberLayer by lazy { GameModeRule(screenTag) }
    private val surveyLayer by lazy {
        SurveyDateIrlPopUpRule(
            membersService,
            clock,
            popupsGlobalLayer,
            PreferencesIntervalSeenStore {
                // State goes through SecurePreferences rather than a plain preferences file. The
                // survey, spotify, special offer, photo reminder and onboarding rules are all
                // built this way, each with its own key.
                SecurePreferences.createSecurePreferences(sharedPreferencesFactory, SURVEY_DATE_IRL_STATE_KEY)
            }
        )
    }
    private val mediaLayer by lazy { PushFeedbackRule(screenTag) }
    private val spotifyLayer by lazy {
        SpotifyPromotionLayer(
            screenTag,
            AlreadyDisplayedStore {
                // Only the screen tag and this store are passed, so the rule has no member,
                // account or remote-config input.
                SecurePreferences.createSecurePreferences(sharedPreferencesFactory, SPOTIFY_IN_PROFILE_PREFS_KEY)
            }
        )
    }
    private val specialOfferLayer by lazy {
        SpecialOfferLayer(
            remoteConfig = remoteConfig,
            eligibility = eligibilityChecker,
            membersService = membersService,
            displayState = PreferencesSpecialOffersState {
                SecurePreferences.createSecurePreferences(sharedPreferencesFactory, SHARED_PREFERENCES_KEY)
            },
            globalDisplayState = popupsGlobalLayer,
            clock = clock,
            resources = context.resources,
            locale = Locale.getDefault(),
            applicationName = { context.resources.getString(R.string.app_name) }
        )
    }

    private val incognitoSettingsLayer by lazy {
        IncognitoLayerEligibility(
            eligibilityChecker,
            membersService,
            PreferencesIncognitoLayerState { sharedPreferencesFactory.getPreferences(PREFS_INCOGNITO_LAYER_STATE) },
            screenTag,
            popupsGlobalLayer,
            clock
        )
    }
    private val photoReminderLayer by lazy {
        PhotoReminderPopupRule(
            membersService,
            PhotoReminderPreferences {
                SecurePreferences.createSecurePreferences(sharedPreferencesFactory, REMINDER_STATE_KEY)
            }
        )
    }
    private val updateLayer by lazy {
        UpdateReminderPopupRule(
            remoteConfig,
            ReminderPreferences { sharedPreferencesFactory.getPreferences(PREFS_UPDATE_VERSION_MANAGER) },
            AppVersionProvider(context::versionCode)
        )
    }
    private val feedbackLayer by lazy {
        FeedbackPopupRule(
            remoteConfig,
            PreferencesFeedbackLayersState { sharedPreferencesFactory.getPreferences(PREFS_FEEDBACK_LAYERS_STATE) },
            accountService,
            clock
        )
    }
    private val marketingLayer by lazy {
        MarketingPopupPolicy(
            PreferencesMarketingLayerState { sharedPreferencesFactory.getPreferences(PREFS_MARKETING_LAYERS_STATE) },
            accountService,
            membersService,
            popupsGlobalLayer,
            clock
        )
    }
    private val passPromoLayer by lazy {
        PassPromoLayer(
            remoteConfig,
            eligibilityChecker,
            PassPromoLayerState { sharedPreferencesFactory.getPreferences(PREFS_PASS_PROMO_LAYER_STATE) },
            popupsGlobalLayer,
            clock
        )
    }

    private val onboardingLayer by lazy {
        RolloutCommunicationPopup(
            membersService,
            SharedPreferencesOnboardingState {
                SecurePreferences.createSecurePreferences(sharedPreferencesFactory, ONBOARDING_STATE_KEY)
            }
        )
    }

    /**
     * A new ArrayList is built on every read, but it holds the same lazily created instances each
     * time, and the first read forces construction of all 17 rules. Elements keep insertion order,
     * with sessionLayer first and spotifyLayer last, so reordering these add calls changes the
     * sequence that every consumer of rules sees.
     */
    override val rules: List<PopupRule> get() = ArrayList<PopupRule>().apply {
        add(sessionLayer)
        add(updateLayer)
        add(profileLayer)
        add(memberLayer)
        add(mediaLayer)
        add(surveyLayer)
        add(passPromoLayer)
        add(specialOfferLayer)
        add(feedbackLayer)
        add(marketingLayer)
        add(boostLayer)
        add(galbeZaLayer)
        add(incognitoSettingsLayer)
        add(incognitoLayer)
        add(onboardingLayer)
        add(photoReminderLayer)
        add(spotifyLayer)
    }

    /**
     * These are the names passed to sharedPreferencesFactory.getPreferences or
     * SecurePreferences.createSecurePreferences. Changing a value makes the rule open a different
     * store, and any state already written under the old name is no longer read.
     */
    companion object {
        // region Shared preferences name
        private const val PREFS_GLOBAL_STATE = "prefs_popups_global_state"
        private const val PREFS_INCOGNITO_LAYER_STATE = "incognito_layer_state"
        private const val PREFS_BOOST_LAYER_STATE = "boost_layer_state"
        private const val PREFS_SUPER_MESSAGE_LAYER_STATE = "prefs_super_message_layer_state"
        private const val PREFS_UPDATE_VERSION_MANAGER = "update_version_manager"
        private const val PREFS_FEEDBACK_LAYERS_STATE = "feedback_layers_state"
        private const val PREFS_MARKETING_LAYERS_STATE = "marketing_layers_state"
        private const val PREFS_PASS_PROMO_LAYER_STATE = "prefs_pass_promo_layer_state"
        private const val SPOTIFY_IN_PROFILE_PREFS_KEY = "spotify_in_profile_state"
        private const val REMINDER_STATE_KEY = "photo_reminder_state"
        private const val SHARED_PREFERENCES_KEY = "special_offer_state"
        private const val SURVEY_DATE_IRL_STATE_KEY = "survey_date_irl_state"
        private const val ONBOARDING_STATE_KEY = "onboarding_state"
        // endregion
    }
}
