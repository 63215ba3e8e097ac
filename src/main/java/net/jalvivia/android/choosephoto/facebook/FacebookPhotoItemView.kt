/*
 * Grid cell that shows one Facebook picture loaded by Coil and reflects its checked state as a
 * background color behind the image. bindPicture wires the click and the image, and setChecked or
 * toggle repaint the background.
 */
package net.jalvivia.android.choosephoto.facebook

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import net.jalvivia.android.api.xl.models.apixl.facebook.FacebookPicture
import net.jalvivia.android.photo.PhotoColors
import net.jalvivia.android.photo.databinding.FacebookPhotoItemBinding

/**
 *
 *    Facebook Photo Item view
 *
 */

class FacebookPhotoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Held by the view, not by FacebookPicture; bindPicture leaves it unchanged and only repaints
     * from it.
     */
    private var isChecked = false
    private val binding = FacebookPhotoItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindPicture(listener: PictureClickListener, item: FacebookPicture) {
        setOnClickListener {
            listener.onPictureClick(item)
        }
        binding.facebookPhotoView.load(item.picture)
        updateBackground()
    }

    private fun updateBackground() {
        // Checked cells get the PhotoColors checked background; unchecked ones are transparent.
        val background = if (isChecked) ContextCompat.getColor(context, PhotoColors.checkedBackground) else Color.TRANSPARENT
        binding.facebookPhotoView.setBackgroundColor(background)
    }

    override fun isChecked() = isChecked

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        updateBackground()
    }

    /**
     * Flips through setChecked so the background repaints.
     */
    override fun toggle() {
        setChecked(!isChecked())
    }

    interface PictureClickListener {
        fun onPictureClick(picture: FacebookPicture)
    }

}
