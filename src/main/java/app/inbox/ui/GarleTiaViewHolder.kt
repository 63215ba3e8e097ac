package app.inbox.ui

import android.view.View
import bindings.CardContentBinding
import app.payment.PromoViewData

/**
 * Rows are recycled, so bind must set every view a previous item may have changed.
 */
class GarleTiaViewHolder(override val binding: CardContentBinding) : BindingViewHolder(binding) {

    fun bind(
        item: PromoViewData,
        onCardClick: (PromoViewData) -> Unit
    ) {

        when (item) {
            is PromoViewData.Regular -> {
                binding.secondaryText.visibility = View.VISIBLE
                binding.actionsLayout.visibility = View.GONE
                binding.titleView.text = ""
                binding.secondaryText.text = item.title
                binding.primaryText.text = item.description
            }

            is PromoViewData.Cta -> {
                // The CTA branch hides the title and shows the CTA layout; the regular branch
                // shows the title, hides the CTA layout again and clears the CTA text.
                binding.secondaryText.visibility = View.GONE
                binding.actionsLayout.visibility = View.VISIBLE
                binding.primaryText.text = item.description
                binding.titleView.text = item.cta
            }
        }
        binding.iconView.setImageResource(item.icon)
        binding.rootLayout.setOnClickListener {
            onCardClick(item)
        }
    }
}
