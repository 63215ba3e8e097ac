/*
 * Extension properties that read typed values out of a remote configuration namespace, each by its
 * key from ConfigurationKeys. internalConfiguration picks the namespace named by the internal key
 * from a RemoteConfigProvider, and the other properties read from any NamedRemoteConfig, so
 * callers chain them as provider.internalConfiguration.urlScheme. Each getter asks the config
 * again on every access, because none of them caches a value.
 */
package app.configuration

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/* Remote Configuration */

val RemoteConfigProvider.internalConfiguration
    get() = getNamespace(ConfigurationKeys.internalKey)

val NamedRemoteConfig.urlScheme
    get() = getString(ConfigurationKeys.urlScheme)

val NamedRemoteConfig.environmentName
    get() = getString(ConfigurationKeys.environmentName)

val NamedRemoteConfig.authXlAuthorities
    get() = getString(ConfigurationKeys.authXlAuthorities)

val NamedRemoteConfig.apiXlAuthorities
    get() = getString(ConfigurationKeys.apiXlAuthorities)

val NamedRemoteConfig.payXlAuthorities
    get() = getString(ConfigurationKeys.payXlAuthorities)

/**
 * The port is read as a string, not an int, so callers must parse it themselves.
 */
val NamedRemoteConfig.authXlPort
    get() = getString(ConfigurationKeys.authXlPort)

val NamedRemoteConfig.apiXlPort
    get() = getString(ConfigurationKeys.apiXlPort)

/**
 * This is one of only two numeric reads here: getInt for the frequency and getLong for the fetch
 * time below.
 */
val NamedRemoteConfig.configurationFrequency
    get() = getInt(ConfigurationKeys.configurationFrequency)

/**
 * The property name enc, the constant name encryption and the stored key "enc" differ, so search
 * by the key string when tracing where it is set.
 */
val NamedRemoteConfig.enc
    get() = getString(ConfigurationKeys.encryption)

val NamedRemoteConfig.laraEnv
    get() = getString(ConfigurationKeys.laraEnv)

val NamedRemoteConfig.lastConfigurationFetch
    get() = getLong(ConfigurationKeys.lastConfigurationFetch)

/**
 * The debug and logger flags come through getBoolean, unlike the string-valued authorities and
 * schemes above.
 */
val NamedRemoteConfig.debugAdvertising
    get() = getBoolean(ConfigurationKeys.debugAdvertising)

val NamedRemoteConfig.debugExperimental
    get() = getBoolean(ConfigurationKeys.debugExperimental)

val NamedRemoteConfig.debugUseUntrustedCertificates
    get() = getBoolean(ConfigurationKeys.debugUseUntrustedCertificates)

val NamedRemoteConfig.debugWebview
    get() = getBoolean(ConfigurationKeys.debugWebview)

val NamedRemoteConfig.logger
    get() = getBoolean(ConfigurationKeys.logger)

val NamedRemoteConfig.webSocketScheme
    get() = getString(ConfigurationKeys.webSocketScheme)

val NamedRemoteConfig.webSocketAuthorities
    get() = getString(ConfigurationKeys.webSocketAuthorities)
