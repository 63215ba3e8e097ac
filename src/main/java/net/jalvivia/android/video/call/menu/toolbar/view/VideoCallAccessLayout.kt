/*
 * Custom FrameLayout that inflates a MessageBuilder binding into itself and fills it from a
 * VideoCallAccessViewData. The background image and the camera button are each shown only when
 * their tint resource is non-null, and are then tinted with that resource's color state list.
 */
package net.jalvivia.android.video.call.menu.toolbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.MessageBuilder
import viewdata.VideoCallAccessViewData

class VideoCallAccessLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MessageBuilder =
        MessageBuilder.inflate(LayoutInflater.from(context), this)

    /**
     * Can be called again to rebind; a null tint hides its view and clears its tint.
     */
    fun bindViewData(viewData: VideoCallAccessViewData, listener: OnClickListener? = null) {
        binding.backgroundItem.apply {
            visibility =
                if (viewData.backgroundTint != null) View.VISIBLE else View.GONE
            imageTintList = viewData.backgroundTint?.let { ContextCompat.getColorStateList(context, it) }
        }
        binding.cameraButton.apply {
            visibility =
                if (viewData.cameraTint != null) View.VISIBLE else View.GONE
            imageTintList = viewData.cameraTint?.let { ContextCompat.getColorStateList(context, it) }
            // Only the camera button gets the listener, and passing null removes any earlier one.
            setOnClickListener(listener)
        }

    }
}
