/*
 * Shows one criteria item as a checkable Chip, and wires its click callback only for clickable
 * items.
 */
package criteria.choice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import java.util.Locale
import app.contactfilter2.CriteriaItemViewData

class CriteriaChoiceViewHolder (
    view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(item: CriteriaItemViewData, listener: View.OnClickListener) {
        // The root of the inflated layout must be a Chip, or this cast throws.
        val chip = itemView as Chip
        chip.text = item.text.capitalize(Locale.getDefault())
        chip.isChecked = item.selected

        if (item.clickable) {
            chip.setOnClickListener(listener)
        } else {
            chip.setOnClickListener(null)
        }

        chip.isClickable = item.clickable
    }

}
