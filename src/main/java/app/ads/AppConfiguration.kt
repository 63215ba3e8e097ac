package app.ads

/**
 * The two optional members may be null when unset; isDebuggable always has a value.
 */
interface AppConfiguration {

    val adConsent: Boolean?
    val appVersion: String?
    val isDebuggable: Boolean
}
