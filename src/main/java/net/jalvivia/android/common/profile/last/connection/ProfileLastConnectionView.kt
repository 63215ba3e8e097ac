/*
 * Text view in the secondary text colour that shows the last-connection text from a view state,
 * and collapses itself entirely when that text is empty.
 */
package net.jalvivia.android.common.profile.last.connection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.profile.connection.LastConnectionViewState

class ProfileLastConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
    }
    fun render(profileLastConnectionViewState: LastConnectionViewState) {
        // GONE rather than INVISIBLE, so the view takes no layout space; the previous text is left
        // set but not shown.
        if (profileLastConnectionViewState.text.isEmpty()) {
            this.visibility = View.GONE
        } else {
            text = profileLastConnectionViewState.text
            visibility = View.VISIBLE
        }
    }
}
