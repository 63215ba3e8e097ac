/*
 * Supplies named SharedPreferences, with a lookup variant that may return null.
 */
package app.prefs

import android.content.SharedPreferences

interface SharedPreferencesProvider {

    fun getPreferences(name: String): SharedPreferences

    fun getPreferencesOrNull(name: String): SharedPreferences?

}
