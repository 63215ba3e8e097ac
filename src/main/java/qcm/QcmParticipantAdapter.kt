/*
 * Lists quiz participants, diffing by user id. When only the answered flag changes,
 * getChangePayload returns true, and the three-argument onBindViewHolder then refreshes just that
 * label instead of the whole card.
 */
package qcm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import telrinex.R2

class QcmParticipantAdapter : ListAdapter<QcmParticipantViewData, QcmParticipantViewHolder>(
    object : DiffUtil.ItemCallback<QcmParticipantViewData>() {
        /**
         * Identity is the user id, so a participant whose other fields change is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: QcmParticipantViewData, newItem: QcmParticipantViewData): Boolean =
            oldItem.participantInfo.userId == newItem.participantInfo.userId

        override fun areContentsTheSame(oldItem: QcmParticipantViewData, newItem: QcmParticipantViewData): Boolean =
            oldItem == newItem

        /**
         * The payload is true only when the answered flag alone changed; any other content change
         * gives false.
         */
        override fun getChangePayload(oldItem: QcmParticipantViewData, newItem: QcmParticipantViewData): Boolean =
            oldItem.showHasAnswered != newItem.showHasAnswered &&
                oldItem.copy(showHasAnswered = newItem.showHasAnswered) == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QcmParticipantViewHolder =
        QcmParticipantViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R2.layout.item_participant,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: QcmParticipantViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onBindViewHolder(
        holder: QcmParticipantViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val currentItem = getItem(position)
        // An empty payload list, as on a first bind, goes to super, which calls the two-argument
        // bind; true updates only the answered label, and false does a full bind.
        when (payloads.firstOrNull() as? Boolean?) {
            null -> super.onBindViewHolder(holder, position, payloads)
            true -> holder.bindHasAnswered(currentItem.showHasAnswered)
            else -> holder.bind(currentItem)
        }
    }
}
