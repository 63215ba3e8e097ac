package bellevo.carousel.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import audio.prompt.ElneTorStatus
import bellevo.carousel.CarouselItem
import bellevo.carousel.R
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerView

class ElneTorHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.mutual_match_carousel_audio, parent, false)
) {
    /**
     * A play request asks for the voice prompt's link with the audio id and the member's aboId.
     */
    fun bind(item: CarouselItem.BelleVoCarouselElneTor, onAudioLinkNeeded: (String, String) -> Unit) {
        itemView.findViewById<TextView>(R.id.carousel_audio_title).text = item.elneTor.promptTitle
        with(itemView.findViewById<ElneTorPlayerView>(R.id.audio_prompt_player)) {
            listener = ElneTorPlayerView.PlayRequestListener { audioId -> onAudioLinkNeeded(audioId, item.aboId) }
            setData(item.elneTor.durationInSecond, item.elneTor.status == ElneTorStatus.VALIDATED, item.elneTor.audioId)
        }
    }
}
