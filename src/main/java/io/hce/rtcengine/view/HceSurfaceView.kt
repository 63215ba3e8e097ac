/*
 * Hosts a WebRTC SurfaceViewRenderer inflated from a layout and centers it inside this view.
 * onMeasure lets the renderer size itself within the parent's bounds and records that size.
 * onLayout then offsets the renderer to center it, but only when the bounds, the recorded size or
 * the scale type changed. Renderer setup and release run on the main thread and are skipped in the
 * layout editor, while pause and resume toggle WebRTC frame-rate reduction on the renderer.
 */
package io.hce.rtcengine.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.MainThread
import logging.Logger
import app.chat.CallEngineExecutors as MainThreadExecutor
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer as RendererBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import rs.R

class HceSurfaceView : HceView {
    /**
     * Set by onMeasure when the renderer's measured size changes and by setScaleType; cleared once
     * onLayout has repositioned the renderer.
     */
    private var updateLayoutRequired: Boolean = false
    /**
     * The renderer's last measured size, zero until the first onMeasure; onLayout uses it as the
     * child's bounds.
     */
    private var innerWidth = 0
    private var innerHeight = 0
    /**
     * This is still ASPECT_FILL when initInnerView runs from a constructor, because property
     * initializers run before the constructor body.
     */
    private var scaleType = ScaleType.ASPECT_FILL

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.hce_surface_view, this)
        initInnerView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.hce_surface_view, this)
        initInnerView()
    }

    private fun initInnerView() {
        val rendererScalingType = when (scaleType) {
            ScaleType.ASPECT_FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
            ScaleType.ASPECT_FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
        }
        getRenderer().setScalingType(rendererScalingType)
    }

    override fun clearImage() {
        findViewById<SurfaceViewRenderer>(R.id.innerView).clearImage()
    }

    override fun getRenderer(): RendererBase =
        findViewById<SurfaceViewRenderer>(R.id.innerView)

    override fun getSink(): VideoSink =
        findViewById<SurfaceViewRenderer>(R.id.innerView)

    override fun init(eglBaseContext: EglBase.Context) {
        // Skipped in edit mode (layout preview); otherwise the renderer is initialised on the main
        // thread with no renderer-events callback.
        if (!isInEditMode) {
            MainThreadExecutor.runOnMainThread {
                findViewById<SurfaceViewRenderer>(R.id.innerView)
                    .init(eglBaseContext, null)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var topLeftX = 0
        var topLeftY = 0
        // Only one offset is applied, because the when takes the first matching branch. For
        // example, with a 1080x1920 parent and a 1080x608 renderer, the width is not larger but
        // the height is, so topLeftY = (1920-608)/2 = 656.
        if (changed || updateLayoutRequired) {
            val parentWidth = right - left
            val parentHeight = bottom - top
            when {
                parentWidth > innerWidth -> {
                    //Parent width is bigger than content. So there will be extra width on left/right
                    topLeftX = (parentWidth - innerWidth) / 2
                }
                parentHeight > innerHeight -> {
                    //Parent height is bigger than content. So there will be extra height on top/bottom
                    topLeftY = (parentHeight - innerHeight) / 2
                }
            }

            findViewById<SurfaceViewRenderer>(R.id.innerView).layout(
                topLeftX,
                topLeftY,
                topLeftX + innerWidth,
                topLeftY + innerHeight
            )
            updateLayoutRequired = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The renderer may take up to the parent's size on each axis but no more, while this view
        // always claims the full spec sizes.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)

        findViewById<SurfaceViewRenderer>(R.id.innerView)
            .measure(childWidthMeasureSpec, childHeightMeasureSpec)
        val innerView = findViewById<SurfaceViewRenderer>(R.id.innerView)
        if (innerWidth != innerView.measuredWidth || innerHeight != innerView.measuredHeight) {
            updateLayoutRequired = true
        }

        innerWidth = innerView.measuredWidth
        innerHeight = innerView.measuredHeight

        Logger.debug(
            "onMeasure " +
                    "width: ${MeasureSpec.getSize(widthMeasureSpec)} " +
                    "height: ${MeasureSpec.getSize(heightMeasureSpec)} " +
                    "inner Width: $innerWidth " +
                    "height: $innerHeight"
        )

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun pause() {
        // WebRTC pauseVideo stops frames by reducing the frame rate to zero; resume lifts that
        // limit through disableFpsReduction.
        findViewById<SurfaceViewRenderer>(R.id.innerView).pauseVideo()
    }

    override fun release() {
        // The base class is released first, then the renderer itself is released on the main
        // thread, outside edit mode.
        super.release()
        if (!isInEditMode) {
            MainThreadExecutor.runOnMainThread {
                findViewById<SurfaceViewRenderer>(R.id.innerView).release()
            }
        }
    }

    override fun resume() {
        findViewById<SurfaceViewRenderer>(R.id.innerView).disableFpsReduction()
    }

    @MainThread
    override fun setScaleType(scaleType: ScaleType) {
        MainThreadExecutor.assertMainThread()
        // Does nothing when the type is unchanged; otherwise the flag makes the next onLayout
        // reposition the renderer even if the bounds stay the same.
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType
            val rendererScalingType = when (scaleType) {
                ScaleType.ASPECT_FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
                ScaleType.ASPECT_FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
            }
            findViewById<SurfaceViewRenderer>(R.id.innerView)
                .setScalingType(rendererScalingType)
            updateLayoutRequired = true
        }
    }

    override fun setVisibility(visibility: Int) {
        // The inner renderer is given the same visibility before the container's own is set.
        findViewById<SurfaceViewRenderer>(R.id.innerView).visibility = visibility
        super.setVisibility(visibility)
    }
}
