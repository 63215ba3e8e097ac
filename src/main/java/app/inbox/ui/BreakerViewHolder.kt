/*
 * Binds the reactivation breaker card. Both texts come from string resources, with the description
 * formatted with the item's name, and a tap on the root layout runs the supplied callback.
 */
package app.inbox.ui

import android.content.Context
import bindings.CardFooterBinding
import reactivation.ReactivationViewData
import reactivationui.R

class BreakerViewHolder(context: Context, override val binding: CardFooterBinding) :
    BindingViewHolder(binding) {
    private val context = context

    fun bind(
        item: ReactivationViewData,
        onCardClick: () -> Unit
    ) {

        val text =
            context
                .resources
                .getString(R.string.reactivation_common_description)

        // The item's name fills the description resource's format placeholders, using the default
        // locale.
        binding.primaryText.text = text.format(item.name)

        binding.titleView.text =
            context
                .resources
                .getString(R.string.reactivation_common_cta)

        binding.rootLayout.setOnClickListener {
            onCardClick()
        }
    }
}
