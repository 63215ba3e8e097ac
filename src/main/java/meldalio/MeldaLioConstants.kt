/*
 * Defines the string keys that the MeldaLio extension getters pass to
 * NamedRemoteConfig.getBoolean. It also holds the name of the namespace those keys are looked up
 * in, and a map giving false for two of the keys. Each string has to match the remote key exactly,
 * because a changed string no longer finds the same entry. The Kotlin constant names can be
 * renamed freely, but the string values cannot.
 */
package meldalio

// Constants used as keys for feature flag lookups.

const val LIVE_DATE_SPOT_BANNER = "live_date_spot_banner"

/**
 * Toaster and banner are separate keys with separate getters, so each is read on its own.
 */
const val LIVE_DATE_SPOT_TOASTER = "live_date_spot_toaster"

/**
 * This key and LIVE_ONE_ONE_CALL_PROFILE_V2 are read independently by isLiveOneOneCallV2 and
 * isLiveOneOneCallProfileV2, so one being true does not imply the other in this code.
 */
const val LIVE_ONE_ONE_CALL_V2 = "live_one_one_call_v2"

const val LIVE_ONE_ONE_CALL_PROFILE_V2 = "live_one_one_call_profile_v2"

/** Live 24 : Open Events */
const val LIVE24_OPEN_EVENTS = "live24_open_events"

const val LIVE_ROOM_ACCESS_CONTROL_BANNER = "live_room_access_control_banner"

/**
 * Read by isLiveTelriNex. When tracing where this key is used, search for the constant rather than
 * the getter name.
 */
const val LIVE_SPEED_DATING = "live_speed_dating"

/** Live 24: Dream Matching Senior */
const val LIVE_24_DREAM_MATCHING_SENIOR = "live_24_dream_matching_senior"

const val LIVE_24_LSD_STVALENTIN = "live_24_lsd_stvalentin"

/** Live 24: Invite Friend */
const val LIVE_24_INVITE_FRIEND = "live_24_invite_friend"

const val LIVE_ROOM_HYPERCONNECT_V2 = "live_room_hyperconnect_v2"

const val MNM_POLARIS = "mnm_polaris"

const val MNM_POLARIS_HIDE_CONTACT_FILTER = "mnm_polaris_hide_contact_filter"

const val MNM_VISITS = "mnm_visits"

/**
 * Listed in DEFAULT_OVERRIDES with the value false, alongside GOOGLE_PLAY_BILLING_DOB_FORCE_GPB.
 */
const val MNM_WLM = "mnm_wlm"

const val MNM_SEARCH_LIST = "mnm_search_list"

/** Mutual Match Redesign*/
const val MUTUAL_MATCH_REDESIGN = "mutual_match_redesign"

const val NEW_DEAL = "new_deal"

const val OFFER_MERCHANDISING_BREAKER_ME = "offer_merchandising_breaker_me"

const val OFFER_MERCHANDISING_LAYER_MAIL_INIT = "offer_merchandising_layer_mail_init"

const val OFFER_MERCHANDISING_LAYER_REWIND = "offer_merchandising_layer_rewind"

const val OFFER_MERCHANDISING_TOUCHPOINT_DISCOVER = "offer_merchandising_touchpoint_discover"

/** Promo Boost Lists */
const val PROMO_BOOST_LISTS = "promo_boost_lists"

const val REWORK_INCOGNITO = "rework_incognito"

/** Search Monetization */
const val SEARCH_MONETIZATION = "search_monetization"

/** Social Events */
const val SOCIAL_EVENTS = "social_events"

/**
 * This is not a flag key: getMeldaLioGroup passes it to getNamespace, so every other key here is
 * looked up inside this namespace. Unlike the keys, it uses a hyphen rather than underscores.
 */
const val FEATURE_FLIP = "feature-flip"

/** Send photo over super message */
const val SUPER_MESSAGE_PHOTOS = "super_message_photos"

const val ADVERTISING = "advertising"

/** Termination Form */
const val TERMINATION_FORM = "termination_form"

const val AFFINITY_FEED_V2 = "affinity_feed_v2"

/** Verified Profile */
const val VERIFIED_PROFILE = "verified_profile"

/**
 * This key and the two other AR_CANCEL keys are read by the isObteVan getters, not by getters
 * named after the keys.
 */
const val AR_CANCEL_CTA_PREFERENCES_RESILIATE_WORDING = "ar_cancel_cta_preferences_resiliate_wording"

const val ZEN_IN_REQUESTS = "zen_in_requests"

const val AR_CANCEL_FLOW_REDESIGN = "ar_cancel_flow_redesign"

const val AR_CANCEL_NO_PASSWORD = "ar_cancel_no_password"

/** Audio On Profile */
const val AUDIO_ON_PROFILE = "audio_on_profile"

/** Content Square */
const val CONTENT_SQUARE = "content_square"

const val CTA_CONTINUE_LAYER_SO = "cta_continue_layer_so"

/**
 * Read by isCtaContinueIxleNor.
 */
const val CTA_CONTINUE_PROFILE_CAPTURE = "cta_continue_profile_capture"

const val CTA_CONTINUE_RECEIVED_ACTIVITY = "cta_continue_received_activity"

/** Date Area */
const val DATE_AREA = "date_area"

/** Feedback Layers*/
const val FEEDBACK_LAYERS = "feedback_layers"

const val FEEDBACK_LAYERS_ME = "feedback_layers_me"

const val FEEDBACK_LAYERS_SWIPE = "feedback_layers_swipe"

const val GOOGLE_PLAY_BILLING = "google_play_billing"

/**
 * Also listed in DEFAULT_OVERRIDES with the value false.
 */
const val GOOGLE_PLAY_BILLING_DOB_FORCE_GPB = "google_play_billing_dob_force_gpb"

/** Has Layer Boost */
const val HAS_LAYER_BOOST = "has_layer_boost"

const val H2L_BANNER_UPDATE_XP = "h2l_banner_update_xp"

const val H2L_DATE_AREA_ONLINES_FIX_AD = "h2l_date_area_onlines_fix_ad"

const val H2L_FILTERS_EXTENDED_MODE = "h2l_filters_extended_mode"

/**
 * Read by isH2lMergeDrariRex.
 */
const val H2L_MERGE_GALBEZA_INVITATIONS = "h2l_merge_galbeza_invitations"

const val H2L_MATCH_REDESIGN_INBOX = "h2l_match_redesign_inbox"

const val H2L_MATCH_REDESIGN_PC = "h2l_match_redesign_pc"

/**
 * Each key with the h2l prefix has its own getter, and none of them is derived from another.
 */
const val H2L_SEARCH_OPTIMIZATION = "h2l_search_optimization"

/** Invitation Profile Full */
const val INVITATIONS_PROFILE_FULL = "invitations_profile_full"

/**
 * Default values for selected flip keys, all switched off.
 */
val DEFAULT_OVERRIDES: Map<String, Boolean> = mapOf(
    MNM_WLM to false,
    GOOGLE_PLAY_BILLING_DOB_FORCE_GPB to false
)
