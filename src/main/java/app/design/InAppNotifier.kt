/*
 * Shows a content view in a PopupWindow near the top of a parent ViewGroup, with optional
 * auto-dismiss and horizontal swipe-to-dismiss. Builder inflates the layout, runs the caller's
 * setup callback with the notifier as receiver, then creates the popup with a gesture detector as
 * its touch interceptor; build hands back that same notifier. show only displays something after
 * inflateContent has created the popup. Drags move the popup sideways at the stored offsetY, a
 * long fast fling animates it away and dismisses it, and any other fling springs it back.
 */
package app.design

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.abs
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import net.jalvivia.android.R

class InAppNotifier private constructor(private val parent: ViewGroup) {
    /**
     * Vertical position computed in show; drag and fling updates reuse it so the popup only ever
     * moves sideways.
     */
    private var offsetY: Int = 0
    /**
     * Null means no auto-dismiss is scheduled.
     */
    private var delayMillis: Long? = null
    /**
     * Assigned by Builder.inflateContent; dismiss clears it, so a later show on the same notifier
     * displays nothing.
     */
    private var popup: PopupWindow? = null

    fun show() {
        // The timer starts when show is called, not when the popup appears; dismiss uses safe
        // calls, so it does nothing if the popup is already gone.
        delayMillis?.let { parent.postDelayed(::dismiss, it) }
        // Sizing runs in a posted block so it reads the parent's measuredWidth after the current
        // message rather than during the caller's setup.
        parent.post {
            val context = parent.context
            val sideMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.in_app_popup_side_margin)
            val topOffset: Int = context.resources.getDimensionPixelOffset(R.dimen.in_app_popup_top_offset)
            // Spans the parent minus one margin per side, e.g. a 1080 px parent with 32 px margins
            // gives 1016 px.
            val width: Int = parent.measuredWidth - (sideMargin * 2)

            // Places the popup below the status bar, e.g. a 16 px top offset plus a 63 px status
            // bar gives 79 px.
            @Suppress("SpellCheckingInspection")
            offsetY =
                    topOffset + parent.rootWindowInsets.let {
                        // top inset of the status bars (inset type 1)
                        WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(WindowInsetsCompat.Type.statusBars()).top
                    }
            popup?.width = width
            // With TOP or CENTER_HORIZONTAL gravity, x = 0 is the centred position and y is
            // measured from the top.
            popup?.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, offsetY)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        // Clearing the reference makes repeated calls, including the delayed one, no-ops.
        popup = null
    }

    class Builder(private val parent: ViewGroup) {
        private val notifier = InAppNotifier(parent)
        /**
         * Lazy and reads contentView, so it must first be read after inflateContent; before that
         * it falls back to 1.0.
         */
        private val density by lazy { contentView?.resources?.displayMetrics?.density ?: 1.0f }
        /**
         * Thresholds scale with density: at 3.0 a dismissing fling needs more than 600 px/s and
         * more than 270 px of travel.
         */
        private val flingVelocity by lazy { 200.0f * density }
        private val dismissDistance by lazy { 90.0f * density }
        private var contentView: View? = null

        @SuppressLint("ClickableViewAccessibility")
        fun inflateContent(
            layoutRes: Int,
            onViewCreated: InAppNotifier.(view: View) -> Unit
        ): Builder = apply {

            val context: Context = parent.context
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(layoutRes, parent, false)
            contentView = view
            // The callback runs before notifier.popup is assigned, so it sees a null popup.
            notifier.onViewCreated(view)

            fun swipeDismissListener(popup: PopupWindow) =
                    object : GestureDetector.OnGestureListener {
                        val popupWindow: PopupWindow = popup

                        // Returning false leaves the down event unconsumed, so taps still reach
                        // the content.
                        override fun onDown(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onScroll(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                        ): Boolean {
                            // Uses total travel since the down event, not the per-event delta, so
                            // the popup follows the finger; e.g. down at 300, now at 420 gives x =
                            // 120.
                            val positionX = e2.rawX.toInt() - e1.rawX.toInt()
                            popupWindow.update(
                                    positionX,
                                    notifier.offsetY,
                                    popupWindow.width,
                                    popupWindow.height
                            )

                            return true
                        }

                        override fun onFling(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            // Flings arriving after the popup is gone are reported as unhandled.
                            if (popupWindow.isShowing) {

                                val offsetXProperty: FloatPropertyCompat<PopupWindow> =
                                        object : FloatPropertyCompat<PopupWindow>("popup window x") {
                                            // Starts from the drag offset so the animation
                                            // continues from where the finger released the popup.
                                            private var offsetX: Float = e2.rawX - e1.rawX

                                            override fun getValue(o: PopupWindow): Float {
                                                return offsetX
                                            }

                                            override fun setValue(pw: PopupWindow, value: Float) {
                                                offsetX = value
                                                val positionX = offsetX.toInt()
                                                // Animation frames can arrive after a dismiss;
                                                // updating only while showing skips them.
                                                if (popupWindow.isShowing) {
                                                    popupWindow.update(
                                                            positionX,
                                                            notifier.offsetY,
                                                            pw.width,
                                                            pw.height
                                                    )
                                                }
                                            }
                                        }

                                // Both limits must be exceeded: at density 3, a 300 px swipe at
                                // 500 px/s springs back because 500 is not above 600.
                                if ((abs((e1.rawX - e2.rawX).toDouble()) > dismissDistance
                                                && abs(velocityX.toDouble()) > flingVelocity)
                                ) {
                                    FlingAnimation(popupWindow, offsetXProperty).apply {
                                        setStartVelocity(velocityX)
                                        // Bounds of 1.1 times the width let the popup slide fully
                                        // out of view; the end listener dismisses it when the
                                        // fling stops, whether at a bound or through friction.
                                        setMinValue((-popupWindow.width).toFloat() * 1.1f)
                                        setMaxValue(popupWindow.width.toFloat() * 1.1f)
                                        setMinimumVisibleChange(density * 10.0f)
                                        setFriction(0.1f)
                                        addEndListener { _, _, _, _ ->
                                            if (popupWindow.isShowing) {
                                                popupWindow.dismiss()
                                            }
                                        }

                                        start()
                                    }
                                } else {
                                    // springs the popup back to its resting position
                                    SpringAnimation(popupWindow, offsetXProperty).apply {
                                        setStartVelocity(velocityX)
                                        setMinValue(((-popupWindow.width).toFloat()) * 1.1f)
                                        setMaxValue((popupWindow.width.toFloat()) * 1.1f)
                                        spring =
                                                SpringForce(0f).apply {
                                                    // Damping below 1 lets it overshoot slightly before
                                                    // settling at offset 0.
                                                    dampingRatio = 0.75f
                                                    stiffness = 200f
                                                }
                                        // Stops once changes fall under one pixel, matching the
                                        // integer positions passed to update.
                                        setMinimumVisibleChange(1.0f)

                                        start()
                                    }
                                }
                                return true
                            }
                            return false
                        }

                        override fun onShowPress(e: MotionEvent) {}
                        override fun onLongPress(e: MotionEvent) {}
                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return false
                        }
                    }

            notifier.popup =
                PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.in_app_popup_background)
                    )
                    elevation = context.resources.getDimension(R.dimen.in_app_popup_elevation)
                    animationStyle = R.style.InAppPopupAnimation
                    // Allows update to place the popup partly off screen during swipes.
                    isClippingEnabled = false
                    // The detector gets no handler of its own, so it uses the Looper of the thread
                    // running inflateContent.
                    val detector = GestureDetectorCompat(
                            context,
                            swipeDismissListener(this@apply),
                            null
                    )
                    // The detector's result decides consumption: scrolls and flings are consumed,
                    // everything else passes to the popup.
                    setTouchInterceptor { _, event -> detector.onTouchEvent(event) }
                }
        }

        fun setDelayMillis(delayMillis: Long): Builder = apply {
            // Read when show is called, so it has to be set before show.
            notifier.delayMillis = delayMillis
        }

        /**
         * Each call returns the same notifier instance.
         */
        fun build(): InAppNotifier = notifier
    }
}
