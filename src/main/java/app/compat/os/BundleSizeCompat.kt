/*
 * Static wrappers over Bundle.putSize and putSizeF, marked as needing API 21 and kept out of line
 * by DoNotInline; each forwards its arguments as given.
 */
package app.compat.os

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * API 21 helpers for [Bundle.putSize] and [Bundle.putSizeF].
 */
@RequiresApi(21)
internal object BundleSizeCompat {
    @DoNotInline
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        // A null size is forwarded as is.
        bundle.putSize(key, value)
    }

    @DoNotInline
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        // Same forwarding as putSize, for float sizes.
        bundle.putSizeF(key, value)
    }
}
