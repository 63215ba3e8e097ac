/*
 * Puts an ImageButton, expected as the first child, into and out of a loading state. It swaps the
 * image tint for a transparent one, shows a centred spinner tinted with the saved original, and
 * disables the button. Ending loading puts the saved tint back only if the transparent tint is
 * still the current one, then re-enables the button and clears the saved value.
 */
package net.jalvivia.android.loading.layout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads

class ImageButtonLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the pre-loading image tint, and is cleared on every non-loading call that reaches the
     * button.
     */
    private var originalTint: ColorStateList? = null

    private val transparentTintLazy = lazy { ContextCompat.getColorStateList(context, R.color.loading_tint) }
    private val transparentTint: ColorStateList? by transparentTintLazy

    private val progressBar: ProgressBar = ProgressBar(context)

    fun setLoading(isLoading: Boolean) {
        // A missing first child, or one that is not an ImageButton, makes the call a no-op.
        getChildAt(0).run { this as? ImageButton }?.run {
            if (isLoading) {
                // Saved only when not already loading, so repeated calls keep the original tint.
                if (imageTintList !== transparentTint) {
                    originalTint = imageTintList
                }
                imageTintList = transparentTint
                // A null original tint leaves the spinner with no explicit tint.
                progressBar.indeterminateTintList = originalTint
                if (progressBar.parent == null) {
                    val indicatorSize = R.dimen.loading_indicator_size
                    val layoutParams = LayoutParams(
                        this@ImageButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                        this@ImageButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // These are the button's z and elevation, so the spinner is not hidden beneath
                    // it.
                    progressBar.z = z
                    progressBar.elevation = elevation
                    addView(progressBar, layoutParams)
                }
    
                progressBar.visibility = View.VISIBLE
                isEnabled = false
            } else {
                // The saved tint, even a null one, replaces the transparent tint when loading ends.
                if (imageTintList === transparentTint) {
                    imageTintList = originalTint
                }
                progressBar.visibility = View.GONE
                isEnabled = true
                originalTint = null
            }
        }
    }
}
