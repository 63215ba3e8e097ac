/*
 * Switches a MaterialButton, expected as the first child, into and out of a loading state.
 * Entering loading hides the label and icon behind a transparent tint, shows a centred spinner
 * tinted with the original text colours, and disables the button. Leaving loading restores the
 * saved colours and re-enables the button. The saved text colours also serve as the loading flag
 * that isLoading reads.
 */
package net.jalvivia.android.loading.layout

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import kotlin.jvm.JvmOverloads

class ButtonLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is non-null only between a loading call and the next non-loading call, which is exactly
     * what isLoading reports.
     */
    private var originalTint: ColorStateList? = null
            private set

    private var originalIconTint: ColorStateList? = null

    /**
     * It is resolved from resources the first time the transparent tint is read, which is the
     * first switch into loading.
     */
    private val transparentTintLazy = lazy { ContextCompat.getColorStateList(context, R.color.loading_tint) }
    private val transparentTint: ColorStateList? by transparentTintLazy

    /**
     * There is one spinner per layout; it is created up front but attached as a child only on the
     * first switch into loading, and after that it is just shown or hidden.
     */
    private val progressBar: ProgressBar = ProgressBar(context)

    fun setLoading(isLoading: Boolean) {
        // If the first child is missing or is not a MaterialButton, the call does nothing and no
        // state changes.
        getChildAt(0).run { this as? MaterialButton }?.run {
            if (isLoading) {
                // The colours are saved only on entering loading, so calling setLoading(true) twice
                // keeps the original colours.
                if (originalTint == null) {
                    originalTint = textColors
                    originalIconTint = iconTint
                }
                setTextColor(transparentTint)
                iconTint = transparentTint
                // The spinner takes the button's original text colours, so it looks like the label
                // it replaces.
                progressBar.indeterminateTintList = originalTint
                if (progressBar.parent == null) {
                    val indicatorSize = R.dimen.loading_indicator_size
                    val layoutParams = LayoutParams(
                        this@ButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                        this@ButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // Inside this block z and elevation are the button's, so the spinner sits at
                    // the same height and is not drawn underneath an elevated button.
                    progressBar.z = z
                    progressBar.elevation = elevation
                    addView(progressBar, layoutParams)
                }
    
                progressBar.visibility = View.VISIBLE
                isEnabled = false
            } else {
                // If loading was never entered, nothing was saved and the colours are left as they
                // are, though the button is still re-enabled.
                originalTint?.let {
                    setTextColor(it)
                    iconTint = originalIconTint
                }
                progressBar.visibility = View.GONE
                isEnabled = true
                originalTint = null
                originalIconTint = null
            }
        }
    }

    fun isLoading() = originalTint != null
}
