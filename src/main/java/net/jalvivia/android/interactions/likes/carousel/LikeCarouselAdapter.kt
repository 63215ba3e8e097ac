/*
 * Shows carousel items in a RecyclerView with one row type per CarouselViewData subtype.
 * getItemViewType maps Member and Placeholder to the two view-type constants, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item and binds it. DiffUtil matches
 * members by aboId, so a resubmitted list updates rows per member. Each click listener set here
 * calls onProfileClick with the bound item.
 */
package net.jalvivia.android.interactions.likes.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding15.FrameFabBinding
import app.ui.binding15.ImageFrameBinding
import resources.R

internal class LikeCarouselAdapter(
    private val onProfileClick: (CarouselViewData) -> Unit
) : ListAdapter<CarouselViewData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CarouselViewData>() {
        override fun areItemsTheSame(oldItem: CarouselViewData, newItem: CarouselViewData): Boolean {
            if (newItem is CarouselViewData.Member && oldItem is CarouselViewData.Member) {
                // Identity compares only aboId; a changed url or isNew is a content change of the
                // same item.
                return oldItem.aboId == newItem.aboId
            }

            // Placeholder is an object, so any two placeholders count as the same item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CarouselViewData, newItem: CarouselViewData): Boolean {
            // Uses data class equality, so any field change, such as isNew, rebinds the item.
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = getItem(position)

        if (holder is MemberViewHolder) {
            // The cast holds because getItemViewType gives members the member view type, which
            // yields a MemberViewHolder.
            holder.bind(member as CarouselViewData.Member)
        } else if (holder is PlaceholderViewHolder){
            holder.bind(member)
        }

        // This runs after bind, so on the member row it is set after the listener that bind put on
        // the binding root.
        holder.itemView.setOnClickListener { onProfileClick(member) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEMBER -> MemberViewHolder(parent)
            VIEW_TYPE_PLACEHOLDER -> PlaceholderViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed interface, so adding a subtype fails to compile
        // until it gets a view type.
        return when (getItem(position)) {
            is CarouselViewData.Member -> VIEW_TYPE_MEMBER
            is CarouselViewData.Placeholder -> VIEW_TYPE_PLACEHOLDER
        }
    }

    inner class MemberViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.image_frame, parent, false)
        ) {

        private val binding = ImageFrameBinding.bind(itemView)

        fun bind(data: CarouselViewData.Member) {
            // The activated state mirrors isNew, so it is recomputed on every bind of a reused
            // holder.
            binding.root.isActivated = data.isNew
            binding.image.load(data.url) {
                // The member's drawable resource is shown while the image URL loads.
                placeholder(data.placeholder)
            }

            binding.root.setOnClickListener {
                onProfileClick(data)
            }
        }
    }

    inner class PlaceholderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.frame_fab, parent, false)
        ) {

        private val binding = FrameFabBinding.bind(itemView)

        fun bind(data: CarouselViewData) {
            // Only the fab gets this listener; the row itself gets one from onBindViewHolder.
            binding.fab.setOnClickListener { onProfileClick(data) }
        }
    }

    companion object {
        private const val VIEW_TYPE_MEMBER = 1
        private const val VIEW_TYPE_PLACEHOLDER = 2
    }
}
