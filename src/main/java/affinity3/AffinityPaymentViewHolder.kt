/*
 * Binds the promo card in the affinity carousel: its text and a button that opens payment.
 */
package affinity3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.AffinityPaymentBinding

internal class AffinityPaymentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.affinity_3_payment_carousel_item, parent, false)
) {

    private val binding = AffinityPaymentBinding.bind(itemView)

    fun bindPayment(data: AffinityCarouselViewData.PromoCardViewData, onPaymentDisplay: () -> Unit) {
        binding.paymentText.text = data.text
        // The listener is replaced on each bind, so a recycled holder calls the latest callback.
        binding.paymentButton.setOnClickListener { onPaymentDisplay() }
    }
}
