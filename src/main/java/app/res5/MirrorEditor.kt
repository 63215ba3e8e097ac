/*
 * Sends every edit to two SharedPreferences editors, so both receive the same puts, removes and
 * clears. Each change method forwards to the source editor first, then to the destination, and
 * returns this wrapper, so chained calls keep writing to both. Nothing is stored until apply or
 * commit runs, and each of those flushes both editors.
 */
package app.res5

import android.content.SharedPreferences

class MirrorEditor(
    private val sourceEditor: SharedPreferences.Editor,
    private val destinationEditor: SharedPreferences.Editor
) : SharedPreferences.Editor {

    override fun apply() {
        sourceEditor.apply()
        destinationEditor.apply()
    }

    /**
     * Under the Editor contract, clear takes effect before any puts made on the same editor once
     * it is applied or committed, and this holds on both sides.
     */
    override fun clear(): SharedPreferences.Editor {
        sourceEditor.clear()
        destinationEditor.clear()
        return this
    }

    override fun commit(): Boolean {
        // The destination commits first and its Boolean result is dropped. The value returned to
        // callers reports only the outcome of the source commit.
        destinationEditor.commit()
        return sourceEditor.commit()
    }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        sourceEditor.putBoolean(key, value)
        destinationEditor.putBoolean(key, value)
        return this
    }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
        sourceEditor.putFloat(key, value)
        destinationEditor.putFloat(key, value)
        return this
    }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
        sourceEditor.putInt(key, value)
        destinationEditor.putInt(key, value)
        return this
    }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        sourceEditor.putLong(key, value)
        destinationEditor.putLong(key, value)
        return this
    }

    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        sourceEditor.putString(key, value)
        destinationEditor.putString(key, value)
        return this
    }

    override fun putStringSet(key: String?, values: Set<String?>?): SharedPreferences.Editor {
        sourceEditor.putStringSet(key, values)
        destinationEditor.putStringSet(key, values)
        return this
    }

    override fun remove(key: String?): SharedPreferences.Editor {
        sourceEditor.remove(key)
        destinationEditor.remove(key)
        return this
    }
}
