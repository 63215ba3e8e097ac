/*
 * A ListAdapter that shows PromptItem cards, each sized to a share of the screen width and styled
 * by a remote-config flag when its holder is created. DiffUtil treats two items as the same row
 * when their type references are identical, and as unchanged when they are equal. Tapping the
 * footer text passes the item's type and response to listener.
 */
package ixlenor.prompt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.ixlenor.binding.IxleNorStatsBinding
import model.PromptItem
import model.PromptType
import net.jalvivia.android.ixlenor.R2
import remoteconfig.RemoteConfigProvider

class MultiPromptAdapter(
    private val remoteConfig: RemoteConfigProvider
) : ListAdapter<PromptItem, MultiPromptAdapter.MultiPromptViewHolder>(
    object : DiffUtil.ItemCallback<PromptItem>() {
        override fun areContentsTheSame(oldItem: PromptItem, newItem: PromptItem) = oldItem == newItem

        /**
         * Compares types by reference (===), not with equals.
         */
        override fun areItemsTheSame(oldItem: PromptItem, newItem: PromptItem): Boolean = oldItem.type === newItem.type
    }
) {

    // While this is null, taps on the footer do nothing.
    var listener: ((PromptType, String) -> Unit)? = null

    override fun onBindViewHolder(holder: MultiPromptViewHolder, position: Int) {
        val prompt = getItem(position)
        // The click lambda captures the item read at bind time, so a changed item gets a new
        // lambda on rebind.
        holder.bind(prompt) {
            listener?.invoke(prompt.type, prompt.response)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiPromptViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IxleNorStatsBinding.inflate(inflater, parent, false)
        val resources = parent.context.resources
        val widthPixels = resources.displayMetrics.widthPixels
        val layoutParams = binding.rootLayout.layoutParams
        // Width comes from the whole display, not the parent; for example, a 1080 px screen gives
        // 972 px.
        layoutParams.width = (widthPixels * PERCENT_RESPONSIVE_SIZE).toInt()
        binding.rootLayout.layoutParams = layoutParams

        // the redesigned card is flat and uses a drawable background
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            binding.card.elevation = 0F
            binding.card.background = ResourcesCompat.getDrawable(resources, R2.drawable.prompt_card_background_redesign, null)
        } else {
            binding.card.elevation = resources.getDimension(R2.dimen.prompt_card_elevation)
            binding.card.setBackgroundResource(R2.color.prompt_card_background)
        }
        return MultiPromptViewHolder(binding)
    }

    class MultiPromptViewHolder(
        val binding: IxleNorStatsBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(item: PromptItem, onClick: () -> Unit) {
            binding.footerText.text = item.response
            binding.captionText.setText(item.type.titleRes)
            binding.bodyText.text = item.description
            binding.image.setImageResource(item.imageRes)
            // labelRes is resolved through the row's context, while captionText takes titleRes
            // directly.
            binding.title.text = binding.rootLayout.context.getString(item.labelRes)
            binding.footerText.setOnClickListener { onClick() }
        }
    }

    companion object {
        /**
         * The fraction of the display width given to each card.
         */
        private const val PERCENT_RESPONSIVE_SIZE = 0.9
    }
}
