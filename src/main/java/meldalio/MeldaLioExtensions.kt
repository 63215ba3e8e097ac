/*
 * Gives each feature key a one-line getter on NamedRemoteConfig, and gives RemoteConfigProvider a
 * way to reach the namespace that holds the keys. Callers first obtain the group with
 * getMeldaLioGroup and then call the is getters on it. Each getter forwards one constant from
 * MeldaLioConstants to getBoolean and returns the nullable result unchanged. No getter supplies a
 * default or reads DEFAULT_OVERRIDES, so handling null is left to the caller.
 */
package meldalio

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * The nullable return keeps an unset key distinct from an explicit false. A caller that needs a
 * plain Boolean must choose its own fallback, for example isLiveDateSpotBanner() ?: false.
 */
fun NamedRemoteConfig.isLiveDateSpotBanner(): Boolean? =
    getBoolean(LIVE_DATE_SPOT_BANNER)

fun NamedRemoteConfig.isLiveDateSpotToaster(): Boolean? =
    getBoolean(LIVE_DATE_SPOT_TOASTER)

fun NamedRemoteConfig.isLive24DreamMatchingSenior(): Boolean? =
    getBoolean(LIVE_24_DREAM_MATCHING_SENIOR)

fun NamedRemoteConfig.isLive24InviteFriend(): Boolean? =
    getBoolean(LIVE_24_INVITE_FRIEND)

fun NamedRemoteConfig.isLiveOneOneCallProfileV2(): Boolean? =
    getBoolean(LIVE_ONE_ONE_CALL_PROFILE_V2)

fun NamedRemoteConfig.isLiveOneOneCallV2(): Boolean? =
    getBoolean(LIVE_ONE_ONE_CALL_V2)

fun NamedRemoteConfig.isLive24OpenEvents(): Boolean? =
    getBoolean(LIVE24_OPEN_EVENTS)

fun NamedRemoteConfig.isLiveRoomAccessControlBanner(): Boolean? =
    getBoolean(LIVE_ROOM_ACCESS_CONTROL_BANNER)

fun NamedRemoteConfig.isLiveRoomHyperconnectV2(): Boolean? =
    getBoolean(LIVE_ROOM_HYPERCONNECT_V2)

/**
 * Reads LIVE_SPEED_DATING. The getter name does not follow the key, so renaming either side needs
 * care.
 */
fun NamedRemoteConfig.isLiveTelriNex(): Boolean? =
    getBoolean(LIVE_SPEED_DATING)

fun NamedRemoteConfig.isLive24LsdStvalentin(): Boolean? =
    getBoolean(LIVE_24_LSD_STVALENTIN)

fun NamedRemoteConfig.isMnmPolaris(): Boolean? =
    getBoolean(MNM_POLARIS)

fun NamedRemoteConfig.isMnmPolarisHideContactFilter(): Boolean? =
    getBoolean(MNM_POLARIS_HIDE_CONTACT_FILTER)

fun NamedRemoteConfig.isMnmSearchList(): Boolean? =
    getBoolean(MNM_SEARCH_LIST)

fun NamedRemoteConfig.isMnmVisits(): Boolean? =
    getBoolean(MNM_VISITS)

/**
 * MNM_WLM is mapped to false in DEFAULT_OVERRIDES, but this getter does not consult that map and
 * passes getBoolean's result straight through.
 */
fun NamedRemoteConfig.isMnmWlm(): Boolean? =
    getBoolean(MNM_WLM)

/**
 * Reads MUTUAL_MATCH_REDESIGN.
 */
fun NamedRemoteConfig.isBelleVoRedesign(): Boolean? =
    getBoolean(MUTUAL_MATCH_REDESIGN)

fun NamedRemoteConfig.isNewDeal(): Boolean? =
    getBoolean(NEW_DEAL)

fun NamedRemoteConfig.isOfferMerchandisingBreakerMe(): Boolean? =
    getBoolean(OFFER_MERCHANDISING_BREAKER_ME)

fun NamedRemoteConfig.isOfferMerchandisingLayerMailInit(): Boolean? =
    getBoolean(OFFER_MERCHANDISING_LAYER_MAIL_INIT)

fun NamedRemoteConfig.isOfferMerchandisingLayerRewind(): Boolean? =
    getBoolean(OFFER_MERCHANDISING_LAYER_REWIND)

fun NamedRemoteConfig.isOfferMerchandisingTouchpointDiscover(): Boolean? =
    getBoolean(OFFER_MERCHANDISING_TOUCHPOINT_DISCOVER)

fun NamedRemoteConfig.isReworkIncognito(): Boolean? =
    getBoolean(REWORK_INCOGNITO)

fun NamedRemoteConfig.isSearchMonetization(): Boolean? =
    getBoolean(SEARCH_MONETIZATION)

/**
 * Reads SOCIAL_EVENTS.
 */
fun NamedRemoteConfig.isZalviZa(): Boolean? =
    getBoolean(SOCIAL_EVENTS)

/**
 * Reads SUPER_MESSAGE_PHOTOS.
 */
fun NamedRemoteConfig.isGalbeZaPhotos(): Boolean? =
    getBoolean(SUPER_MESSAGE_PHOTOS)

fun NamedRemoteConfig.isAdvertising(): Boolean? =
    getBoolean(ADVERTISING)

fun NamedRemoteConfig.isTerminationForm(): Boolean? =
    getBoolean(TERMINATION_FORM)

fun NamedRemoteConfig.isAffinityFeedV2(): Boolean? =
    getBoolean(AFFINITY_FEED_V2)

/**
 * Reads VERIFIED_PROFILE.
 */
fun NamedRemoteConfig.isBrameDor(): Boolean? =
    getBoolean(VERIFIED_PROFILE)

/**
 * This getter and the two other isObteVan getters read the AR_CANCEL keys.
 */
fun NamedRemoteConfig.isObteVanCtaPreferencesResiliateWording(): Boolean? =
    getBoolean(AR_CANCEL_CTA_PREFERENCES_RESILIATE_WORDING)

fun NamedRemoteConfig.isZenInRequests(): Boolean? =
    getBoolean(ZEN_IN_REQUESTS)

fun NamedRemoteConfig.isObteVanFlowRedesign(): Boolean? =
    getBoolean(AR_CANCEL_FLOW_REDESIGN)

fun NamedRemoteConfig.isObteVanNoPassword(): Boolean? =
    getBoolean(AR_CANCEL_NO_PASSWORD)

fun NamedRemoteConfig.isAudioOnProfile(): Boolean? =
    getBoolean(AUDIO_ON_PROFILE)

/**
 * Reads CONTENT_SQUARE.
 */
fun NamedRemoteConfig.isSolraRen(): Boolean? =
    getBoolean(CONTENT_SQUARE)

fun NamedRemoteConfig.isCtaContinueLayerSo(): Boolean? =
    getBoolean(CTA_CONTINUE_LAYER_SO)

/**
 * Reads CTA_CONTINUE_PROFILE_CAPTURE.
 */
fun NamedRemoteConfig.isCtaContinueIxleNor(): Boolean? =
    getBoolean(CTA_CONTINUE_PROFILE_CAPTURE)

fun NamedRemoteConfig.isCtaContinueReceivedActivity(): Boolean? =
    getBoolean(CTA_CONTINUE_RECEIVED_ACTIVITY)

fun NamedRemoteConfig.isDateArea(): Boolean? =
    getBoolean(DATE_AREA)

/**
 * This sits among the flag getters but is the entry point: it resolves the FEATURE_FLIP namespace
 * that the is getters are then called on. Calling them on another namespace looks the same key
 * names up in a different place.
 */
fun RemoteConfigProvider.getMeldaLioGroup(): NamedRemoteConfig =
    getNamespace(FEATURE_FLIP)

fun NamedRemoteConfig.isFeedbackLayers(): Boolean? =
    getBoolean(FEEDBACK_LAYERS)

fun NamedRemoteConfig.isFeedbackLayersMe(): Boolean? =
    getBoolean(FEEDBACK_LAYERS_ME)

fun NamedRemoteConfig.isFeedbackLayersSwipe(): Boolean? =
    getBoolean(FEEDBACK_LAYERS_SWIPE)

fun NamedRemoteConfig.isGooglePlayBilling(): Boolean? =
    getBoolean(GOOGLE_PLAY_BILLING)

/**
 * Same as isMnmWlm: DEFAULT_OVERRIDES lists this key with false, yet this getter returns
 * getBoolean's result unchanged.
 */
fun NamedRemoteConfig.isGooglePlayBillingDobForceGpb(): Boolean? =
    getBoolean(GOOGLE_PLAY_BILLING_DOB_FORCE_GPB)

fun NamedRemoteConfig.isH2lBannerUpdateXp(): Boolean? =
    getBoolean(H2L_BANNER_UPDATE_XP)

fun NamedRemoteConfig.isH2lDateAreaOnlinesFixAd(): Boolean? =
    getBoolean(H2L_DATE_AREA_ONLINES_FIX_AD)

fun NamedRemoteConfig.isH2lFiltersExtendedMode(): Boolean? =
    getBoolean(H2L_FILTERS_EXTENDED_MODE)

fun NamedRemoteConfig.isH2lMatchRedesignInbox(): Boolean? =
    getBoolean(H2L_MATCH_REDESIGN_INBOX)

fun NamedRemoteConfig.isH2lMatchRedesignPc(): Boolean? =
    getBoolean(H2L_MATCH_REDESIGN_PC)

/**
 * Reads H2L_MERGE_GALBEZA_INVITATIONS.
 */
fun NamedRemoteConfig.isH2lMergeDrariRex(): Boolean? =
    getBoolean(H2L_MERGE_GALBEZA_INVITATIONS)

fun NamedRemoteConfig.isH2lSearchOptimization(): Boolean? =
    getBoolean(H2L_SEARCH_OPTIMIZATION)

fun NamedRemoteConfig.isHasLayerBoost(): Boolean? =
    getBoolean(HAS_LAYER_BOOST)

/**
 * Every key here follows the same pattern of one constant in MeldaLioConstants and one getter that
 * forwards it to getBoolean.
 */
fun NamedRemoteConfig.isInvitationsProfileFull(): Boolean? =
    getBoolean(INVITATIONS_PROFILE_FULL)
