/*
 * Feeds the inbox list with three kinds of rows: conversation threads, promo cards and a
 * reactivation breaker. ListAdapter diffs each submitted list with the callback below.
 * getItemViewType tags each position with a layout id, and onCreateViewHolder turns that id back
 * into a binding and holder. onBindViewHolder then casts the holder and passes it the data and the
 * click callback for its kind. Only thread holders receive the tracker and remote config.
 */
package app.inbox.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import bindings.CardContentBinding
import bindings.CardFooterBinding
import bindings.ProfileHeaderBinding
import inbox.view.InboxItem
import obtetro.R
import app.payment.PromoViewData
import remoteconfig.RemoteConfigProvider
import app.tracker.EventTracker

class ThreadAdapter(
    private val conversationRouter: (aboId: String, isAnonymous: Boolean, origin: String) -> Unit,
    private val onCardGarleTiaClick: ((PromoViewData) -> Unit),
    private val onCardBreakerClick: (() -> Unit),
    private val tracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider
) : ListAdapter<InboxItem, BindingViewHolder>(
    object : DiffUtil.ItemCallback<InboxItem>() {
        /**
         * A thread keeps its identity while its aboId matches, so a thread whose text changes is
         * rebound in place. Other items match only by equality, so a changed promo or breaker is
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            if (oldItem is InboxItem.Thread && newItem is InboxItem.Thread) {
                return oldItem.data.aboId == newItem.data.aboId
            } else {
                return oldItem == newItem
            }
        }

        /**
         * DiffUtil asks this only for pairs judged the same item, and any difference triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        val currentItem = getItem(position)
        // Each cast holds only while getItemViewType and onCreateViewHolder map every subtype to
        // this holder class; otherwise it throws ClassCastException.
        when (currentItem) {
            is InboxItem.Thread -> {
                val vh = holder as ThreadViewHolder
                vh.bind(currentItem.data, conversationRouter)
            }

            is InboxItem.GarleTia -> {
                val vh = holder as GarleTiaViewHolder
                vh.bind(currentItem.data, onCardGarleTiaClick)
            }

            is InboxItem.ReactivationBreaker -> {
                val vh = holder as BreakerViewHolder
                vh.bind(currentItem.data, onCardBreakerClick)
            }
        }
    }

    // The when has no else branch, so it compiles only while these cases cover every InboxItem. A
    // new kind needs a key here and a matching branch in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        return when (currentItem) {
            is InboxItem.Thread -> {
                R.layout.item_inbox_thread
            }

            is InboxItem.GarleTia -> {
                R.layout.item_inbox_auto_promo
            }

            is InboxItem.ReactivationBreaker -> {
                R.layout.item_inbox_reactivation_breaker
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.item_inbox_thread -> {
                val binding = ProfileHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                ThreadViewHolder(binding, tracker, remoteConfig)
            }

            R.layout.item_inbox_auto_promo -> {
                val binding = CardContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                GarleTiaViewHolder(binding)
            }
            R.layout.item_inbox_reactivation_breaker -> {
                val binding = CardFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // This holder reads string resources, so it gets the parent's context.
                BreakerViewHolder(parent.context, binding)
            }

            else -> {
                // Reached only for a view type missing from the branches above.
                throw IllegalArgumentException("Unsupported view type")
            }
        }
    }
}
