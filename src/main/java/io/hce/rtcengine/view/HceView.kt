/*
 * Abstract ViewGroup base for video views. Subclasses supply the renderer and the sink, while this
 * class keeps the mirror mode and an optional consumer of renderer events. ENABLED and DISABLED
 * are applied straight to the renderer, but AUTO is only reported to the consumer, which then
 * decides.
 */
package io.hce.rtcengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import java.util.function.Consumer
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer as RendererBase
import org.webrtc.VideoSink
import app.rtc.view.RendererEvent

abstract class HceView : ViewGroup {

    enum class ScaleType {
        ASPECT_FIT,
        ASPECT_FILL
    }

    enum class MirrorMode {
        ENABLED,
        DISABLED,
        AUTO
    }

    /**
     * The AUTO initializer sets the backing field without running the setter, so nothing is
     * reported until setRendererEventConsumer reassigns the property.
     */
    var mirrorMode: MirrorMode = MirrorMode.AUTO
        set(value) {
            field = value
            when (value) {
                MirrorMode.DISABLED -> {
                    setMirror(false)
                }
                MirrorMode.ENABLED -> {
                    setMirror(true)
                }
                MirrorMode.AUTO -> {
                    // With no consumer set, for example after release, AUTO is stored but nothing
                    // is emitted.
                    hceViewEventConsumer?.accept(
                        RendererEvent.SET_MIRROR_MODE_AUTO(this)
                    )
                }
            }
        }

    private var hceViewEventConsumer: Consumer<RendererEvent>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    abstract fun setScaleType(scaleType: ScaleType)

    internal abstract fun clearImage()

    internal abstract fun getRenderer(): RendererBase

    internal abstract fun getSink(): VideoSink

    internal abstract fun init(eglBaseContext: EglBase.Context)

    abstract fun pause()

    abstract fun resume()

    open fun release() {
        hceViewEventConsumer = null
    }

    internal fun setMirror(mirror: Boolean) {
        getRenderer().setMirror(mirror)
    }

    /**
     * Reassigning the property reruns the setter. A pending AUTO then reaches the new consumer,
     * and ENABLED or DISABLED is applied to the renderer again.
     */
    internal fun setRendererEventConsumer(consumer: Consumer<RendererEvent>) {
        hceViewEventConsumer = consumer
        //force mirror mode setter
        this.mirrorMode = mirrorMode
    }
}
