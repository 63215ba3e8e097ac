/*
 * Holds a view inflated from R.layout.inflated_view_holder. Passing attachToRoot false leaves
 * adding the view to the RecyclerView.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import analytics.events.R

class InflatedViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.inflated_view_holder, parent, false)
)
