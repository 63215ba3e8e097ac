/*
 * Text view wrapped in a fixed theme that shows a description state's text in that state's colour,
 * or is removed from layout when the state is null.
 */
package net.jalvivia.android.common.profile.full.description

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import description.DescriptionViewState

class ProfileFullDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(ContextThemeWrapper(context, R.style.ProfileFullDescriptionTheme), attrs, defStyle) {

    fun setState(state: DescriptionViewState?) {
        if (state == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            text = state.text
            // state.color is treated as a colour resource id and resolved against the themed
            // context.
            setTextColor(ContextCompat.getColor(context, state.color))
        }
    }
}
