/*
 * Inflates the harassment card layout and fills it from the mutable properties, which must be set
 * before createView. Visibility, icon and texts are decided from those properties once, at
 * createView time. The click callbacks are only looked up when a tap happens. The bestPractices
 * flag picks the icon and which of the two buttons carries helpButtonText, and both buttons call
 * the same onHelpClick.
 */
package information.card

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class HarassmentCardViewBuilder : CardViewBuilder {
    var description: CharSequence? = null
    var helpButtonText: String? = null
    var showReport: Boolean = false
    var reportText: CharSequence? = null
    var onDismiss: (() -> Unit)? = null
    var onHelpClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null
    /**
     * Switches the card to its best-practices variant: the other icon, and helpButtonText moves
     * from helpButton to bestPracticesButton.
     */
    var bestPractices: Boolean = false

    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.harassment_card, parent, false)

        // Icon depends on whether the card shows best practices
        val imageResId = if (bestPractices) {
            R.drawable.ic_best_practices
        } else {
            R.drawable.ic_harassment
        }
        view.findViewById<ImageView>(R.id.harassmentCardImage).setImageResource(imageResId)
        // A null description becomes an empty string, so the HTML parse always gets a non-null
        // string.
        view.findViewById<TextView>(R.id.harassmentCardText).text = Html.fromHtml(description?.toString().orEmpty())

        // Close icon removes the card from its parent
        view.findViewById<ImageView>(R.id.harassmentCardClose).setOnClickListener {
            // Clears every child of parent, not just this card, before notifying onDismiss.
            parent.removeAllViews()
            onDismiss?.invoke()
        }

        // Optional help button
        view.findViewById<MaterialButton>(R.id.helpButton).apply {
            // At most one of helpButton and bestPracticesButton shows, and only when
            // helpButtonText is non-null; the flag decides which.
            if (helpButtonText != null && !bestPractices) {
                text = helpButtonText
                setOnClickListener { onHelpClick?.invoke() }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Optional best practices button
        view.findViewById<MaterialButton>(R.id.bestPracticesButton).apply {
            if (helpButtonText != null && bestPractices) {
                text = helpButtonText
                setOnClickListener { onHelpClick?.invoke() }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        view.findViewById<MaterialButton>(R.id.reportButton).apply {
            // Needs both showReport and a non-null reportText; if either is missing, the button is
            // hidden.
            if (showReport && reportText != null) {
                visibility = View.VISIBLE
                text = reportText
                setOnClickListener {
                    onReportClick?.invoke()
                }
            } else {
                visibility = View.GONE
            }
        }

        return view
    }
}
