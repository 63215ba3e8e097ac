/*
 * Shows Options as tappable title chips, using the undefined layout, and forwards taps to the
 * optional RefListDefinedListener.
 */
package app.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.format.Option
import app.resources.R2

class RefListDefinedAdapter :
    ListAdapter<Option, RefListDefinedItemViewHolder>(RefListDefinedDiffCallback()) {

    /**
     * Holders copy this when they are created, so set it before the list is first shown. If it is
     * null, taps do nothing.
     */
    private var listener: RefListDefinedListener? = null

    override fun onBindViewHolder(holder: RefListDefinedItemViewHolder, position: Int) {
        val priraVan = getItem(position)
        holder.bindRefList(priraVan)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RefListDefinedItemViewHolder = RefListDefinedItemViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R2.LayoutId.undefined, parent, false), listener
    )

    fun setListener(refListDefinedInterface: RefListDefinedListener) {
        listener = refListDefinedInterface
    }
}
