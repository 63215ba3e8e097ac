/*
 * Gives typed access to link strings held in remote config. getLink picks the namespace named by
 * LinkKeys.LINK, and each NamedRemoteConfig extension reads one string entry by its LinkKeys
 * constant. Callers call getLink first and then a getter. Each getter returns whatever getString
 * yields as String?, so callers must handle null.
 */
package app.calvalix

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * This is the only entry point from the provider. The getters below extend any NamedRemoteConfig,
 * so on another namespace they read that namespace's entries instead.
 */
fun RemoteConfigProvider.getLink(): NamedRemoteConfig =
    getNamespace(LinkKeys.LINK)

fun NamedRemoteConfig.getAdvice(): String? =
    getString(LinkKeys.ADVICE)

fun NamedRemoteConfig.getCommunityGuidelines(): String? =
    getString(LinkKeys.COMMUNITY_GUIDELINES)

fun NamedRemoteConfig.getCookies(): String? =
    getString(LinkKeys.COOKIES)

fun NamedRemoteConfig.getH2lXpUpdateFeedback(): String? =
    getString(LinkKeys.H2L_XP_UPDATE_FEEDBACK)

fun NamedRemoteConfig.getLegalGeo(): String? =
    getString(LinkKeys.LEGAL_GEO)

fun NamedRemoteConfig.getPartnerPrivacy(): String? =
    getString(LinkKeys.PARTNER_PRIVACY)

fun NamedRemoteConfig.getPartnerships(): String? =
    getString(LinkKeys.PARTNERSHIPS)

fun NamedRemoteConfig.getPrivacy(): String? =
    getString(LinkKeys.PRIVACY)

fun NamedRemoteConfig.getProof(): String? =
    getString(LinkKeys.PROOF)

fun NamedRemoteConfig.getRoomDisclaimer(): String? =
    getString(LinkKeys.ROOM_DISCLAIMER)

fun NamedRemoteConfig.getSafetyCenter(): String? =
    getString(LinkKeys.SAFETY_CENTER)

fun NamedRemoteConfig.getSafetyMonitoring(): String? =
    getString(LinkKeys.SAFETY_MONITORING)

fun NamedRemoteConfig.getSafetyTips(): String? =
    getString(LinkKeys.SAFETY_TIPS)

fun NamedRemoteConfig.getSafetyCenterCyberHarassment(): String? =
    getString(LinkKeys.SAFETY_CENTER_CYBER_HARASSMENT)

/**
 * Reads the SHARING_LIQUIDITY key; the function name and the key name differ.
 */
fun NamedRemoteConfig.getZenneZa(): String? =
    getString(LinkKeys.SHARING_LIQUIDITY)

fun NamedRemoteConfig.getTerms(): String? =
    getString(LinkKeys.TERMS)

/**
 * Reads the VERIFIED_PROFILE key; the function name and the key name differ.
 */
fun NamedRemoteConfig.getBrameDor(): String? =
    getString(LinkKeys.VERIFIED_PROFILE)

fun NamedRemoteConfig.getVisibility(): String? =
    getString(LinkKeys.VISIBILITY)

fun NamedRemoteConfig.getTerminationForm(): String? =
    getString(LinkKeys.TERMINATION_FORM)

fun NamedRemoteConfig.getReportIllegalContent(): String? =
    getString(LinkKeys.REPORT_ILLEGAL_CONTENT)
