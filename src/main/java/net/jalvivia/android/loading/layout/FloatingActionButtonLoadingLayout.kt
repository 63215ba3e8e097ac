/*
 * Puts a FloatingActionButton, expected as the first child, into and out of a loading state.
 * Loading hides its icon behind a transparent tint, shows a centred spinner tinted with the icon's
 * original tint, and makes the button unclickable. Ending loading puts back the saved tint and
 * clickability. Identity checks against the transparent tint stop repeated loading calls from
 * overwriting the saved original.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.JvmOverloads

class FloatingActionButtonLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the icon tint from before loading; it is null both when nothing was saved and when the
     * original tint itself was null.
     */
    private var originalTint: ColorStateList? = null

    private val transparentTintLazy = lazy { ContextCompat.getColorStateList(context, R.color.loading_tint) }
    private val transparentTint: ColorStateList? by transparentTintLazy

    private val progressBar: ProgressBar = ProgressBar(context)

    fun setLoading(isLoading: Boolean) {
        // Does nothing when the first child is missing or is not a FloatingActionButton.
        getChildAt(0).run { this as? FloatingActionButton }?.run {
            if (isLoading) {
                // A null tint here is restored as null later and the spinner gets no
                // explicit tint.
                if (imageTintList !== transparentTint) originalTint = imageTintList
                imageTintList = transparentTint
                progressBar.indeterminateTintList = originalTint
                if (progressBar.parent == null) {
                    val indicatorSize = R.dimen.loading_fab_size
                    val layoutParams = LayoutParams(
                        this@FloatingActionButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                        this@FloatingActionButtonLoadingLayout.resources.getDimensionPixelOffset(indicatorSize),
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    progressBar.z = z
                    progressBar.elevation = elevation
                    addView(progressBar, layoutParams)
                }

                progressBar.visibility = View.VISIBLE
                // Only clicks are blocked; the button stays enabled, so its enabled appearance
                // does not change while loading.
                isClickable = false
            } else {
                // The tint is restored when one was saved, or when the icon still shows the
                // transparent tint over a null original. For example, loading from a null tint
                // leaves originalTint null, yet the second check still puts null back. Calling
                // this without prior loading leaves the tint untouched.
                if (originalTint != null || imageTintList === transparentTint) {
                    imageTintList = originalTint
                }
                progressBar.visibility = View.GONE
                isClickable = true
                originalTint = null
            }
        }
    }
}
