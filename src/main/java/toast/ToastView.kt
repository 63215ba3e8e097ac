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
    private val rootView: ViewGroup,
    private val pictureUrl: String?,
    private val pictureAsset: Int,
    private val messageText: String
) {

    fun show() {
        val context = rootView.context
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            contentDescription = pictureUrl
            addView(ImageView(context).apply { setImageResource(pictureAsset) })
            addView(TextView(context).apply { text = messageText })
        }
        rootView.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        view.postDelayed({ rootView.removeView(view) }, DURATION_MS)
    }

    private companion object {
        const val DURATION_MS = 3000L
    }
}
