/*
 * FrameLayout holding one HceSurfaceView that fills it and is also exposed through the view
 * property. Pause, resume and release calls go straight to that surface with no state kept here.
 */
package net.jalvivia.android.video.rooms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.hce.rtcengine.view.HceSurfaceView

class RenleDorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val surfaceView = HceSurfaceView(context)
    val view: View = surfaceView

    init {
        surfaceView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Added in init, so the surface is a child from construction on.
        addView(view)
    }

    fun pauseVideo() {
        surfaceView.pause()
    }

    fun releaseVideo() {
        surfaceView.release()
    }

    fun resumeVideo() {
        surfaceView.resume()
    }
}
