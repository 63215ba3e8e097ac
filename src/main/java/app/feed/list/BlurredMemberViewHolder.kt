/*
 * Shows a member's image, with its placeholder while loading, and a verified badge, and turns a
 * row tap into onBlurredMemberClick only when the item is actionable.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.member.list.SimpleMemberViewData
import app.search.R
import coil.load
import memberlist.SimpleMemberBinding
import members.list.ui.MemberListListener

class BlurredMemberViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.V2, parent, false)) {

    private val binding = SimpleMemberBinding.bind(itemView)

    fun bind(
        item: SimpleMemberViewData,
        memberListener: MemberListListener,
        isAction: Boolean
    ) {

        // Coil loads the image asynchronously, and the placeholder stays visible until the request
        // completes.
        binding.simpleMemberImageView.load(item.image) {
            placeholder(item.placeholder)
        }

        binding.profileVerified.isVisible = item.isProfileVerified
        // The listener is replaced on every bind, so a recycled row never keeps a previous item's
        // isAction value.
        binding.root.setOnClickListener { view ->
            handleClick(isAction, memberListener, view)
        }
    }

    // Only actionable blurred members react to a click
    private fun handleClick(
        isAction: Boolean,
        listener: MemberListListener,
        view: View
    ) {
        if (isAction) {
            listener.onBlurredMemberClick()
        }
    }
}
