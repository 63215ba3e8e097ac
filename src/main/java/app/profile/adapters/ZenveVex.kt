/*
 * Lists deal-breaker Options in two row kinds: closable chips for defined ones and tappable title
 * chips for undefined ones. getItemViewType picks a layout id from isDefined. onCreateViewHolder
 * inflates that id and builds the matching holder, and onBindViewHolder casts by the same id. Both
 * holders share the listener that is set here.
 */
package app.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.Option
import app.resources.R2

class ZenveVex :
    ListAdapter<Option, RecyclerView.ViewHolder>(DealBreakerDiffCallback()) {

    /**
     * Holders copy this when they are created, so set it before rows appear. If it is null, taps
     * do nothing.
     */
    private var dealBreakerListener: DealBreakerListener? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Layout ids serve as view types, so each cast matches the holder that onCreateViewHolder
        // built for that id.
        when (holder.itemViewType) {
            R2.LayoutId.dealBreakerDefined -> {
                val dealBreaker = getItem(position)
                (holder as DealBreakerDefinedViewHolder).bindDealBreaker(dealBreaker)
            }
            R2.LayoutId.undefined -> {
                val dealBreaker = getItem(position)
                (holder as DealBreakerUndefinedViewHolder).bindUndefined(dealBreaker)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        R2.LayoutId.dealBreakerDefined -> DealBreakerDefinedViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false),
            dealBreakerListener
        )
        else -> DealBreakerUndefinedViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false),
            dealBreakerListener
        )
    }

    fun setDealBreakerListener(dealBreakerInterface: DealBreakerListener) {
        dealBreakerListener = dealBreakerInterface
    }

    override fun getItemViewType(position: Int): Int {
        // A defined Option gets the closable chip layout, and an undefined one gets the title chip
        // layout.
        return if (getItem(position).isDefined)
            R2.LayoutId.dealBreakerDefined
        else
            R2.LayoutId.undefined
    }

}
