package net.jalvivia.android.reg.form.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shown while an answer is being checked (the assistant "typing").
 */
class LaraLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(ProgressBar(context).apply { isIndeterminate = true })
    }
}
