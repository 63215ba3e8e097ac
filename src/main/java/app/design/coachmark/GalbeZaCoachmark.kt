/*
 * Shows a text bubble with an arrow on its top or bottom edge in a non-focusable PopupWindow,
 * pointing at a given window position. The constructor inflates the layout, builds the arrowed
 * MaterialShapeDrawable and wraps the view in the popup. show then works out the horizontal offset
 * and the text's max width from the gravity, lifts the popup above the target unless showBelow is
 * set, and can schedule a dismiss after AUTO_DISMISS_MS. show and dismiss share one main-looper
 * Handler and Runnable, and show cancels that Runnable before posting it, so at most one delayed
 * dismiss is pending.
 */
package app.design.coachmark

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.coachmark.ArrowEdgeTreatment
import app.coachmark.Coachmark
import design.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class GalbeZaCoachmark(
    context: Context,
    private val textContent: String,
    private val backgroundColor: Int = R.color.coachmark_background,
    cornerRadius: Int = R.dimen.coachmark_arrow_corner_radius,
    private val gravity: Int = Gravity.END,
    private val showBelow: Boolean = false
) : Coachmark {

    companion object {
        const val AUTO_DISMISS_MS = 6000L

        private fun toMeasureSpec(measured: Int, fallback: Int) = View.MeasureSpec.makeMeasureSpec(
            resolveSize(measured, fallback),
            measureMode(measured)
        )

        private fun measureMode(measured: Int) =
            if (measured == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.EXACTLY
            }

        /**
         * MATCH_PARENT takes the fallback frame size. Any other value goes through getSize, and
         * that size only matters for EXACTLY specs, because WRAP_CONTENT maps to UNSPECIFIED.
         */
        private fun resolveSize(measured: Int, fallback: Int) = if (measured == ViewGroup.LayoutParams.MATCH_PARENT) {
            fallback
        } else {
            View.MeasureSpec.getSize(measured)
        }
    }

    private val layout = View.inflate(context, R.layout.super_message_coachmark, null)
    private val resources = context.resources
    private val commentStartHorizontalOffset = resources
        .getDimensionPixelOffset(R.dimen.coachmark_corner_radius)
    /**
     * The end offset is the arrow corner radius plus the bubble corner radius. show subtracts it
     * from the target x to place the popup and adds it back into the max width.
     */
    private val commentEndHorizontalOffset = resources
        .getDimensionPixelOffset(R.dimen.coachmark_arrow_corner_radius) + commentStartHorizontalOffset
    private val commentOuterHorizontalInset = resources
        .getDimensionPixelOffset(
            R.dimen.coachmark_horizontal_margin
        )

    private val isStartGravity = gravity == Gravity.START
    /**
     * This must stay below isStartGravity: buildShapeAppearance reads that value while this
     * initialiser runs, and if it were declared later it would still be false here.
     */
    private val shapeDrawable = MaterialShapeDrawable(buildShapeAppearance(resources, cornerRadius)).apply {
        setFillColor(ColorStateList.valueOf(ContextCompat.getColor(layout.context, backgroundColor)))
        setElevation(4.0f)
    }

    private val commentView = layout.findViewById<TextView>(R.id.coachmark_text).apply {
        background = shapeDrawable
        text = textContent
        elevation = 4.0f
    }
    private val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    private val autoDismissRunnable = Runnable { dismiss() }
    override var onDismissListener: (() -> Unit)? = null
    override var onClickListener: (() -> Unit)? = null

    override val isShowing: Boolean
        get() = popupWindow.isShowing

    override fun show(
        parentView: View,
        positionX: Int,
        positionY: Int,
        autoDismiss: Boolean
    ) {
        // With START, x is the popup's left offset and the max width is the space left to the
        // right edge. With END, the gravity makes x a distance from the right edge. For example,
        // with window width 1080, positionX 900, end offset 40 and inset 16, END gives x = 1080 -
        // 900 - 40 = 140 and maxWidth = 900 + 40 - 16 = 924.
        val x = if (isStartGravity) {
            val screenWidth = getWindowWidth(parentView.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            // A width of 0 means no WindowManager was found, so maxWidth keeps its previous value.
            if (screenWidth > 0) {
                commentView.maxWidth = screenWidth - positionX + commentEndHorizontalOffset - commentOuterHorizontalInset
            }
            positionX - commentEndHorizontalOffset
        } else {
            commentView.maxWidth = positionX + commentEndHorizontalOffset - commentOuterHorizontalInset
            getWindowWidth(parentView.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager) - positionX - commentEndHorizontalOffset
        }

        val popupContent = popupWindow.contentView
        val y = when (showBelow) {
            true -> positionY
            false -> {
                // Measure the content so the popup ends right above the given position
                val displayFrame = Rect()
                popupContent.getWindowVisibleDisplayFrame(displayFrame)
                val frameWidth = displayFrame.width()
                val frameHeight = displayFrame.height()
                // Because the popup's sizes are WRAP_CONTENT, both specs are UNSPECIFIED, so
                // measuredHeight is the content's natural height.
                popupContent.measure(
                    toMeasureSpec(popupWindow.width, frameWidth),
                    toMeasureSpec(popupWindow.height, frameHeight)
                )
                positionY - popupContent.measuredHeight
            }
        }

        // Adding TOP makes y an offset from the top of the window.
        popupWindow.showAtLocation(parentView, gravity or Gravity.TOP, x, y)

        // onClickListener is read at click time, so changing it after show still takes effect.
        popupWindow.contentView.setOnClickListener { onClickListener?.invoke() }

        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        if (autoDismiss) {
            // The delayed dismiss is cancelled on dismiss and before each new showing.
            autoDismissHandler.postDelayed(
                autoDismissRunnable,
                AUTO_DISMISS_MS
            )
        }
    }

    /**
     * Always cancels the pending auto-dismiss. The popup is closed and onDismissListener is called
     * only if the popup was showing, so a repeated call does nothing more.
     */
    override fun dismiss() {
        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            onDismissListener?.invoke()
        }
    }

    /**
     * The arrow goes on the top edge when the bubble sits below the target and on the bottom edge
     * otherwise, and the start flag is inverted for the bottom edge. cornerRadius is a dimension
     * resource id used only for the arrow. All corners are rounded (family 0) with
     * coachmark_corner_radius.
     */
    private fun buildShapeAppearance(
        resources: Resources,
        cornerRadius: Int
    ): ShapeAppearanceModel {
        val shapeAppearanceBuilder = ShapeAppearanceModel.Builder()
        if (showBelow) {
            shapeAppearanceBuilder.setTopEdge(ArrowEdgeTreatment(resources.getDimension(R.dimen.coachmark_arrow_size), resources.getDimension(cornerRadius), false, isStartGravity, true))
        } else {
            shapeAppearanceBuilder.setBottomEdge(ArrowEdgeTreatment(resources.getDimension(R.dimen.coachmark_arrow_size), resources.getDimension(cornerRadius), false, !isStartGravity, true))
        }
        shapeAppearanceBuilder.setAllCorners(0, resources.getDimension(R.dimen.coachmark_corner_radius))
        return shapeAppearanceBuilder.build()
    }

    /**
     * Returns 0 without a WindowManager. On Android R and later, it takes the window bounds minus
     * the left and right system bar insets, which are counted even while the bars are hidden.
     * Earlier versions use the default display's width.
     */
    private fun getWindowWidth(windowManager: WindowManager?): Int {
        if (windowManager == null) return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.getCurrentWindowMetrics()
            val insets = windowMetrics.getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.getBounds().width() - insets.left - insets.right
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(size)
            size.x
        }
    }
}
