/*
 * Shows a mixed list of carousel items in a RecyclerView and picks a view holder for each item
 * subtype. getItemViewType maps an item's subtype to an integer constant, onCreateViewHolder turns
 * that constant into the matching holder, and onBindViewHolder casts the item back to the subtype
 * that holder expects. The two caller-supplied callbacks, one for profile display and one for
 * audio links, are handed to holders at bind time. ListAdapter compares submitted lists with
 * BelleVoCarouselDiffCallback.
 */
package bellevo.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bellevo.carousel.viewholder.AccessProfileHolder
import bellevo.carousel.viewholder.ElneTorHolder
import bellevo.carousel.viewholder.DescriptionHolder
import bellevo.carousel.viewholder.PictureHolder
import bellevo.carousel.viewholder.TextPromptHolder
import bellevo.carousel.CarouselItem as BelleVoCarouselViewData

class BelleVoCarouselAdapter(
    private val onAudioLinkNeeded: (String, String) -> Unit,
    private val onProfileDisplay: (String) -> Unit
) : ListAdapter<BelleVoCarouselViewData, RecyclerView.ViewHolder>(BelleVoCarouselDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder's type for the same
        // position, and a mismatch throws ClassCastException. A holder of any other class is left
        // unbound.
        when (holder) {
            is PictureHolder -> holder.bind(getItem(position) as BelleVoCarouselViewData.BelleVoCarouselPicture)
            is TextPromptHolder -> holder.bind(getItem(position) as BelleVoCarouselViewData.BelleVoCarouselTextPrompt)
            is DescriptionHolder -> holder.bind(getItem(position) as BelleVoCarouselViewData.BelleVoCarouselDescription)
            is AccessProfileHolder -> holder.bind(getItem(position) as BelleVoCarouselViewData.BelleVoCarouselAccessProfile, onProfileDisplay)
            is ElneTorHolder -> holder.bind(getItem(position) as BelleVoCarouselViewData.BelleVoCarouselElneTor, onAudioLinkNeeded)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a BelleVoCarouselElneTor item yields type 4 from getItemViewType, which creates
        // an ElneTorHolder here.
        return when (viewType) {
            TYPE_PICTURE -> PictureHolder(parent)
            TYPE_TEXT_PROMPT -> TextPromptHolder(parent)
            TYPE_DESCRIPTION -> DescriptionHolder(parent)
            TYPE_ACCESS_PROFILE -> AccessProfileHolder(parent)
            TYPE_AUDIO_PROMPT -> ElneTorHolder(parent)
            else -> throw IllegalArgumentException("unknown type")
        }
    }

    /**
     * The when must cover every BelleVoCarouselViewData subtype. Each result must be a
     * constant accepted by onCreateViewHolder, which throws for any other value.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BelleVoCarouselViewData.BelleVoCarouselPicture -> TYPE_PICTURE
        is BelleVoCarouselViewData.BelleVoCarouselTextPrompt -> TYPE_TEXT_PROMPT
        is BelleVoCarouselViewData.BelleVoCarouselDescription -> TYPE_DESCRIPTION
        is BelleVoCarouselViewData.BelleVoCarouselAccessProfile -> TYPE_ACCESS_PROFILE
        is BelleVoCarouselViewData.BelleVoCarouselElneTor -> TYPE_AUDIO_PROMPT
    }

    /**
     * These view type ids must stay distinct, because onCreateViewHolder matches on them to choose
     * a holder.
     */
    companion object {
        const val TYPE_PICTURE = 0
        const val TYPE_TEXT_PROMPT = 1
        const val TYPE_DESCRIPTION = 2
        const val TYPE_ACCESS_PROFILE = 3
        const val TYPE_AUDIO_PROMPT = 4
    }
}
