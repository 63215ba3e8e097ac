/*
 * Draws a corner as an arc whose bounds span twice the corner size and are shifted down by radius,
 * sweeping from 180 degrees.
 */
package shape

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class CutCornerEdge(private val radius: Float) : CornerTreatment() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, innerAngle: Float, size: Float) {
        shapePath.reset(0f, size * 2)
        shapePath.addArc(0f,
            0f + radius,
            size*2.0f,
            size*2.0f + radius,
            180f, angle)
    }
}
