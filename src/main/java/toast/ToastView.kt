package toast

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A confirmation shown for a few seconds at the bottom of the given root: the member's picture
 * placeholder beside the message.
 */
class ToastView(
    private val root: ViewGroup,
    private val picture: String?,
    private val placeholder: Int,
    private val message: String
) {

    fun show() {
        val context = root.context
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            contentDescription = picture
            addView(ImageView(context).apply { setImageResource(placeholder) })
            addView(TextView(context).apply { text = message })
        }
        root.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        view.postDelayed({ root.removeView(view) }, DURATION_MS)
    }

    private companion object {
        const val DURATION_MS = 3000L
    }
}
