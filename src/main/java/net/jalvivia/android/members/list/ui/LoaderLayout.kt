/*
 * ConstraintLayout whose only behaviour is inflating the loader layout into itself when it is
 * constructed.
 */
package net.jalvivia.android.members.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import res.R

internal class LoaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this view right away means the loader is shown as soon as the layout
        // exists.
        LayoutInflater.from(context).inflate(R.layout.loader, this, true)
    }
}
