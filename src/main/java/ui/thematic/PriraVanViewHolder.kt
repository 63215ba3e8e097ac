package ui.thematic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.ThematicAnnounceBinding
import announce.FormattedThematicAnnounce

/**
 * Binds one announce row; the binding is created once per holder so recycled views reuse the same
 * child lookups.
 */
class PriraVanViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val binding = ThematicAnnounceBinding.bind(itemView)

    fun bind(priraVan: FormattedThematicAnnounce) {
        with(binding) {
            subheadStrong.text = priraVan.display
            subhead.text = priraVan.headline
        }
    }
}
