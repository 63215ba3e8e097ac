/*
 * Shows one profile photo slot as a three-child flipper, holding an empty add tile, a loaded photo
 * or a text tile, and forwards taps to a SelectionListener. Callers fill the slot with
 * setProfilePhoto or setExtraProfilePhoto and register the listener with setListener in either
 * order, because each click handler reads the listener field only when it is tapped.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import app.binding4.PhotoFlipperBinding
import design.R2
import kotlin.jvm.JvmOverloads
import app.profile.tracking.SelectionListener

class EditProfilePhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {

        /**
         * These are child positions in the flipper, and displayedChild picks one of them.
         */
        const val STATE_EMPTY = 0
        const val STATE_PHOTO = 1
        const val STATE_TEXT = 2
    }

    private val binding = PhotoFlipperBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: SelectionListener? = null

    fun setExtraProfilePhoto(photoUrl: String?, index: Int, text: String?) {
        // A non-null text takes precedence over any photoUrl, so the slot shows the text and the
        // photo is not loaded.
        if (text != null) {
            binding.flipper.displayedChild = STATE_TEXT
            binding.titleView.text = text
            binding.titleView.setOnClickListener {
                // The text tile always reports slot 5, whatever index was passed in.
                listener?.onSelected(5)
            }
        } else setProfilePhoto(photoUrl, index)
    }

    fun setListener(onClickPhotoListener: SelectionListener) {
        listener = onClickPhotoListener
    }

    fun setProfilePhoto(photoUrl: String?, index: Int) {
        photoUrl?.let {
            // Coil shows the placeholder drawable until the image at photoUrl has loaded.
            binding.imageView.load(photoUrl) {
                placeholder(R2.drawable.placeholder)
            }
            binding.flipper.displayedChild = STATE_PHOTO
            binding.cardView.setOnClickListener { listener?.onSelected(index) }
        } ?: kotlin.run {
            binding.flipper.displayedChild = STATE_EMPTY
            // An empty slot reports an add request rather than a selection, so no index is sent.
            binding.contentLayout.setOnClickListener { listener?.onAddPhotoSelected() }
        }
    }
}
