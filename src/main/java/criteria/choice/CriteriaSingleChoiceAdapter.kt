/*
 * Works like CriteriaChoiceAdapter, but with its own holder type. ListAdapter works out list
 * changes with CriteriaItemDiffCallback. onCreateViewHolder picks the chip layout from the remote
 * flag and tells the holder whether to center the chip. onBindViewHolder gives each holder a
 * callback that reports its current position to listener.
 */
package criteria.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FilterChipBinding
import app.ui.binding2.InputChipBinding
import androidx.viewbinding.ViewBinding
import remoteconfig.RemoteConfigProvider
import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemDiffCallback
import app.contactfilter2.CriteriaItemViewData

class CriteriaSingleChoiceAdapter(private val remoteConfig: RemoteConfigProvider
                                 ) : ListAdapter<CriteriaItemViewData, CriteriaSingleChoiceViewHolder>(
    CriteriaItemDiffCallback()
) {

    /**
     * When this is null, clicks are dropped.
     */
    var listener: CriteriaClickListener? = null

    private fun onItemClicked(position: Int, view: View) {
        listener?.let {
            it.onItemClicked(position)
        }
    }

    override fun onBindViewHolder(holder: CriteriaSingleChoiceViewHolder, position: Int) {
        val item = getItem(position)
        // The click reports the holder's current adapter position at click time.
        holder.bind(item) { view ->
            val currentPosition = holder.bindingAdapterPosition
            // A holder whose item was removed reports NO_POSITION; such clicks are not forwarded.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClicked(currentPosition, view)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaSingleChoiceViewHolder {
        // A true flag inflates the input chip layout; false or any other value inflates the filter
        // chip layout.
        val binding: ViewBinding = if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            InputChipBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            FilterChipBinding.inflate(LayoutInflater.from(parent.context))
        }
        // The same flag decides centering, so only holders with the input chip layout stretch to
        // full width.
        val centered = remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true
        return CriteriaSingleChoiceViewHolder(binding.root, centered)
    }

}
