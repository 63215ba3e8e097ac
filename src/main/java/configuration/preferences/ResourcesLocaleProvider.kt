/*
 * Copies the resource configuration's locale list into a plain List on each call, keeping its
 * order.
 */
package configuration.preferences

import android.content.res.Resources
import java.util.Locale

class ResourcesLocaleProvider(
    private val resources: Resources
) : LocaleProvider {

    override fun get(): List<Locale> {
        val locales = resources.configuration.locales
        val list = ArrayList<Locale>()
        // The configuration's locale list is not a Kotlin List, so its items are copied by index.
        for (i in 0 until locales.size()) {
            list.add(locales[i])
        }
        return list
    }

}
