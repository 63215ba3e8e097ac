/*
 * Extension functions that read captcha settings: getCaptchaPrefs opens the captcha namespace from
 * RemoteConfigProvider, then each of the other three reads one nullable string from that namespace
 * using a key from CaptchaKeys.
 */
package captcha

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

fun RemoteConfigProvider.getCaptchaPrefs(): NamedRemoteConfig = getNamespace(CaptchaKeys.CAPTCHA_PREF_NAME)

fun NamedRemoteConfig.getCaptchaLoginKey(): String? = getString(CaptchaKeys.CAPTCHA_LOGIN_KEY)

fun NamedRemoteConfig.getPasswordRecoveryPublicKey(): String? = getString(CaptchaKeys.PASSWORD_RECOVERY_PUBLIC_KEY)

fun NamedRemoteConfig.getCaptchaRegformKey(): String? = getString(CaptchaKeys.CAPTCHA_REGFORM_KEY)
