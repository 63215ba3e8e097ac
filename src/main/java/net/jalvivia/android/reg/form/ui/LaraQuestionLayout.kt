package net.jalvivia.android.reg.form.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The form assistant's speech: one bubble per message, in order.
 */
class LaraQuestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /** Each key is a message; its value says whether it is shown in bold. */
    fun setQuestionMessage(messages: LinkedHashMap<String, Boolean>) {
        removeAllViews()
        messages.forEach { (message, bold) ->
            addView(bubble(message).apply { if (bold) setTypeface(typeface, Typeface.BOLD) })
        }
    }

    fun setErrorMessage(message: String) {
        removeAllViews()
        addView(bubble(message).apply { setTextColor(Color.RED) })
    }

    private fun bubble(message: String) = TextView(context).apply { text = message }
}
