package net.jalvivia.android.search.hub.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tracker.AppTracker
import net.jalvivia.android.search.hub.R
import net.jalvivia.android.search.hub.presentation.EmptySavedSearchItem
import net.jalvivia.android.search.hub.presentation.ErrorSearchHubItem
import net.jalvivia.android.search.hub.presentation.LoadingSearchHubItem
import net.jalvivia.android.search.hub.presentation.NewSavedSearchItem
import net.jalvivia.android.search.hub.presentation.SavedSearchItem
import net.jalvivia.android.search.hub.presentation.SearchHubItem

/**
 * The hub's cards, each an item_search_hub_card: a title, a text and up to two buttons. The see-more
 * and pass listeners are held for the cards that offer them; no item of this list shows one.
 */
class SearchHubAdapter(
    private val savedSearchClickListener: SavedSearchClickListener,
    private val deleteClickListener: DeleteClickListener,
    private val newSearchClickListener: NewSearchClickListener,
    private val newSavedSearchClickListener: NewSavedSearchClickListener,
    private val seeMoreClickListener: SeeMoreClickListener,
    private val passClickListener: PassClickListener,
    private val retryClickListener: RetryClickListener,
    private val appTracker: AppTracker
) : ListAdapter<SearchHubItem, SearchHubAdapter.CardHolder>(Diff) {

    fun interface SavedSearchClickListener { fun onSavedSearchClick(item: SavedSearchItem) }
    fun interface DeleteClickListener { fun onDeleteClick(item: SavedSearchItem) }
    fun interface NewSearchClickListener { fun onNewSearchClick() }
    fun interface NewSavedSearchClickListener { fun onNewSavedSearchClick() }
    fun interface SeeMoreClickListener { fun onSeeMoreClick() }
    fun interface PassClickListener { fun openPassFlow() }
    fun interface RetryClickListener { fun onRetryClick() }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.search_hub_card_title)
        val text: TextView = view.findViewById(R.id.search_hub_card_text)
        val action: Button = view.findViewById(R.id.search_hub_card_action)
        val delete: Button = view.findViewById(R.id.search_hub_card_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_hub_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        val resources = holder.itemView.resources
        holder.itemView.setOnClickListener(null)
        holder.delete.visibility = View.GONE
        holder.action.visibility = View.VISIBLE
        when (item) {
            is SavedSearchItem -> {
                holder.title.text = item.title
                holder.text.text = resources.getString(R.string.search_hub_new_profiles, item.newProfiles)
                holder.action.visibility = View.GONE
                holder.delete.visibility = View.VISIBLE
                holder.itemView.setOnClickListener { savedSearchClickListener.onSavedSearchClick(item) }
                holder.delete.setOnClickListener {
                    appTracker.reportEvent("Search_SearchHub", "Delete_Tap", "Card")
                    deleteClickListener.onDeleteClick(item)
                }
            }
            EmptySavedSearchItem -> holder.show(R.string.search_hub_empty_title, R.string.search_hub_empty_text, R.string.search_hub_new_search) {
                newSearchClickListener.onNewSearchClick()
            }
            NewSavedSearchItem -> holder.show(R.string.search_hub_new_saved_search_title, R.string.search_hub_new_saved_search_text, R.string.search_hub_new_search) {
                newSavedSearchClickListener.onNewSavedSearchClick()
            }
            ErrorSearchHubItem -> holder.show(R.string.search_hub_error_title, R.string.search_hub_error_text, R.string.search_hub_retry) {
                retryClickListener.onRetryClick()
            }
            LoadingSearchHubItem -> {
                holder.title.setText(R.string.search_hub_loading)
                holder.text.text = null
                holder.action.visibility = View.GONE
            }
        }
    }

    private fun CardHolder.show(title: Int, text: Int, action: Int, onClick: () -> Unit) {
        this.title.setText(title)
        this.text.setText(text)
        this.action.setText(action)
        this.action.setOnClickListener { onClick() }
    }

    private object Diff : DiffUtil.ItemCallback<SearchHubItem>() {
        override fun areItemsTheSame(oldItem: SearchHubItem, newItem: SearchHubItem) =
            oldItem == newItem || oldItem is SavedSearchItem && newItem is SavedSearchItem && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SearchHubItem, newItem: SearchHubItem) = oldItem == newItem
    }
}
