/*
 * Turns a list of DorvaZaMessageViewModel items into rows, using layout resource ids as view
 * types. Message items take their type's plugin layout from the factory map. Header items map
 * their type string to one of three header layouts. onCreateViewHolder picks a holder from that
 * id, and onBindViewHolder switches on the holder class, so both mappings must stay in step.
 */
package app.invitations.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.defaultmap.DefaultMap
import app.invitations.R
import app.invitations.profilecard.DorvaZaMessageViewModel
import incognito.onboarding.callbacks.CallMessageBinderFactory
import invitations.viewholders.DorvaZaHeaderMessageViewHolder
import invitations.viewholders.DorvaZaPluginViewHolder
import invitations.viewholders.DorvaZaGalbeZaPictureHeaderViewHolder

internal class MessageListAdapter(
		private val factory : DefaultMap<String, CallMessageBinderFactory>,
		private val onPictureClicked : () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property, so assigning it sends no change notification. Callers must notify
     * the adapter themselves.
     */
    public var items : List<DorvaZaMessageViewModel> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // For example, a Message whose factory plugin has layoutId L gets view type L. A type with
        // no factory entry gets -1.
        return when (val item = items[position]) {
            is DorvaZaMessageViewModel.Message -> factory[item.type]?.viewMessagePlugin?.layoutId ?: -1
            is DorvaZaMessageViewModel.Header -> viewTypeForHeader(item)
        }
    }

    private fun viewTypeForHeader(item: DorvaZaMessageViewModel.Header): Int {
        // Any header type other than the two known strings falls back to the generic card layout.
        return when (item.type) {
            "super_message" -> R.layout.impulse_invitation_6_message_header
            "super_message_with_pictures" -> R.layout.impulse_invitation_6_message_picture_header
            else -> R.layout.message_other_layout_card
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The three header ids are matched first. Any other value, such as a plugin's layoutId,
        // reaches else and is inflated as message content.
        return when (viewType) {
            R.layout.impulse_invitation_6_message_header -> {
                // view header normally
                DorvaZaHeaderMessageViewHolder(
                        inflater.inflate(R.layout.impulse_invitation_6_message_header, viewGroup, false)
                )
            }
			R.layout.message_other_layout_card -> {
				DorvaZaHeaderMessageViewHolder(
						inflater.inflate(R.layout.message_other_layout_card, viewGroup, false)
				)
			}
            R.layout.impulse_invitation_6_message_picture_header -> {
                // view header with big picture
                DorvaZaGalbeZaPictureHeaderViewHolder(
                        inflater.inflate(R.layout.impulse_invitation_6_message_picture_header, viewGroup, false)
                )
            }
            else -> {
                // view a message
                createMessageHolder(inflater, viewGroup, viewType)
            }
        }
    }

    private fun createMessageHolder(inflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): DorvaZaPluginViewHolder {
        val cardContainerView = inflater.inflate(R.layout.impulse_invitation_6_message_card, viewGroup, false)
        val cardContentView = cardContainerView.findViewById<ViewGroup>(R.id.message_card_container)
        // The plugin layout is inflated with attachToRoot false so it takes the container's layout
        // params. addView then nests it inside the shared card frame.
        cardContentView.addView(inflater.inflate(viewType, cardContentView, false))
        return DorvaZaPluginViewHolder(cardContainerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DorvaZaPluginViewHolder -> {
                // Header items always map to header layouts, so only Message items reach this
                // holder. If the type has no factory entry, the row is left unbound.
                val item = items[position] as DorvaZaMessageViewModel.Message
                val factory = factory[item.type]
                factory?.let {
                    val plugin = factory.viewMessagePlugin
                    holder.bindPlugin(item, plugin)
                }
            }
            is DorvaZaHeaderMessageViewHolder -> {
                val item = items[position] as DorvaZaMessageViewModel.Header
                holder.bind(item)
            }
            is DorvaZaGalbeZaPictureHeaderViewHolder -> {
                val item = items[position] as DorvaZaMessageViewModel.Header
                holder.bind(item, onPictureClicked)
            }
        }
    }

    override fun getItemCount() = items.size

}
