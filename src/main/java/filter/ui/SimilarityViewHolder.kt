/*
 * Binds one similarity view state to its row, setting the title and value text through a binding
 * created once for each holder.
 */
package filter.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.similarities.SimilarityViewState

import filter.databinding.ItemSimilarityBinding

class SimilarityViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * bind expects itemView to contain this layout's views, which holds because SimilarityAdapter
     * inflates item_similarity for every holder.
     */
    private val binding: ItemSimilarityBinding = ItemSimilarityBinding.bind(itemView)
    fun bind(similarity: SimilarityViewState) {
        binding.similarityTitle.text = similarity.title
        binding.similarityContent.text = similarity.value
    }
}
