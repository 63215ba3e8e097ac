/*
 * Fills a RecyclerView with chip items built from CriteriaItemViewData, and ListAdapter works out
 * list changes with CriteriaItemDiffCallback. Each holder's chip layout is chosen by a remote
 * config flag when the holder is created. Each bind gives the holder a click callback that passes
 * the clicked index to the optional listener.
 */
package criteria.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ChoiceChipBinding
import app.ui.binding2.FilterChipBinding
import androidx.viewbinding.ViewBinding
import remoteconfig.RemoteConfigProvider
import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemDiffCallback
import app.contactfilter2.CriteriaItemViewData

class CriteriaChoiceAdapter(
    private val remoteConfig: RemoteConfigProvider
) : ListAdapter<CriteriaItemViewData, CriteriaChoiceViewHolder>(CriteriaItemDiffCallback()) {

    /**
     * When this is null, clicks are dropped.
     */
    var listener: CriteriaClickListener? = null

    private fun onItemClicked(position: Int, view: View) {
        listener?.let {
            it.onItemClicked(position)
        }
    }

    override fun onBindViewHolder(holder: CriteriaChoiceViewHolder, position: Int) {
        val item = getItem(position)
        // The position is read when the click happens, so the listener gets the current index
        // even if items moved without a rebind.
        holder.bind(item) { view ->
            val current = holder.bindingAdapterPosition
            // NO_POSITION means the holder no longer maps to an item, so that click is ignored.
            if (current != RecyclerView.NO_POSITION) onItemClicked(current, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaChoiceViewHolder {
        // The flag is read each time a holder is created, so holders made before and after a flag
        // change can use different layouts; any value other than true picks FilterChipBinding.
        val binding: ViewBinding = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            ChoiceChipBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            FilterChipBinding.inflate(LayoutInflater.from(parent.context))
        }
        return CriteriaChoiceViewHolder(binding.root)
    }

}
