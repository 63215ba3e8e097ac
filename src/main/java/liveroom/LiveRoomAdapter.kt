/*
 * Feeds a RecyclerView with live room rows and picks one of three card holders from each item's
 * subtype. DiffUtil compares submitted lists through the item callback below. getItemViewType maps
 * each item to a view type constant, and onCreateViewHolder turns that constant into a holder.
 * onBindViewHolder then binds the item's live room block, and the click callback receives a room
 * id.
 */
package liveroom

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datearea.live.DateAreaBlock as DateAreaBlockViewData
import app.datearea.live.LiveRoomItem
import app.tracker.EventTracker

class LiveRoomAdapter(
    private val appTracker: EventTracker,
    private val onClick: (String) -> Unit
) : ListAdapter<LiveRoomItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<LiveRoomItem>() {

    /**
     * DiffUtil calls areContentsTheSame only for pairs this returns true for, so with plain
     * equality any changed field makes the old row be removed and a new one inserted rather than
     * updated.
     */
    override fun areItemsTheSame(oldItem: LiveRoomItem, newItem: LiveRoomItem): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: LiveRoomItem, newItem: LiveRoomItem): Boolean {
        return if (oldItem is LiveRoomItem.FreeRoom && newItem is LiveRoomItem.FreeRoom)
            areBlocksEqual(oldItem.block, newItem.block)
        else if (oldItem is LiveRoomItem.Restrained && newItem is LiveRoomItem.Restrained)
            areBlocksEqual(oldItem.block, newItem.block)
        else if (oldItem is LiveRoomItem.NoPass && newItem is LiveRoomItem.NoPass)
            areBlocksEqual(oldItem.block, newItem.block)
        else
            oldItem == newItem
    }

    /**
     * Two live room blocks count as equal when their titles match; any other pair, including
     * nulls, falls back to equals.
     */
    private fun areBlocksEqual(oldBlock: DateAreaBlockViewData?, newBlock: DateAreaBlockViewData?): Boolean {
        return if (oldBlock is DateAreaBlockViewData.LiveRoom && newBlock is DateAreaBlockViewData.LiveRoom)
            oldBlock.title == newBlock.title
        else
            oldBlock == newBlock
    }
}) {

    companion object {
        private const val VIEW_TYPE_LIVE_ROOM = 0
        private const val VIEW_TYPE_RESTRAINED = 1
        private const val VIEW_TYPE_THIRD = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new LiveRoomItem subtype needs a branch here and a
        // matching holder in onCreateViewHolder.
        return when (getItem(position)) {
            is LiveRoomItem.FreeRoom -> VIEW_TYPE_LIVE_ROOM
            is LiveRoomItem.Restrained -> VIEW_TYPE_RESTRAINED
            is LiveRoomItem.NoPass -> VIEW_TYPE_THIRD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveRoomCardViewHolder -> holder.bind(getItem(position).asLiveRoom(), onClick)
            is LiveRoomRestrainedCardViewHolder -> holder.bind(getItem(position).asLiveRoom(), onClick)
            is LiveRoomUnsubscribedUsersCardViewHolder -> holder.bind(getItem(position).asLiveRoom(), onClick)
        }
    }

    // Only the two holders that report events get the tracker; the NoPass holder is built from the
    // parent alone.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LIVE_ROOM -> LiveRoomCardViewHolder(parent, appTracker)
            VIEW_TYPE_RESTRAINED -> LiveRoomRestrainedCardViewHolder(parent, appTracker)
            VIEW_TYPE_THIRD -> LiveRoomUnsubscribedUsersCardViewHolder(parent)
            else -> throw IllegalArgumentException("unknown type")
        }
    }

    // Fails at runtime if the item's block is not a LiveRoom, and every holder bind above relies
    // on it.
    private fun LiveRoomItem.asLiveRoom() = block as DateAreaBlockViewData.LiveRoom
}
