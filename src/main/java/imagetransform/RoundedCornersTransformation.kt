/*
 * Draws a bitmap, scaled and centred, into a new bitmap whose visible area is a rectangle with a
 * separate radius for each corner. computeTargetSize first picks the output dimensions from the
 * requested size. transform then clears a canvas of that size, uses a matrix-positioned
 * BitmapShader to paint the source, and fills a rounded-rect path with it, leaving pixels outside
 * the corners transparent. cacheKey, equals and hashCode are all derived from the same four radii,
 * so two instances with equal radii compare equal and share a key.
 */
package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.createBitmap
import kotlin.math.roundToInt

class RoundedCornersTransformation constructor(
    private val topLeftRadius: Float = 0f,
    private val topRightRadius: Float = 0f,
    private val bottomLeftRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f
) : ImageTransformation {

    /**
     * Gives all four corners the same radius; init still rejects a negative value.
     */
    constructor(radius: Float) : this(
        topLeftRadius = radius,
        topRightRadius = radius,
        bottomLeftRadius = radius,
        bottomRightRadius = radius
    )

    /**
     * Radius 0 is allowed and gives a square corner.
     */
    init {
        require(
            topLeftRadius >= 0
                    && topRightRadius >= 0
                    && bottomLeftRadius >= 0
                    && bottomRightRadius >= 0
        ) { "All radii must be >= 0." }
    }

    /**
     * The key embeds the fully qualified class name and the four radii in constructor order, for
     * example "...RoundedCornersTransformation-8.0,8.0,0.0,0.0" for two rounded top corners.
     */
    override val cacheKey =
        "${RoundedCornersTransformation::class.java.name}-" +
                "$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override suspend fun transform(
        original: Bitmap, size: cf.i_2
    ): Bitmap {
        // FILTER_BITMAP_FLAG smooths the source pixels when the shader scales them, and
        // ANTI_ALIAS_FLAG smooths the curved edges of the path.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (actualWidth, actualHeight) = computeTargetSize(original, size)
        val output = createBitmap(
            actualWidth,
            actualHeight,
            gf.a_2.d(original)
        )

        val canvas = Canvas(output)
        // Clearing to transparent ensures that the area outside the rounded path, which drawPath
        // never touches, stays fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // The returned value is used as one uniform factor for both axes, so the aspect ratio of
        // the source is kept.
        val scale = qe.f_2.c(
            original.width,
            original.height,
            actualWidth,
            actualHeight,
            cf.h_2.FILL
        ).toFloat()

        // Centres the scaled source in the output. For example, a 200-wide source at scale 0.6 is
        // 120 wide, so in a 100-wide output dx = (100 - 120) / 2 = -10, which crops 10 pixels from
        // each side.
        val dx = (actualWidth - original.width * scale) / 2
        val dy = (actualHeight - original.height * scale) / 2
        matrix.setTranslate(dx, dy)
        // preScale runs before the translation set above, so pixels are scaled first and then
        // shifted by dx and dy in output units.
        matrix.preScale(scale, scale)

        // CLAMP repeats edge pixels wherever the path covers area outside the scaled source.
        paint.shader = BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }

        // addRoundRect reads x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Each corner gets equal x and y values, so every corner is a circular arc.
        val corners = FloatArray(8)
        corners[0] = topLeftRadius
        corners[1] = topLeftRadius
        corners[2] = topRightRadius
        corners[3] = topRightRadius
        corners[4] = bottomRightRadius
        corners[5] = bottomRightRadius
        corners[6] = bottomLeftRadius
        corners[7] = bottomLeftRadius

        val bounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(bounds, corners, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Computes the desired width and height of the output bitmap.
     */
    private fun computeTargetSize(input: Bitmap, size: cf.i_2): Pair<Int, Int> {

        // When this check on size passes, the source dimensions are returned unchanged and no
        // scaling factor is computed.
        if (cf.b_2.f(size)) {
            return input.width to input.height
        }

        val (width, height) = size.a to size.b
        // When both dimensions are of this type, their values are used as is, even if that changes
        // the source's aspect ratio.
        if (width is cf.c_2.a_2 && height is cf.c_2.a_2) {
            return width.a to height.a
        }
        // A dimension not of that type is passed as Int.MIN_VALUE, so only the fixed dimension
        // drives the factor returned here.
        val scale = qe.f_2.c(
            input.width,
            input.height,
            if (width is cf.c_2.a_2) width.a else Int.MIN_VALUE,
            if (height is cf.c_2.a_2) height.a else Int.MIN_VALUE,
            cf.h_2.FILL
        )

        // Both sides use the same factor and are rounded. For example, a 400x200 input with a
        // returned factor of 0.25 gives 100x50.
        return (input.width * scale).roundToInt() to (input.height * scale).roundToInt()
    }

    @Suppress("RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false

        // Only the four radii are compared, matching the fields used by hashCode and cacheKey.
        if (topLeftRadius != other.topLeftRadius) return false
        if (topRightRadius != other.topRightRadius) return false
        if (bottomLeftRadius != other.bottomLeftRadius) return false
        if (bottomRightRadius != other.bottomRightRadius) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the radii in the same order as equals with the usual multiply-by-31 step, so
        // equal instances give equal hashes.
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }
}
