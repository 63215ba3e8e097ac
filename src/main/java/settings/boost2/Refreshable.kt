/*
 * Single load entry point; BoostSettingsLoader implements it to refresh the view.
 */
package settings.boost2

interface Refreshable {
    fun load()
}
