package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import image.enqueueAvatar
import notifier.Notifier

/**
 * A toast shown on top of [parent]: the member's [picture] (the [placeholderId] drawable while it
 * loads or when it is missing) beside [message]. It dismisses itself after a few seconds.
 */
class StyledToast(
    parent: ViewGroup,
    private val picture: String,
    private val placeholderId: Int,
    private val message: String
) {

    private val notifier = Notifier.Builder(parent)
        .duration(DURATION_MILLIS)
        .layout(app.R.layout.styled_toast) { _, view -> bind(view) }
        .notifier

    fun show() = notifier.show()

    private fun bind(view: View) {
        view.findViewById<TextView>(app.R.id.styled_toast_message).text = message
        val pictureView = view.findViewById<ImageView>(app.R.id.styled_toast_picture)
        val imageLoader = Coil.imageLoader(pictureView.context)
        enqueueAvatar(ImageRequest.Builder(pictureView.context).data(picture).target(pictureView), placeholderId, imageLoader)
    }

    companion object {
        const val DURATION_MILLIS = 3000L
    }
}
