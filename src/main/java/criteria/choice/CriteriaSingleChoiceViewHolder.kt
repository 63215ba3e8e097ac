/*
 * Binds a criteria item to a Chip: it sets text, checked state and clickability, and can stretch
 * the chip to full width with centered text.
 */
package criteria.choice

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import java.util.Locale
import app.contactfilter2.CriteriaItemViewData

class CriteriaSingleChoiceViewHolder(
    view: View,
    private val centered: Boolean
) : RecyclerView.ViewHolder (view) {

    fun bind(item: CriteriaItemViewData, listener: View.OnClickListener) {
        // The root of the inflated layout must be a Chip, or this cast throws.
        val chip = itemView as Chip
        chip.text = item.text.capitalize(Locale.getDefault())
        chip.isChecked = item.selected

        if (item.clickable) {
            chip.setOnClickListener(listener)
        } else {
            // The listener is cleared so that a recycled holder keeps no callback from an earlier
            // clickable item.
            chip.setOnClickListener(null)
        }

        chip.isClickable = item.clickable

        // centered is fixed for each holder, so these full-width params are set again on every
        // bind; holders that are not centered keep the params they were given when inflated.
        if (centered) {
            chip.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            chip.gravity = Gravity.CENTER
        }
    }

}
