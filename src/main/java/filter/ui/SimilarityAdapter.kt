/*
 * Displays a list of similarity view states that is fixed at construction, one inflated
 * item_similarity row each, and leaves the filling of each row to SimilarityViewHolder. Nothing
 * here notifies the RecyclerView of later changes.
 */
package filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.similarities.SimilarityViewState

import filter.R

class SimilarityAdapter(private val similarities: List<SimilarityViewState>) :
    RecyclerView.Adapter<SimilarityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimilarityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_similarity, parent, false)
        )

    override fun getItemCount() = similarities.size

    override fun onBindViewHolder(holder: SimilarityViewHolder, position: Int) {
        holder.bind(similarities[position])
    }
}
