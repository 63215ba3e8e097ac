/*
 * Inflates the gender chip layout without attaching it to the parent, then binds the title and
 * checked state. bind casts the root view to Chip, so the layout's root must be a Chip or binding
 * throws.
 */
package genderchange2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import genderchange.Resources2

class GenderChipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(Resources2.Layouts.GENDER_CHIP, parent, false)
) {

    fun bind(item: GenderChangeViewData) {
        (itemView as Chip).apply {
            text = item.title
            isChecked = item.isChecked
        }
    }

}
