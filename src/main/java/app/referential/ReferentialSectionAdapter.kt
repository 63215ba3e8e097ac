/*
 * Shows two titled sections of title/value rows in one list: a title row, the first items, a
 * second title row, then the second items. getItemViewType picks one of two layouts from the
 * position. onBindViewHolder maps the same position back to a title or to an item in either list.
 * Each section tints its dots with its own color, while both titles use titleColor.
 */
package app.referential

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.ui.R
import app.ui.binding20.ImageTextsBinding
import app.ui.binding20.SingleTextBinding
import profile.reflist.ProfileReferentialItemViewData

class ReferentialSectionAdapter(
    private val firstItems: List<ProfileReferentialItemViewData>,
    private val secondItems: List<ProfileReferentialItemViewData>,
    private val firstTitle: String,
    private val secondTitle: String,
    @ColorInt private val titleColor: Int,
    @ColorInt private val firstColor: Int,
    @ColorInt private val secondColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_TITLE gets the item layout.
        return if (viewType == VIEW_TYPE_TITLE) {
            val view = inflater.inflate(R.layout.cell_referential_title, parent,false)
            SectionTitleViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.cell_referential_item, parent,false)
            SectionItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {

        when (holder) {
            is SectionTitleViewHolder -> {
                val view = holder.title
                // Title rows sit only at 0 and at firstItems.size + 1, so any title position other
                // than 0 is the second title.
                if (position == 0) {
                    view.text = firstTitle
                    view.setTextColor(titleColor)
                } else {
                    view.text = secondTitle
                    view.setTextColor(titleColor)
                }
            }

            is SectionItemViewHolder -> {
                // The first title takes position 0, so the first items sit at 1 to firstItems.size
                // and map back by subtracting 1. The second list starts after both titles. With 3
                // first and 2 second items, position 3 gives firstItems[2] and position 5 gives
                // secondItems[5 - 5] = secondItems[0].
                val (item, color) = if (position <= firstItems.size) {
                    val item = firstItems[position - 1]
                    item to firstColor
                } else {
                    val item = secondItems[position - (firstItems.size + 2)]
                    item to secondColor
                }

                val background = holder.dot.background
                if (background is GradientDrawable) {
                    background.setColor(color)
                }

                holder.title.text = item.title
                holder.value.text = item.value
            }
        }
    }

    override fun getItemCount(): Int {
        // Two title rows are always counted, even when a list is empty. With both lists empty,
        // only the two titles show, at positions 0 and 1.
        return firstItems.size + secondItems.size + 2
    }

    // Rows: first title, first items, second title, second items
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == firstItems.size + 1) {
            VIEW_TYPE_TITLE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    inner class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: SingleTextBinding = SingleTextBinding.bind(itemView)

        var title: TextView = binding.referentialItemSection
    }

    inner class SectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ImageTextsBinding = ImageTextsBinding.bind(itemView)

        var dot: ImageView = binding.referentialItemDot
        var title: TextView = binding.referentialItemTitle
        var value: TextView = binding.referentialItemValue
    }

    companion object {
        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_ITEM = 2
    }
}
