/*
 * Displays a list of FeedItem values, choosing one view holder per item kind and wiring each
 * holder to the listener it needs. getItemViewType maps each item subtype to a constant, and
 * onCreateViewHolder maps that constant back to a holder class. onBindViewHolder then pairs holder
 * and item through type checks before binding. The three methods must stay in step, so a new
 * FeedItem subtype needs a constant, a create branch and a bind branch. FeedDiffCallback decides
 * how list updates are diffed.
 */
package app.feed.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.call.events.CallEventListener
import feed.FeedItem
import members.list.ui.MemberListListener
import reactivation.PromoViewHolder
import reactivation.ReactivationListener
import remoteconfig.RemoteConfigProvider

internal class FeedAdapter(
    private val remoteConfig: RemoteConfigProvider,
    private val memberListener: MemberListListener,
    private val reactivationListener: ReactivationListener,
    private val elsaDexListener: CallEventListener
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder and item pair that matches no branch is left unbound and keeps whatever a
        // reused view showed before.
        when {
            holder is RemoteConfigViewHolder && item is FeedItem.Member -> {
                with(holder.binding) {
                    bind(item.member)
                    this.listener = memberListener
                }
            }
            holder is BlurredMemberViewHolder && item is FeedItem.BlurredMember -> {
                holder.bind(
                    item = item.member,
                    memberListener = memberListener,
                    isAction = item.isAction
                )
            }
            holder is PromoViewHolder && item is FeedItem.Promo -> {
                holder.bind(
                    item = item.data,
                    listener = reactivationListener
                )
            }
            holder is ElsaDexViewHolder && item is FeedItem.Boost -> {
                holder.bind(
                    item.presentation,
                    elsaDexListener
                )
            }
            holder is TextHeaderViewHolder && item is FeedItem.Text -> holder.bind(item.text)
        }
    }

    /**
     * TYPE_MEMBER and any unrecognised type reach the else branch, which builds a
     * RemoteConfigViewHolder with the remote config provider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> TextHeaderViewHolder(parent)
            TYPE_BLURRED_MEMBER -> BlurredMemberViewHolder(parent)
            TYPE_PROMO -> PromoViewHolder(parent)
            TYPE_BOOST -> ElsaDexViewHolder(parent)
            else -> RemoteConfigViewHolder(parent, remoteConfig)
        }
    }

    /**
     * The when has no else and is used as a value, so it must cover every FeedItem subtype, and
     * adding a subtype fails to compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeedItem.Member -> TYPE_MEMBER
            is FeedItem.Text -> TYPE_TEXT
            is FeedItem.BlurredMember -> TYPE_BLURRED_MEMBER
            is FeedItem.Promo -> TYPE_PROMO
            is FeedItem.Boost -> TYPE_BOOST
        }
    }

    companion object {
        const val TYPE_MEMBER = 0
        const val TYPE_TEXT = 1
        const val TYPE_BLURRED_MEMBER = 2
        const val TYPE_PROMO = 3
        const val TYPE_BOOST = 4
    }
}
