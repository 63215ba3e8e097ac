package zalviza.attendeelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.member.list.SimpleMemberViewData
import coil.load
import zalviza.attendeelist.databinding.ItemAttendeeBinding

/**
 * One row per attendee: photo (or its placeholder), name and info line; a tap opens the profile.
 */
internal class AttendeesAdapter(
    private val onClick: (SimpleMemberViewData) -> Unit
) : ListAdapter<SimpleMemberViewData, AttendeesAdapter.AttendeeViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AttendeeViewHolder(
        ItemAttendeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    class AttendeeViewHolder(private val binding: ItemAttendeeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(member: SimpleMemberViewData, onClick: (SimpleMemberViewData) -> Unit) {
            binding.avatar.load(member.image) {
                placeholder(member.placeholder)
                error(member.placeholder)
                fallback(member.placeholder)
            }
            binding.name.text = member.title
            binding.info.text = member.info
            binding.root.setOnClickListener { onClick(member) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SimpleMemberViewData>() {
        override fun areItemsTheSame(oldItem: SimpleMemberViewData, newItem: SimpleMemberViewData) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SimpleMemberViewData, newItem: SimpleMemberViewData) =
            oldItem == newItem
    }
}
