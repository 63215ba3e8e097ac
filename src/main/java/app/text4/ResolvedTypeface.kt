package app.text4

import android.graphics.Typeface
import androidx.compose.runtime.State

class ResolvedTypeface(
    resolveResult: State<*>,
    val parent: ResolvedTypeface? = null,
) {

    val result: State<Any> = resolveResult as State<Any>

    /**
     * Captured once at construction; isResolved compares against it by identity.
     */
    val value: Any = result.value

    /**
     * Throws ClassCastException unless the captured value is a Typeface.
     */
    val typeface: Typeface
        get() = value as Typeface

    // True once the underlying state moved away from the captured value, or the parent did.
    val isResolved: Boolean
        get() = result.value !== value ||
                parent?.isResolved == true
}
