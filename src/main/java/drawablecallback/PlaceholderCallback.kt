/*
 * Main-thread hooks for placeholder start, clear and error drawables. Each method has an empty
 * default body, so implementers override only what they need.
 */
package drawablecallback

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface PlaceholderCallback {

    @MainThread
    fun onPlaceholderStart(drawable: Drawable) {}

    @MainThread
    fun onPlaceholderClear(drawable: Drawable?) {}

    @MainThread
    fun onErrorPlaceholder(drawable: Drawable?) {}

}
