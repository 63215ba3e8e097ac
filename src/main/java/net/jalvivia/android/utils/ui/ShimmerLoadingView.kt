package net.jalvivia.android.utils.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * Loading placeholder: a band of shaderColors sweeps from left to right over a background of the
 * first colour, again and again while the view is attached.
 */
open class ShimmerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var shaderColors: IntArray = intArrayOf(0xFFEEEEEE.toInt(), 0xFFF5F5F5.toInt(), 0xFFEEEEEE.toInt())
        set(value) {
            field = value
            updateShader()
        }

    val shaderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Position of the band as a fraction of the width; it starts and ends outside the view.
     */
    private var offset = -1f

    private val animator = ValueAnimator.ofFloat(-1f, 1f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            offset = it.animatedValue as Float
            updateShader()
            invalidate()
        }
    }

    private fun updateShader() {
        if (width == 0) return
        val start = offset * width
        shaderPaint.shader = LinearGradient(
            start, 0f, start + width, 0f,
            shaderColors, null, Shader.TileMode.CLAMP
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(shaderColors.first())
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shaderPaint)
    }
}
