/*
 * Sends taps on either the card or its button to one state handler. A Released presentation calls
 * release on the listener. A Loading one shows the button's spinner and registers a callback that
 * hides it. Any other presentation makes taps do nothing.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.events.CallEventListener
import app.search.R
import app.ui.binding17.ButtonLoadingCardBinding
import app.list.ListPresentation

class ElsaDexViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.P2, parent, false)) {

    private val binding = ButtonLoadingCardBinding.bind(itemView)

    fun bind(
        boostsState: ListPresentation,
        listener: CallEventListener
    ) {
        // The presentation is captured when bind runs, so a later state change takes effect only
        // after the row is bound again.
        binding.container.setOnClickListener {
            handleState(boostsState, listener)
        }
        binding.button.setOnClickListener {
            handleState(boostsState, listener)
        }
    }

    private fun handleState(boostsState: ListPresentation, listener: CallEventListener) {
        if(boostsState == ListPresentation.Released) {
            listener.release()
        } else if(boostsState == ListPresentation.Loading) {
            binding.loadingButton.setLoading(true)
            listener.setCallback {
                binding.loadingButton.setLoading(false)
            }
        }
    }
}
