/*
 * Shows invitees in a RecyclerView as one card each and reports taps on a card's close button
 * through onDeleteInvitee. ListAdapter diffs list updates with InviteeDiffCallback. Each bind puts
 * the full name in the title and the price in the subtitle.
 */
package ui.invitee

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.zalviza.registration.Invitee
import ui.binding.form.CardRowBinding

class InviteeAdapter(
    private val onDeleteInvitee: (Invitee) -> Unit
) : ListAdapter<Invitee, InviteeAdapter.InviteeViewHolder>(InviteeDiffCallback()) {

    override fun onBindViewHolder(holder: InviteeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteeViewHolder {
        /* 1 - View binding */
        val binding = CardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InviteeViewHolder(binding)
    }

    inner class InviteeViewHolder(
        private val binding: CardRowBinding
    ) : RecyclerView.ViewHolder(binding.card) {

        @SuppressLint("SetTextI18n")
        fun bind(invitee: Invitee) {
            binding.apply {
                /* a - Fill the card */
                titleView.text = invitee.firstName + " " + invitee.lastName
                // A null or blank price gives an empty subtitle. Any other price gets a plus sign,
                // so "5.00" shows as "+5.00".
                subtitleView.text = if (invitee.priceText != null && !invitee.priceText.isBlank()) {
                    "+" + invitee.priceText
                } else {
                    ""
                }
                /* b - Close Button click */
                closeButton.setOnClickListener {
                    // Each bind replaces the listener with one that captures the invitee bound at
                    // that moment, so a recycled card reports its current item.
                    onDeleteInvitee(invitee)
                }
            }
        }
    }
}
