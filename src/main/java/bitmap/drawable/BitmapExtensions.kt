/*
 * Wraps a Bitmap as a BitmapDrawable tied to the given Resources.
 */
package bitmap.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(resources:Resources):BitmapDrawable {
    return BitmapDrawable(resources, this)
}
