/*
 * Draws a speech-bubble card whose outline comes from a custom Material shape model. The bottom
 * edge carries a tail, the top edge a curved arc, and three corners are rounded by the theme's
 * default corner radius. The same model is applied to the inflated inner card and to this view, so
 * both follow one outline.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import app.binding3.SuperHeaderInvitationBubbleBinding
import design.R

class SuperHeaderInvitationBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val radius = context.resources.getDimension(R.dimen.default_corner_radius)
    private val binding = SuperHeaderInvitationBubbleBinding.inflate(LayoutInflater.from(context), this)

    // Component 1: the pointer of the speech bubble.
    inner class TailEdge : EdgeTreatment() {
        // Sizes follow the corner radius. With a 16 px radius the tail is 32 px wide and 8 px
        // high, drawn from the start of the edge whatever its length.
        val tailWidth = radius * 2f
        val tailHeight = radius / 2f
        override fun getEdgePath(
            length: Float, edgeOffset: Float,
            interpolation: Float, shapePath: ShapePath
        ) {
            // The path starts at the tail's base height and rises to the tip at the origin. The
            // quadratic curve then brings it back down to the base, one tail width along.
            shapePath.reset(0f, tailHeight)
            shapePath.lineTo(0f, 0f)
            shapePath.quadToPoint(
                tailWidth / 2f, tailHeight, tailWidth, tailHeight
            )
        }
    }

    // Component 2: the other side of the rectangle is half-rounded.
    inner class ArcEdge : EdgeTreatment() {
        val halfRadius = radius / 2f
        override fun getEdgePath(
            length: Float, edgeOffset: Float, interpolation: Float, shapePath: ShapePath
        ) {
            // The arc's bounding box spans from halfRadius to halfRadius plus twice edgeOffset
            // horizontally, and from 0 to twice edgeOffset vertically. It starts at 180 degrees,
            // the box's leftmost point.
            shapePath.reset(halfRadius, edgeOffset)
            shapePath.addArc(
                0f + halfRadius, 0f,
                2 * edgeOffset + halfRadius, 2 * edgeOffset, 180f, length
            )
        }
    }

    init {
        val builder = ShapeAppearanceModel.Builder().apply {
            setBottomEdge(TailEdge())
            setTopLeftCornerSize(radius)
            setTopRightCornerSize(radius)
            setTopEdge(ArcEdge())
            setBottomRightCornerSize(radius)
        }
        val model = builder.build()
        binding.card.shapeAppearanceModel = model
        shapeAppearanceModel = model
    }
}
