/*
 * Inflates one chip per deal breaker item and fills it from that item's title and icon. Every chip
 * is drawn checked, with the same fixed text, background, stroke and icon colours.
 */
package net.jalvivia.android.common.profile.deal.breakers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import gartevex.DealBreakerItem
import remoteconfig.RemoteConfigProvider
import locator.ServiceLocator

/**
 * The inflated root must be a Chip, because bind casts itemView to one. It is inflated without
 * attaching so that the RecyclerView adds it itself.
 */
class DealBreakerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_deal_breaker, parent, false)
) {

    val remoteConfig: RemoteConfigProvider by lazy { ServiceLocator.get(RemoteConfigProvider::class.java) }

    fun bind(item: DealBreakerItem) {
        (itemView as Chip).apply {
            // The chip's view id and its icon both come from the same resId field.
            id = item.resId
            text = item.title
            setChipIconResource(item.resId)
            isChecked = true
            setTextColor(ContextCompat.getColor(context, R.color.deal_breaker_text))
            setChipBackgroundColorResource(R.color.deal_breaker_background)
            setChipStrokeColorResource(R.color.deal_breaker_stroke)
            setChipIconTintResource(R.color.deal_breaker_text)
        }
    }
}
