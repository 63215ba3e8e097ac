package shape

import ok.f_2
import ok.r_2

class InnerCornerEdge(
    private val cornerSize: Float,
    private val depth: Float,
    private val edgeStart: Float,
) : f_2() {
    override fun b(shapePath: r_2, angle: Float, innerAngle: Float, size: Float) {
        // With cornerSize 4 and depth 2, edgeEnd is 10, so the second step uses a quarter of that,
        // 2.5.
        val edgeEnd = cornerSize * 2 + depth

        shapePath.q(edgeStart, edgeEnd)
        shapePath.p(edgeStart, edgeEnd / 4, cornerSize, cornerSize)
        shapePath.p(0f, 0f, cornerSize, 0f)
        shapePath.n(edgeStart, 0f)

    }
}
