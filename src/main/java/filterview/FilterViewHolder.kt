/*
 * Binds one filter item to a row with a title, a subtitle and an on/off switch. Row taps and
 * switch changes report the item's key. buildSubtitle picks both the subtitle text and its style,
 * and an empty selection gets the empty style. Items needing payment get a disabled, unclickable
 * switch with no new callback.
 */
package filterview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.R
import contact.filter.ContactFilterItem
import java.util.Locale
import net.jalvivia.android.design.ListItemWithSwitchView

class FilterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)) {
    /**
     * Loaded on first use and kept, so each holder reads these strings at most once.
     */
    private val heightFormat by lazy {
        itemView.context.getString(R.string.height_format)
    }
    private val ageFormat by lazy {
        itemView.context.getString(R.string.age_format)
    }

    fun bind(item: ContactFilterItem, switchChanged: ((String, Boolean) -> Unit)?, itemClicked: ((String) -> Unit)?) {
        with(itemView as ListItemWithSwitchView) {
            setOnClickListener { onRowClicked(itemClicked, item, it) }
            setTitleText(item.title)
            val (text, theme) = buildSubtitle(item)
            setSubtitleText(text)
            setSubtitleTheme(theme)
            setSwitchChecked(item.activated)

            // The switch callback is attached only for items that need no payment.
            if (!item.paymentRequired) {
                switch.isEnabled = true
                switch.isClickable = true
                onSwitchChangedListener = { _, checked ->
                    switchChanged?.invoke(item.key, checked)
                }
            } else {
                switch.isEnabled = false
                switch.isClickable = false
            }
        }
    }

    private fun onRowClicked(itemClicked: ((String) -> Unit)?, item: ContactFilterItem, view: View) =
        itemClicked?.invoke(item.key)

    /**
     * Returns subtitle text and style. Simple items, and Range items keyed other than "height" or
     * "age", give null text with the filled style.
     */
    private fun buildSubtitle(item: ContactFilterItem): Pair<String?, Int> {
        var text: String? = null
        var theme = R.style.SubtitleFilled
        when (item) {
            is ContactFilterItem.Range -> {
                if (item.selectedValues == null) {
                    theme = R.style.SubtitleEmpty
                    text = itemView.context.getString(R.string.no_selection)
                } else {
                    // Selected min and max look up entries in allValues; with min 1 and max 3, the
                    // values at 1 and 3 fill the format.
                    if (item.key == "height") {
                        text = heightFormat.format(
                                item.allValues[item.selectedValues.min],
                                item.allValues[item.selectedValues.max])
                    } else if (item.key == "age") {
                        text = ageFormat.format(
                                item.allValues[item.selectedValues.min],
                                item.allValues[item.selectedValues.max])
                    }
                }
            }
            is ContactFilterItem.Multi -> {
                // A first selected value of zero or less counts as no selection, like an empty
                // list.
                if (item.selectedValues.list.isEmpty()
                        || (item.selectedValues.list.isNotEmpty() && item.selectedValues.list.first() <= 0)) {
                    theme = R.style.SubtitleEmpty
                    text = itemView.context.getString(R.string.no_selection)
                } else {
                    // Keeps allValues entries whose keys are selected, joined with ", " in
                    // allValues order, and capitalizes the first letter. With {1:"blue", 3:"grey"}
                    // and selection [3, 1], this gives "Blue, grey".
                    text = item.allValues
                        .filterKeys { item.selectedValues.list.contains(it) }
                        .values.joinToString().capitalize(Locale.getDefault())
                }
            }
            is ContactFilterItem.Simple -> Unit
        }
        return text to theme
    }

    /**
     * Called on recycle so the reused view stops reporting to this item's key.
     */
    fun unbind() {
        (itemView as ListItemWithSwitchView).onSwitchChangedListener = null
    }

}
