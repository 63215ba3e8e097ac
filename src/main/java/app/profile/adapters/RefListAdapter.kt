/*
 * Shows each Option as a titled row through RefListDefinedViewHolder, and passes its listener on
 * to each row's chips.
 */
package app.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.format.Option
import app.ui.binding20.TextRecyclerBinding

class RefListAdapter : ListAdapter<Option, RefListDefinedViewHolder>(RefListDiffCallback()) {

    /**
     * Holders copy this when they are created, so it must be set before rows are first made.
     */
    private var listener: RefListListener? = null

    override fun onBindViewHolder(holder: RefListDefinedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefListDefinedViewHolder {
        val binding = TextRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RefListDefinedViewHolder(binding, listener)
    }

    fun setListener(refListInterface: RefListListener) {
        listener = refListInterface
    }
}
