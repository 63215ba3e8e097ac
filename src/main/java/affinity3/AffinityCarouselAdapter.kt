/*
 * Shows a carousel of member cards and promo cards in a RecyclerView, handing each item to one of
 * two view holders chosen by the item's subclass. getItemViewType maps an item to a type code,
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder casts the item back and
 * passes it on with the constructor's callbacks. These three must stay in step, or the casts fail.
 */
package affinity3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class AffinityCarouselAdapter(
    private val onProfileDisplay: (String) -> Unit,
    private val onPaymentDisplay: () -> Unit,
) : ListAdapter<AffinityCarouselViewData, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val VIEW_TYPE_MEMBER = 0
        private const val VIEW_TYPE_PROMO = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A member holder gets both callbacks and a payment holder gets only the payment one; a
        // holder of any other class is left unbound.
        when (holder) {
            is AffinityMemberViewHolder -> holder.bindMember(item as AffinityCarouselViewData.MemberViewData, onProfileDisplay, onPaymentDisplay)
            is AffinityPaymentViewHolder -> holder.bindPayment(item as AffinityCarouselViewData.PromoCardViewData, onPaymentDisplay)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            VIEW_TYPE_MEMBER -> {
                AffinityMemberViewHolder(parent)
            }
            VIEW_TYPE_PROMO -> {
                AffinityPaymentViewHolder(parent)
            }
            else -> throw IllegalArgumentException("unknown type")
        }
    }

    /**
     * The when is exhaustive over the sealed class, so a new subclass needs a branch here, plus a
     * constant and a case in onCreateViewHolder, which otherwise throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is AffinityCarouselViewData.MemberViewData -> {
                VIEW_TYPE_MEMBER
            }
            is AffinityCarouselViewData.PromoCardViewData -> {
                VIEW_TYPE_PROMO
            }
        }
    }
}
