/*
 * Extension accessors that fetch the legals namespace from a RemoteConfigProvider and read its
 * terms, sensitive data and partners strings, keyed by SectionKeys.
 */
package legal

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.getLegalsSection(): NamedRemoteConfig = getNamespace(SectionKeys.LEGALS)
fun NamedRemoteConfig.getTermsValue(): String? = getString(SectionKeys.TERMS)
fun NamedRemoteConfig.getSensitiveDataValue(): String? = getString(SectionKeys.SENSITIVE_DATA)
fun NamedRemoteConfig.getPartnersValue(): String? = getString(SectionKeys.PARTNERS)
