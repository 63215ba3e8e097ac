/*
 * Image view that erases a circle or a rounded rectangle from its drawn content and can report
 * taps inside that shape. The shape and its geometry come from XML attributes at inflation or from
 * either setCutInfo overload, which switches cutType and overwrites the matching fields. onDraw
 * and onTouchEvent both read those fields, so the drawn cut and the tappable area follow the same
 * type.
 */
package net.jalvivia.android.design

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.imageview.ShapeableImageView
import design.R

/**
 * CutShapeableImageView allows to remove part of shape by clearing
 * part through Canva's PorterDuff Mode
 */
@Suppress("unused", "LeakingThis")
class CutShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    enum class CutType {
        CIRCLE, RECT;

        companion object {
            /**
             * Returns null for an out-of-range value: 1 gives RECT but 5 gives null, in which case
             * init keeps CIRCLE.
             */
            fun findByOrdinal(value: Int) = values().find { it.ordinal == value }
        }
    }

    private var cutType: CutType = CutType.CIRCLE
    var onCutClickListener: (() -> Unit)? = null

    //X-center, Y-center, Radius of cut
    private var circleCenterX = 0f
    private var circleCenterY = 0f
    private var circleRadius = 0f

    private var rectLeft = 0f
    private var rectRight = 0f
    private var rectTop = 0f
    private var rectBottom = 0f
    private var cornerRadius = 0f

    fun setCutInfo(xC: Float, yC: Float, radius: Float) {
        cutType = CutType.CIRCLE
        circleCenterX = xC
        circleCenterY = yC
        circleRadius = radius
    }

    fun setCutInfo(left: Float, right: Float, top: Float, bottom: Float, cornerRadius: Float = 0f) {
        cutType = CutType.RECT
        this.rectLeft = left
        this.rectRight = right
        this.rectTop = top
        this.rectBottom = bottom
        this.cornerRadius = cornerRadius
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR mode sets the pixels under whatever this paint draws to transparent, so the
        // paint's colour does not matter.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CutShapeableImageView, 0, 0)) {
            CutType.findByOrdinal(getInt(R.styleable.CutShapeableImageView_cutType, 0))?.let { cutType = it }

            // Only the fields of the chosen type are read; the other type's fields stay at 0 until
            // a setCutInfo call.
            when (cutType) {
                CutType.CIRCLE -> {
                    circleCenterX = getDimension(R.styleable.CutShapeableImageView_cutCircleCenter, circleCenterX)
                    circleCenterY = getDimension(R.styleable.CutShapeableImageView_cutCircleCenter, circleCenterY)
                    circleRadius = getDimension(R.styleable.CutShapeableImageView_cutCircleRadius, circleRadius)
                }
                CutType.RECT -> {
                    rectLeft = getDimension(R.styleable.CutShapeableImageView_cutRectLeft, rectLeft)
                    rectRight = getDimension(R.styleable.CutShapeableImageView_cutRectRight, rectRight)
                    rectTop = getDimension(R.styleable.CutShapeableImageView_cutRectTop, rectTop)
                    rectBottom = getDimension(R.styleable.CutShapeableImageView_cutRectBottom, rectBottom)
                    cornerRadius = getDimension(R.styleable.CutShapeableImageView_cutRectCornerRadius, cornerRadius)
                }
            }

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first so that the cut shape can clear part of it.
        super.onDraw(canvas)
        if (cutType == CutType.CIRCLE) {
            if (circleRadius > 0) {
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint)
            }
        } else {
            // The rectangle is drawn with no size check; with its default bounds of 0 it covers no
            // area.
            canvas.drawRoundRect(
                rectLeft, rectTop, rectRight, rectBottom,
                cornerRadius, cornerRadius, paint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no listener set, every event returns false and the view does not consume touches.
        onCutClickListener
            ?.let {
                if (cutType == CutType.RECT &&
                    (event.x in rectLeft..rectRight && event.y in rectTop..rectBottom)
                ) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) it.invoke()
                    return true
                }
                // The circle test uses the circle's bounding square: with center (50, 50) and
                // radius 10, a touch at (58, 58) counts even though it lies outside the circle.
                if (cutType == CutType.CIRCLE &&
                    event.x in (circleCenterX - circleRadius..circleCenterX + circleRadius) &&
                    event.y in (circleCenterY - circleRadius..circleCenterY + circleRadius)
                ) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) it.invoke()
                    return true
                }
            }
        return false
    }
}
