/*
 * Forwards directly to Bundle.putBinder, with DoNotInline keeping the call inside this API 18
 * class.
 */
package app.compat.os

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * API 18 helper for [Bundle.putBinder].
 */
@RequiresApi(18)
internal object BundleBinderCompat {
    @DoNotInline
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        // A null binder is passed through unchanged.
        bundle.putBinder(key, binder)
    }
}
