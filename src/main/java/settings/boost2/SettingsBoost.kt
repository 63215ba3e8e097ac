/*
 * Wrapper whose null boosts value makes the loader show no boost.
 */
package settings.boost2

data class SettingsBoost(
    var boosts: Boosts? = null
)
