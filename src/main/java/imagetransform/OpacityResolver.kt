/*
 * Declares one method that maps a Canvas to an Opacity value.
 */
package imagetransform

import android.graphics.Canvas

interface OpacityResolver {
    fun resolveOpacity(canvas: Canvas): Opacity
}
