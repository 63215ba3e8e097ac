/*
 * Draws a corner as a curved notch: two quadratic curves from (edgeStart, edgeEnd) through
 * (cornerSize, cornerSize) to (cornerSize, 0), then a line back to edgeStart.
 */
package shape

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class InnerCornerEdge(
    private val cornerSize: Float,
    private val depth: Float,
    private val edgeStart: Float,
) : CornerTreatment() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, innerAngle: Float, size: Float) {
        // For example, cornerSize 10 and depth 4 give edgeEnd 24, so the first control point is at
        // y 6.
        val edgeEnd = cornerSize * 2 + depth

        shapePath.reset(edgeStart, edgeEnd)
        shapePath.quadToPoint(edgeStart, edgeEnd / 4, cornerSize, cornerSize)
        shapePath.quadToPoint(0f, 0f, cornerSize, 0f)
        shapePath.lineTo(edgeStart, 0f)

    }
}
