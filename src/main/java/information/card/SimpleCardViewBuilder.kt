/*
 * Inflates a simple card with a title and an optional button, optionally under an extra theme
 * overlay.
 */
package information.card

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class SimpleCardViewBuilder : CardViewBuilder {
    var title: CharSequence? = null
    var buttonText: String? = null
    var themeResId: Int? = null
    var onButtonClick: (() -> Unit)? = null

    override fun createView(parent: ViewGroup): View {
        // With themeResId set, inflation goes through a ContextThemeWrapper so the card's
        // attributes resolve from that theme; otherwise the parent's context is used.
        val context = themeResId
            ?.let { ContextThemeWrapper(parent.context, it) }
            ?: parent.context

        val view = LayoutInflater.from(context).inflate(R.layout.simple_card, parent, false)
        // With the safe call, a layout without this title view skips the title instead of
        // crashing.
        view.findViewById<TextView>(R.id.simpleCardTitle)?.also {
            it.text = title
        }
        view.findViewById<Button>(R.id.simpleCardButton).apply {
            // The button appears only with both text and a callback; a card with only a title
            // hides it.
            if (buttonText != null && onButtonClick != null) {
                text = buttonText
                setOnClickListener { onButtonClick?.invoke() }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        return view
    }
}
