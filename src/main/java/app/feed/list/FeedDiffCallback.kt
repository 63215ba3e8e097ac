/*
 * Tells DiffUtil how FeedItem lists changed. Items count as the same only when they are equal.
 * Member rows keep unchanged contents when their member ids match. Every other pair is unchanged
 * when both are of the same class.
 */
package app.feed.list

import androidx.recyclerview.widget.DiffUtil
import feed.FeedItem

class FeedDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }

    /**
     * For example, two Member items whose members both have id 7 count as unchanged, even if other
     * fields differ.
     */
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return when {
            oldItem is FeedItem.Member && newItem is FeedItem.Member -> {
                newItem.member.id == oldItem.member.id
            }
            oldItem is FeedItem.BlurredMember && newItem is FeedItem.BlurredMember -> {
                newItem.member.id == oldItem.member.id
            }
            else -> oldItem.javaClass == newItem.javaClass
        }
    }

    private fun FeedItem.isMemberItem() = this is FeedItem.Member || this is FeedItem.BlurredMember
}
