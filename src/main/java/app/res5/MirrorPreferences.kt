/*
 * Acts as a SharedPreferences whose reads come from the source store, while each typed getter also
 * writes the value it returned into the destination store. Edits go through a MirrorEditor built
 * from fresh editors of both stores, so writes reach both. contains, getAll and listener
 * registration use only the source store.
 */
package app.res5

import android.content.SharedPreferences

class MirrorPreferences(
    private val sourcePrefs: SharedPreferences,
    private val destinationPrefs: SharedPreferences
) : SharedPreferences {

    override fun contains(key: String?): Boolean {
        return sourcePrefs.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return MirrorEditor(
            sourcePrefs.edit(), destinationPrefs.edit()
        )
    }

    override fun getAll(): MutableMap<String, *> {
        return sourcePrefs.all
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // Each typed getter copies the value it read into the destination with an asynchronous
        // apply. A missing key copies the default: getInt("k", 5) on an empty source writes 5 to
        // the destination and returns 5.
        val value = sourcePrefs.getBoolean(key, defValue)
        destinationPrefs.edit().putBoolean(key, value).apply()
        return value
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val value = sourcePrefs.getFloat(key, defValue)
        destinationPrefs.edit().putFloat(key, value).apply()
        return value
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val value = sourcePrefs.getInt(key, defValue)
        destinationPrefs.edit().putInt(key, value).apply()
        return value
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val value = sourcePrefs.getLong(key, defValue)
        destinationPrefs.edit().putLong(key, value).apply()
        return value
    }

    override fun getString(key: String?, defValue: String?): String? {
        // When the key is missing and the default is null, null is passed to putString. Under the
        // Editor contract a null value removes the key from the destination.
        val value = sourcePrefs.getString(key, defValue)
        destinationPrefs.edit().putString(key, value).apply()
        return value
    }

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String?>?
    ): MutableSet<String?>? {
        val value = sourcePrefs.getStringSet(key, defValues)
        destinationPrefs.edit().putStringSet(key, value).apply()
        return value
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // Listeners hear only about changes to the source store. The destination writes made by
        // the getters never reach them.
        return sourcePrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        return sourcePrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
