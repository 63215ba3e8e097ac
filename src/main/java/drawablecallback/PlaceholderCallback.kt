package drawablecallback

import android.graphics.drawable.Drawable
import l0.l0_2

/**
 * Every method has an empty default, so implementers override only what they need.
 */
interface PlaceholderCallback {

    @l0_2
    fun onPlaceholderStart(drawable: Drawable) {}

    @l0_2
    fun onPlaceholderClear(drawable: Drawable?) {}

    @l0_2
    fun onErrorPlaceholder(drawable: Drawable?) {}

}
