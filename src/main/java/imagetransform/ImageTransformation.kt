/*
 * Declares a suspending Bitmap-to-Bitmap transform paired with a string cacheKey.
 */
package imagetransform

import android.graphics.Bitmap

interface ImageTransformation {
    val cacheKey: String
    suspend fun transform(input: Bitmap, size: cf.i_2): Bitmap
}
