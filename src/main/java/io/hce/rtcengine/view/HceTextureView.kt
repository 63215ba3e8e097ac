/*
 * Hosts a TextureViewRenderer inflated from a layout and forwards the HceView contract to it:
 * scaling, clearing, pause, resume, init and release. The renderer is looked up by id on every
 * call. Sizing runs in two steps. onMeasure measures the renderer against the parent's size and
 * stores the result in innerWidth and innerHeight, then onLayout places the renderer at that size,
 * centered on one axis. updateLayoutRequired links these steps and setScaleType, so a new inner
 * size or scale type is applied on the next layout pass even when this view's own bounds stay the
 * same.
 */
package io.hce.rtcengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import logging.Logger
import org.webrtc.EglBase
import org.webrtc.RendererBase
import org.webrtc.RendererCommon
import org.webrtc.TextureViewRenderer
import org.webrtc.VideoSink
import rtcengine.R
import threading.ThreadUtils

class HceTextureView : HceView {

    companion object {
        private const val TAG = "HceTextureView"
    }

    /**
     * Renderer size from the last onMeasure; onLayout uses it as the inner view's size.
     */
    private var innerWidth = 0
    private var innerHeight = 0
    /**
     * Set when the scale type or the measured inner size changes, and cleared by onLayout; it lets
     * onLayout reposition the renderer even when changed is false.
     */
    private var updateLayoutRequired = false

    private var scaleType: ScaleType = ScaleType.ASPECT_FILL

    /**
     * Must run on the main thread. An unchanged scale type does nothing; otherwise the renderer
     * gets the new type and the next layout pass re-places it.
     */
    override fun setScaleType(scaleType: ScaleType) {
        ThreadUtils.assertMainThread()
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType
            val innerView = findViewById<TextureViewRenderer>(R.id.innerView)
            innerView.setScalingType(scaleType.toWebRTCScalingType())
            updateLayoutRequired = true
        }
    }

    constructor(
        context: Context
    ) : super(context = context) {
        View.inflate(context, R.layout.hce_texture_view, this)
        initInnerView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context = context, attributeSet = attrs) {
        View.inflate(context, R.layout.hce_texture_view, this)
        initInnerView()
    }

    /**
     * Applies the default ASPECT_FILL to the renderer right after inflation, because setScaleType
     * skips a value equal to the current one.
     */
    private fun initInnerView() {
        getRenderer().setScalingType(scaleType.toWebRTCScalingType())
    }

    private fun ScaleType.toWebRTCScalingType(): RendererCommon.ScalingType {
        return when (this) {
            ScaleType.ASPECT_FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
            ScaleType.ASPECT_FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
        }
    }

    override fun clearImage() {
        val innerView = findViewById<TextureViewRenderer>(R.id.innerView)
        innerView.clearImage()
    }

    override fun getRenderer(): RendererBase {
        return findViewById<TextureViewRenderer>(R.id.innerView)
    }

    override fun getSink(): VideoSink {
        return findViewById<TextureViewRenderer>(R.id.innerView)
    }

    /**
     * Returns early in the layout editor; otherwise the renderer is initialized with the given EGL
     * context on the main thread.
     */
    override fun init(eglBaseContext: EglBase.Context) {
        if (isInEditMode) {
            return
        }
        ThreadUtils.runOnMainThread {
            findViewById<TextureViewRenderer>(R.id.innerView)
                .init(eglBaseContext, null)
        }
    }

    /**
     * Runs only when the bounds changed or a relayout was flagged. Horizontal centering wins: a
     * 1080-wide view holding an 800-wide renderer gives startX 140 and startY 0. Vertical
     * centering is used only when the width does not exceed the renderer's.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || updateLayoutRequired) {
            val width = right - left
            val height = bottom - top
            var startX = 0
            var startY = 0
            if (width > this.innerWidth) {
                startX = (width - this.innerWidth) / 2
            } else if (height > this.innerHeight) {
                startY = (height - this.innerHeight) / 2
            }
            val innerView = findViewById<TextureViewRenderer>(R.id.innerView)
            innerView.layout(
                startX,
                startY,
                startX + this.innerWidth,
                startY + this.innerHeight
            )
            updateLayoutRequired = false
        }
    }

    /**
     * Measures the inner view within this view's bounds
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Inner content width and height is measured using parent width and height.
        val width = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.AT_MOST
        )
        val height = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.AT_MOST
        )

        // Fit inner view to the parent bounds
        val innerView = findViewById<TextureViewRenderer>(R.id.innerView)
        // The renderer gets AT_MOST limits of the incoming sizes, for example 1080 by 1920, so it
        // may choose a smaller size but never a larger one.
        innerView.measure(width, height)
        // Store the height width of fitted inner view to layout inner view properly
        if (this.innerWidth != innerView.measuredWidth ||
            this.innerHeight != innerView.measuredHeight
        ) {
            // A change in inner size must reach onLayout even when this view's own bounds stay the
            // same.
            updateLayoutRequired = true
        }
        this.innerWidth = innerView.measuredWidth
        this.innerHeight = innerView.measuredHeight

        Logger.debug(
            "onMeasure " +
                "width: ${MeasureSpec.getSize(widthMeasureSpec)} " +
                "height: ${MeasureSpec.getSize(heightMeasureSpec)} " +
                "inner Width: $innerWidth height: $innerHeight"
        )
        // Takes the raw spec sizes whatever their mode, so under AT_MOST or UNSPECIFIED this view
        // still claims the full given size.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun pause() {
        findViewById<TextureViewRenderer>(R.id.innerView).pauseVideo()
    }

    /**
     * Clears the event consumer through super first; the renderer release is then posted to the
     * main thread unless running in the layout editor.
     */
    override fun release() {
        super.release()
        if (isInEditMode) {
            return
        }
        ThreadUtils.runOnMainThread {
            findViewById<TextureViewRenderer>(R.id.innerView).release()
        }
    }

    override fun resume() {
        findViewById<TextureViewRenderer>(R.id.innerView).disableFpsReduction()
    }

    /**
     * The inner renderer gets the same visibility before this container does.
     */
    override fun setVisibility(visibility: Int) {
        val innerView = findViewById<TextureViewRenderer>(R.id.innerView)
        innerView.visibility = visibility
        super.setVisibility(visibility)
    }
}
