/*
 * Static wrappers over PersistableBundle.putBoolean and putBooleanArray, marked as needing API 22
 * and kept out of line by DoNotInline.
 */
package app.compat.os

import android.os.PersistableBundle
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * API 22 helpers for storing boolean values in a [PersistableBundle].
 */
@RequiresApi(22)
internal object PersistableBundleCompat {
    @DoNotInline
    @JvmStatic
    fun putBoolean(persistableBundle: PersistableBundle, key: String?, value: Boolean) {
        persistableBundle.putBoolean(key, value)
    }

    @DoNotInline
    @JvmStatic
    fun putBooleanArray(
        persistableBundle: PersistableBundle,
        key: String?,
        value: BooleanArray
    ) {
        // The array is handed to the bundle as given.
        persistableBundle.putBooleanArray(key, value)
    }
}
