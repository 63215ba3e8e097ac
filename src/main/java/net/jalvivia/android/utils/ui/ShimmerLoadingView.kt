package net.jalvivia.android.utils.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import design.R

/**
 * Loading placeholder: a flat placeholder colour with a light band sweeping across it from left to
 * right, over and over, while the view is attached and visible.
 */
open class ShimmerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val placeholderColor = ContextCompat.getColor(context, R.color.placeholder_background)

    /**
     * The band's colours, from its leading edge to its trailing edge; set them before the view is
     * laid out.
     */
    protected var shaderColors: IntArray = intArrayOf(
        placeholderColor,
        ContextCompat.getColor(context, R.color.f5),
        placeholderColor
    )

    protected val shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundPaint = Paint().apply { color = placeholderColor }
    private val shaderMatrix = Matrix()
    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SWEEP_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            moveBand()
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The band is one view wide and starts just off the left edge.
        shaderPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, shaderColors, null, Shader.TileMode.CLAMP)
        moveBand()
    }

    private fun moveBand() {
        shaderMatrix.setTranslate((progress * 2 - 1) * width, 0f)
        shaderPaint.shader?.setLocalMatrix(shaderMatrix)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shaderPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    /** Sweeps only while it can be seen, so hidden placeholders cost nothing. */
    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }

    private companion object {
        const val SWEEP_DURATION_MS = 1200L
    }
}
