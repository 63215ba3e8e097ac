package reactivation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.CardFooterBinding
import reactivationui.R

/**
 * The pass reactivation promotion card of a member feed: the member's name in the description and
 * the reactivation call to action, as the inbox's reactivation breaker shows them.
 */
class PromoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    CardFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    private val binding = CardFooterBinding.bind(itemView)

    fun bind(item: ReactivationViewData, listener: ReactivationListener) {
        val resources = itemView.resources
        binding.primaryText.text = resources.getString(R.string.reactivation_common_description).format(item.name)
        binding.titleView.text = resources.getString(R.string.reactivation_common_cta)
    }
}
