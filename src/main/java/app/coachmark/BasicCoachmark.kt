/*
 * Shows a short text in a popup whose background is a rounded Material shape with an arrow on its
 * top or bottom edge. The init block inflates the layout, builds the shape and colour, sets the
 * text and creates a popup that does not take focus. show reads the usable screen width to cap the
 * text width, turns the caller's offsets into popup coordinates for the chosen gravity and arrow
 * side, then displays the popup and optionally arms an auto-dismiss timer. dismiss hides the popup
 * and reports it, and it is shared by that timer through a main-looper handler.
 */
package app.coachmark

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import design.R
import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class BasicCoachmark(
    context: Context,
    private val textContent: String,
    @ColorRes private val backgroundColor: Int = R.color.coachmark_base_background,
    @DimenRes arrowHeightRes: Int = R.dimen.coachmark_arrow_height,
    private val gravity: Int = Gravity.START,
    private val arrowOnTop: Boolean = true,
) : Coachmark {

    /**
     * Resolves the string resource at construction, so the text does not follow later
     * configuration changes.
     */
    constructor(
        context: Context,
        @StringRes textResId: Int,
        @ColorRes backgroundColor: Int = R.color.coachmark_base_background,
        @DimenRes arrowHeightRes: Int = R.dimen.coachmark_arrow_height,
        gravity: Int = Gravity.START,
        arrowOnTop: Boolean = true
    ) : this(context, context.resources.getString(textResId), backgroundColor, arrowHeightRes, gravity, arrowOnTop)

    private val isStartGravity: Boolean
    private val horizontalPadding: Int
    private val verticalPadding: Int
    private val popUpWindow: PopupWindow

    init {
        val layout = View.inflate(context, R.layout.coachmark_layout, null)
        val resources = layout.resources
        horizontalPadding = resources.getDimensionPixelOffset(R.dimen.coachmark_h_padding)
        verticalPadding = resources.getDimensionPixelOffset(R.dimen.coachmark_v_padding)
        // Only exactly Gravity.START counts as start. Any other value, such as END or LEFT, takes
        // the end-side path in show.
        isStartGravity = gravity == Gravity.START
        val shapeAppearanceModel =
            with(ShapeAppearanceModel.Builder()) {
                if (arrowOnTop) {
                    // For a top arrow, isStartGravity decides the mirror flag: with start gravity
                    // the arrow center is measured from the edge's start, and otherwise it is
                    // reflected toward the far end.
                    setTopEdge(
                        ArrowEdgeTreatment(
                            resources.getDimension(R.dimen.coachmark_arrow_width),
                            resources.getDimension(arrowHeightRes),
                            false,
                            isStartGravity
                        ))
                } else {
                    // Material walks the bottom edge in the opposite direction to the top edge, so
                    // the flag is inverted to keep the arrow on the gravity side.
                    setBottomEdge(
                        ArrowEdgeTreatment(
                            resources.getDimension(R.dimen.coachmark_arrow_width),
                            resources.getDimension(arrowHeightRes),
                            false,
                            !isStartGravity
                        ))
                }
                // rounded corners on all sides
                setAllCorners(0, resources.getDimension(R.dimen.coachmark_radius))
                build()
            }

        val background =
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                setFillColor(ColorStateList.valueOf(ContextCompat.getColor(layout.context, backgroundColor)))
            }

        val coachTextView = layout.findViewById<TextView>(R.id.coachmark_text)
        coachTextView.background = background
        coachTextView.text = textContent

        // The final false makes the popup non-focusable, so the window under it keeps input focus.
        popUpWindow = PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false)
    }

    override var onDismissListener: (() -> Unit)? = null
    override var onClickListener: (() -> Unit)? = null
    private val dismissHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance lets removeCallbacks cancel a timer armed by an earlier show.
     */
    private val dismissRunnable = Runnable { dismiss() }
    override val isShowing: Boolean
        get() = popUpWindow.isShowing

    @Suppress("DEPRECATION")
    override fun show(parentView: View, xOffset: Int, yOffset: Int, dismissAfterDelay: Boolean) {
        val context = parentView.context
        // get the window manager, then get the screen's width
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // On API 30 and later this is the window width minus the left and right system bar insets.
        // Older versions use the display size. The value is 0 when no WindowManager is available.
        val windowWidth =
            windowManager?.let { wm ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = wm.currentWindowMetrics
                    val windowInsets = windowMetrics.windowInsets
                    val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    windowMetrics.bounds.width() - insets.left - insets.right
                } else {
                    val size = Point()
                    val display = wm.defaultDisplay
                    display.getSize(size)
                    size.x
                }
            }
                ?: 0

        // make sure the text wrap content if needed
        val adjustedX =
            if (isStartGravity) {
                // The cap is applied only when the width is known. Otherwise the previous maxWidth
                // stays.
                if (windowWidth > 0) {
                    // Example: width 1080, xOffset 200, horizontal padding 16 and vertical padding
                    // 8 give 1080 - 200 + 16 - 8 = 888 px.
                    popUpWindow.contentView.findViewById<TextView>(R.id.coachmark_text).maxWidth =
                        windowWidth - xOffset + horizontalPadding - verticalPadding
                }
                xOffset - horizontalPadding
            } else {
                // With end gravity the width available is the space left of xOffset. For example,
                // 900 + 16 - 8 = 908. This value is set even when windowWidth is 0.
                popUpWindow.contentView.findViewById<TextView>(R.id.coachmark_text).maxWidth =
                    xOffset + horizontalPadding - verticalPadding
                // With END in the gravity, showAtLocation measures x from the right edge. So 1080
                // - 900 - 16 = 164.
                windowWidth - xOffset - horizontalPadding // Invert X offset
            }

        val adjustedY =
            if (!arrowOnTop) {
                val contentView = popUpWindow.contentView
                // make sure to get the actual height
                val globalVisibleRect = Rect()
                contentView.getWindowVisibleDisplayFrame(globalVisibleRect)
                val width = globalVisibleRect.width()
                val height = globalVisibleRect.height()
                val measureWidth = measure(popUpWindow.width, width)
                val measureHeight = measure(popUpWindow.height, height)
                contentView.measure(measureWidth, measureHeight)
                // Example: yOffset 500 and a measured height of 120 put the popup's top at 380.
                yOffset - contentView.measuredHeight
            } else {
                yOffset
            }

        // Gravity.TOP makes adjustedY an offset from the top, and the stored gravity decides which
        // side adjustedX is measured from.
        popUpWindow.showAtLocation(parentView, Gravity.TOP or gravity, adjustedX, adjustedY)
        // The click lambda reads onClickListener when the click happens, so a listener set after
        // show is still used.
        popUpWindow.contentView.setOnClickListener { onClickListener?.invoke() }
        // auto dismiss after {dismiss_delay}ms
        dismissHandler.removeCallbacks(dismissRunnable)
        // Any earlier timer was removed just above, so each show restarts the delay. Passing false
        // leaves no timer at all.
        if (dismissAfterDelay) {
            dismissHandler.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY_MS)
        }
    }

    /**
     * The listener fires only if the popup was showing. A timer that runs after a manual dismiss,
     * or a repeated call, does nothing.
     */
    override fun dismiss() {
        if (popUpWindow.isShowing) {
            popUpWindow.dismiss()
            onDismissListener?.invoke()
        }
    }

    companion object {
        const val AUTO_DISMISS_DELAY_MS = 6_000L

        /**
         * Turns a LayoutParams size into a MeasureSpec. MATCH_PARENT becomes an exact spec of
         * maxSize, WRAP_CONTENT becomes UNSPECIFIED so its size part is ignored, and any other
         * value is used as an exact size.
         */
        private fun measure(
            windowSize: Int,
            maxSize: Int,
        ): Int =
            MeasureSpec.makeMeasureSpec(
                when (windowSize) {
                    LayoutParams.MATCH_PARENT -> maxSize
                    else -> MeasureSpec.getSize(windowSize)
                },
                when (windowSize) {
                    LayoutParams.WRAP_CONTENT -> MeasureSpec.UNSPECIFIED
                    else -> MeasureSpec.EXACTLY
                },
            )
    }
}
