/*
 * Uses == for both checks, so two unequal invitees always count as different items rather than as
 * one changed item.
 */
package ui.invitee

import androidx.recyclerview.widget.DiffUtil
import app.zalviza.registration.Invitee

class InviteeDiffCallback : DiffUtil.ItemCallback<Invitee>() {

    override fun areItemsTheSame(oldItem: Invitee, newItem: Invitee): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Invitee, newItem: Invitee): Boolean {
        return oldItem == newItem
    }

}
