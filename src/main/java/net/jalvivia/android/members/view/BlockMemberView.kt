/*
 * Shows a title saying that a member is blocked or unblocked, and passes taps on the unblock
 * button to a listener. The title string is picked by the isMale flag, and the nickname is
 * inserted into it. The host registers a listener with setBlockMemberListener and calls
 * bindUnblockClick with the member id. A tap then calls onBlock with that id, or does nothing if
 * no listener is set.
 */
package net.jalvivia.android.members.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.members.block.R
import vu0.ViewBlockMemberBinding

class BlockMemberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, attributeSet, i) {


    /**
     * Inflates the layout and attaches it to this view at construction.
     */
    val binding: ViewBlockMemberBinding = ViewBlockMemberBinding.inflate(LayoutInflater.from(context), this, true)
    private var blockMemberListener: BlockMemberListener? = null

    interface BlockMemberListener {
        fun onBlock(aboId: String)
    }

    fun setBlockMemberListener(blockMemberInteraction: BlockMemberListener) {
        blockMemberListener = blockMemberInteraction
    }

    fun setBlockedNickname(nickname: String, isMale: Boolean) {
        binding.title.text = context.getString(if (isMale) R.string.block_member_blocked_male else R.string.block_member_blocked_female, nickname)
    }

    fun setUnblockedNickname(nickname: String, isMale: Boolean) {
        binding.title.text = context.getString(if (isMale) R.string.block_member_unblocked_male else R.string.block_member_unblocked_female, nickname)
        // The button stays hidden: setBlockedNickname does not make it visible again.
        binding.blockMemberUnblockButton.isVisible = false
    }

    fun bindUnblockClick(aboId: String) {
        binding.blockMemberUnblockButton.setOnClickListener {
            onBlockClick(aboId, it)
        }
    }

    private fun onBlockClick(aboId: String, view: View) {
        blockMemberListener?.onBlock(aboId)
    }
}
