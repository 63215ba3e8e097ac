/*
 * Shows a profile image in this shaped image view, loaded asynchronously with Coil over a flat
 * colour placeholder. resetImage cancels any pending load and shows the placeholder again.
 */
package net.jalvivia.android.design

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.google.android.material.imageview.ShapeableImageView
import design.R

class ProfilePicture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.profilePictureStyle
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private val placeholder = ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_background))

    fun resetImage() {
        // Disposing first keeps an in-flight request from later replacing the placeholder.
        CoilUtils.dispose(this)
        setImageDrawable(placeholder)
    }

    /**
     * A null imageUrl shows errorId as the fallback, and a failed load shows the same drawable.
     */
    fun loadImage(imageUrl: String?, @DrawableRes errorId: Int) {
        val builder = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(placeholder)
            .error(errorId)
            .fallback(errorId)

        val imageRequest = builder.build()
        Coil.imageLoader(context).enqueue(imageRequest)
    }
}
