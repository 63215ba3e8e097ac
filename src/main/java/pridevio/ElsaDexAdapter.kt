/*
 * Shows ElsaDexState items as promo cards in a RecyclerView. Lists are diffed by equality, and
 * each holder gets the shared tracker just before binding.
 */
package pridevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.promo.boost.ElsaDexState
import elsadex.ElsaDexTracker
import elsadex.R

class ElsaDexAdapter(
    private val listener: ElsaDexTracker
) : ListAdapter<ElsaDexState, ElsaDexViewHolder>(object : DiffUtil.ItemCallback<ElsaDexState>() {

    /**
     * Identity is full equality, so an item whose state changes counts as removed and inserted
     * rather than updated in place.
     */
    override fun areItemsTheSame(
        oldItem: ElsaDexState,
        newItem: ElsaDexState
    ) = oldItem == newItem

    /**
     * Only reached for items already judged the same, so this returns true in practice.
     */
    override fun areContentsTheSame(
        oldItem: ElsaDexState,
        newItem: ElsaDexState
    ) = oldItem == newItem
}) {
    override fun onBindViewHolder(
        holder: ElsaDexViewHolder,
        position: Int
    ) {
        // The listener is set before bind, so bind's tracking calls reach it on first bind too.
        holder.listener = listener
        holder.bind(viewState = getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ElsaDexViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.item_promo_boost, parent, false)
        return ElsaDexViewHolder(view)
    }

    // Every position reports the same type, so any holder can be recycled for any item.
    override fun getItemViewType(position: Int): Int = 2
}
