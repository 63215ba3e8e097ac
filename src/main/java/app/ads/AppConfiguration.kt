package app.ads

/**
 * The two optional members may be null when unset; isEnabled always has a value.
 */
interface AppConfiguration {

    val optionalFlag: Boolean?
    val optionalValue: String?
    val isEnabled: Boolean
}
