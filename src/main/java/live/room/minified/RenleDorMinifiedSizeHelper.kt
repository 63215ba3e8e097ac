/*
 * Supplies sizes for placing a popup. measurePopup measures the popup's content view with no size
 * limits, and getAvailableSize returns the window bounds minus system bar insets on API 30 and
 * later, or the default display size before that.
 */
package live.room.minified

import android.content.Context
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow

object RenleDorMinifiedSizeHelper {

    fun measurePopup(popupWindow: PopupWindow): Size {
        return with(popupWindow.contentView) {
            // Both specs are in UNSPECIFIED mode, so the content reports its own preferred size
            // instead of being clamped by a parent.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED,
                ),
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED,
                ),
            )
            Size(measuredWidth, measuredHeight)
        }
    }

    fun getAvailableSize(context: Context): Size {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val windowInsets = windowMetrics.windowInsets
                // Ignoring visibility subtracts the system bar space even while the bars are
                // hidden, so the result stays the same when they show or hide.
                val insets: Insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val insetsWidth: Int = insets.left + insets.right
                val insetsHeight: Int = insets.top + insets.bottom
                Size(
                    windowMetrics.bounds.width() - insetsWidth,
                    windowMetrics.bounds.height() - insetsHeight,
                )
            } else {
                // Before API 30 the size is read from the default display, without the inset
                // subtraction done above.
                val size = Point()
                windowManager.defaultDisplay.getSize(size)
                Size(size.x, size.y)
            }
        } else {
            // If the window service isn't a WindowManager, the caller gets an empty 0x0 size.
            Size(0, 0)
        }
    }
}
