/*
 * Binds one PriraVanViewState into an answer card. The card shows either the answer or an empty
 * state with the title as hint. Taps on the card report a click, and its action button is set to a
 * delete icon that reports a removal. Both report the row's position.
 */
package app.profile.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AnswerViewBinding
import app.format.PriraVanViewState

class PriraVanViewHolder(view: View, private val listener: PriraVanListener) :
    RecyclerView.ViewHolder(view) {

    private val binding = AnswerViewBinding.bind(itemView)

    fun bindPriraVan(priraVan: PriraVanViewState) {
        binding.secondAnswer.setEmptyAnswerHint(priraVan.title)
        // When value is null, the empty state is shown with the hint that was set just above.
        priraVan.value?.let {
            binding.secondAnswer.showAnswer(
                title = priraVan.title,
                answer = it
            )
        } ?: binding.secondAnswer.showEmptyState()
        binding.secondAnswer.setAnswerOnClickListener {
            // The position is read at tap time, so it follows moves made after bind.
            listener.onItemClicked(adapterPosition)
        }
        // The row's action removes the answer: it reads DELETE, not the EDIT of the card it shares.
        itemView.findViewById<ImageView>(app.R.id.actionButtonImageView).apply {
            setImageResource(app.R.drawable.art_word_delete)
            contentDescription = context.getString(app.R.string.search_hub_delete)
        }
        binding.secondAnswer.setActionOnClickListener {
            listener.onItemRemoved(adapterPosition)
        }
    }
}
