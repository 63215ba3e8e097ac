/*
 * Shows a fixed list of title/value rows, each with a dot tinted in the one color passed in. The
 * list is read directly by position, so getItemCount and onBindViewHolder agree only while that
 * list stays unchanged.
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
import profile.reflist.ProfileReferentialItemViewData

class ReferentialItemAdapter(
    private val items: List<ProfileReferentialItemViewData>,
    @ColorInt private val color: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cell_referential_item, parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {

        // Only ItemViewHolder is ever created, so this when has a single branch.
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position]
                val background = holder.dot.background

                // The tint is applied only when the dot's background is a GradientDrawable; any
                // other drawable keeps its own color.
                if (background is GradientDrawable) {
                    background.setColor(color)
                }

                holder.title.text = item.title
                holder.value.text = item.value
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout is bound with ImageTextsBinding, so it must contain the dot, title and
         * value views that binding expects.
         */
        private val binding: ImageTextsBinding = ImageTextsBinding.bind(itemView)

        var dot: ImageView = binding.referentialItemDot
        var title: TextView = binding.referentialItemTitle
        var value: TextView = binding.referentialItemValue
    }
}
