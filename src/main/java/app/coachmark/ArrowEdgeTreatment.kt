/*
 * Shapes one edge of a Material shape as a straight line with a triangular arrow, optionally with
 * a rounded tip, sticking out of it. Under Material's EdgeTreatment contract, the three numbers
 * passed in are the edge's length, its center and the interpolation factor, in that order. So the
 * arrow grows with interpolation, and the path ends at the full edge length.
 */
package app.coachmark

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class ArrowEdgeTreatment
    constructor(
        private val arrowWidth: Float,
        private val arrowCenter: Float,
        private val isUpward: Boolean,
        private val isMirrored: Boolean = true,
        private val hasTip: Boolean = false,
    ) : EdgeTreatment() {
        override fun getEdgePath(
            left: Float,
            offset: Float,
            length: Float,
            shapePath: ShapePath,
        ) {
            // When not mirrored, the center is reflected about the edge's middle. For example,
            // middle 100 and arrowCenter 20 give 180.
            val finalCenter =
                when {
                    isMirrored -> arrowCenter
                    else -> offset * 2 - arrowCenter
                }

            // The sign picks the side of the edge. With arrowWidth 12 and interpolation 1, the
            // apex sits at +12 when upward and -12 otherwise.
            val arrowHeight = (if (isUpward) arrowWidth else -arrowWidth) * length

            shapePath.run {
                lineTo(finalCenter - arrowWidth * length, 0F)
                // The tip replaces the sharp apex. The path stops 6 px either side of the center,
                // pulled back toward the base, and joins those points with a curve whose control
                // point is the apex.
                if (hasTip) {
                    val tipWidth = 6f
                    lineTo(
                        finalCenter - tipWidth,
                        arrowHeight - if (isUpward) length * tipWidth else -length * tipWidth,
                    )
                    quadToPoint(
                        finalCenter,
                        arrowHeight,
                        finalCenter + tipWidth,
                        arrowHeight -
                            if (isUpward) length * tipWidth else -length * tipWidth,
                    )
                } else {
                    lineTo(finalCenter, arrowHeight)
                }
                lineTo(finalCenter + arrowWidth * length, 0F)
                // Finishes along the baseline to the edge's full length.
                lineTo(left, 0F)
            }
        }
    }
