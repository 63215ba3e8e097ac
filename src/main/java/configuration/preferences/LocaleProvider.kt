/*
 * Supplies an ordered list of locales; ResourcesLocaleProvider fills it from the resource
 * configuration.
 */
package configuration.preferences

import java.util.Locale

fun interface LocaleProvider {

    fun get(): List<Locale>

}
