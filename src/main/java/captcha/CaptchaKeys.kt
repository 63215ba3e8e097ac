/*
 * Key strings for captcha settings: CAPTCHA_PREF_NAME names the remote config namespace, and the
 * other constants are string keys read inside it.
 */
package captcha

object CaptchaKeys {
    const val CAPTCHA_REGFORM_KEY: String = "CAPTCHA_PREF_KEY_CAPTCHA_REGFORM"
    const val CAPTCHA_LOGIN_KEY: String = "CAPTCHA_PREF_KEY_CAPTCHA_LOGIN"

    const val PASSWORD_RECOVERY_PUBLIC_KEY: String = "password_recovery_publickey"

    const val CAPTCHA_PREF_NAME: String = "captcha"
}
