/*
 * Renders one search criterion into a ListItemView row: the title, a subtitle that sums up the
 * current selection, an end chevron whose icon and tint follow the blocked flag, and an optional
 * leading icon. formatSubtitle builds the subtitle by looking up the selected ids in item.values,
 * and blocked rows never show one.
 */
package app.search.criteria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.filters.SearchCriteriaItem as SearchCriteriaItemViewData
import memberfilter.MemberFilters
import net.jalvivia.android.design.ListItemView
import view.extensions.setTintColorRes
import java.util.Locale

internal class CriteriaViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_criteria, parent, false)
    ) {

    /**
     * Lazy, so the string is read once per holder, the first time a range subtitle is formatted.
     */
    private val rangeFormat: String by lazy {
        itemView.context.getString(R.string.criteria_range_format)
    }

    fun bind(item: SearchCriteriaItemViewData.SearchCriteriaViewData) = (itemView as ListItemView).run {
        getTitle().text = item.title

        getSubtitle().apply {
            val formattedSubtitle = if (!item.isBlocked) {
                // Text is assigned only when a subtitle exists; otherwise the recycled view keeps
                // its old text but is hidden just below.
                formatSubtitle(item)?.also { text = it }
            } else null

            visibility =
                if (!formattedSubtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        if (item.isBlocked) {
            getIconEnd().setImageResource(R.drawable.ic_chevron_up)
            getIconEnd().setTintColorRes(R.color.criteria_tint_active)
        } else {
            getIconEnd().setImageResource(R.drawable.ic_chevron_down)
            getIconEnd().setTintColorRes(R.color.criteria_tint_default)
        }

        item.iconRes?.let {
            getIcon().setImageResource(it)
            getIcon().visibility = View.VISIBLE
        } ?: run {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between rows with and without an icon.
            getIcon().visibility = View.INVISIBLE
        }
    }

    private fun formatSubtitle(
        item: SearchCriteriaItemViewData.SearchCriteriaViewData
    ): String? {
        val selected = item.selected
        return when (selected) {
            is MemberFilters.Criterion.RangeCriterion -> {
                // Looks up both ends by key in item.values; for example, min 2 and max 5 format
                // values[2] and values[5] into the range string.
                rangeFormat.format(item.values[selected.min], item.values[selected.max])
            }
            is MemberFilters.Criterion.IdCriterion -> {
                // Keeps the entries whose key is in selected.ids, joins their strings with ", " in
                // map order, and capitalizes the first letter; no matches give an empty string,
                // which hides the subtitle.
                item.values
                    .filter { (key, _) ->
                        key in selected.ids
                    }
                    .values
                    .joinToString()
                    .capitalize(Locale.getDefault())
            }
            null -> null
        }
    }
}
