package shape

import ok.f_2
import ok.r_2

class CutCornerEdge(private val radius: Float) : f_2() {
    override fun b(shapePath: r_2, angle: Float, innerAngle: Float, size: Float) {
        // The path starts at twice the given size, and the arc spans from 180 degrees by the given
        // angle.
        shapePath.q(0f, size * 2)
        shapePath.a(0f,
            0f + radius,
            size*2.0f,
            size*2.0f + radius,
            180f, angle)
    }
}
