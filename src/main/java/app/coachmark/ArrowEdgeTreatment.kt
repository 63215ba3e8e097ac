package app.coachmark

import ok.h_2
import ok.r_2

/**
 * Draws a triangular arrow along an edge; width and height scale with length.
 */
class ArrowEdgeTreatment
    constructor(
        private val arrowWidth: Float,
        private val arrowCenter: Float,
        private val isUpward: Boolean,
        private val isMirrored: Boolean = true,
        private val hasTip: Boolean = false,
    ) : h_2() {
        override fun f(
            left: Float,
            offset: Float,
            length: Float,
            shapePath: r_2,
        ) {
            val finalCenter =
                when {
                    // Mirrored uses arrowCenter as is; otherwise it is reflected about offset,
                    // e.g. offset 50 and center 10 gives 90.
                    isMirrored -> arrowCenter
                    else -> offset * 2 - arrowCenter
                }

            // The sign flips the arrow outward or inward for the edge direction.
            val arrowHeight = (if (isUpward) arrowWidth else -arrowWidth) * length

            shapePath.run {
                n(finalCenter - arrowWidth * length, 0F)
                // With a tip the apex becomes a curve 6 units wide instead of a sharp point.
                if (hasTip) {
                    val tipWidth = 6f
                    n(
                        finalCenter - tipWidth,
                        arrowHeight - if (isUpward) length * tipWidth else -length * tipWidth,
                    )
                    p(
                        finalCenter,
                        arrowHeight,
                        finalCenter + tipWidth,
                        arrowHeight -
                            if (isUpward) length * tipWidth else -length * tipWidth,
                    )
                } else {
                    n(finalCenter, arrowHeight)
                }
                n(finalCenter + arrowWidth * length, 0F)
                // Finishes the edge back along the baseline to the left position.
                n(left, 0F)
            }
        }
    }
