/*
 * Binds a live room block into an unrestricted card with its title, background image, up to three
 * attendee avatars, a counter for the rest, and tap handling. bind fills the inner content binding
 * first and then calls bindTapAndOverlay. That step reports a display event and, for an active
 * room, wires a tap that reports a second event before calling the click callback with the room
 * id. Because holders are recycled, each bind sets or resets every view it touches.
 */
package liveroom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding5.LiveCardBinding
import app.binding5.LiveDividerCardBinding
import app.datearea.live.AttendeeViewData
import app.datearea.live.DateAreaBlock as DateAreaBlockViewData
import app.tracker.EventTracker
import coil.dispose
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import net.jalvivia.android.date.area.live.R

class LiveRoomCardViewHolder(
    parent: ViewGroup,
    private val appTracker: EventTracker
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_room_card, parent, false)) {

    companion object {
        private const val MAX_VISIBLE_ATTENDEES = 3
    }

    private val binding = LiveDividerCardBinding.bind(itemView)

    fun bind(block: DateAreaBlockViewData.LiveRoom, onClick: (String) -> Unit) {
        with(binding.content) {
            textTertiary.text = block.title
            val backgroundUrl = block.background
            // Without a background URL the pending load is cancelled and the image cleared, so a
            // recycled card does not keep the previous room's picture.
            if (backgroundUrl == null || imagePrimary.load(backgroundUrl) == null) {
                imagePrimary.dispose()
                imagePrimary.setImageResource(0)
            }
            bindAttendees(attendees = block.attendees, attendeesCount = block.attendeesCount)
        }

        bindTapAndOverlay(block = block, onClick = onClick)
    }

    private fun bindAttendee(
        card: MaterialCardView,
        avatar: ShapeableImageView,
        attendee: AttendeeViewData?
    ) {
        card.isGone = attendee == null
        attendee?.also { avatar.load(url = it.url, placeholder = it.placeholder) }
    }

    /**
     * Slots follow list order, and missing entries hide their card: two attendees leave the third
     * slot gone.
     */
    private fun LiveCardBinding.bindAttendees(attendees: List<AttendeeViewData>, attendeesCount: Int) {
        bindAttendee(card = cardSecondary, avatar = avatarSecondary, attendee = attendees.getOrNull(0))
        bindAttendee(card = cardTertiary, avatar = avatarTertiary, attendee = attendees.getOrNull(1))
        bindAttendee(card = cardQuaternary, avatar = avatarQuaternary, attendee = attendees.getOrNull(2))
        bindCounter(card = cardPrimary, countTextview = textPrimary, count = attendeesCount)
    }

    private fun bindCounter(card: MaterialCardView, countTextview: TextView, count: Int) {
        // Shows the overflow beyond the three avatars: a count of 7 makes the card visible with
        // text 4, while 3 or fewer hide it.
        card.isVisible = count > MAX_VISIBLE_ATTENDEES
        countTextview.text = (count - MAX_VISIBLE_ATTENDEES).toString()
    }

    private fun bindTapAndOverlay(block: DateAreaBlockViewData.LiveRoom, onClick: (String) -> Unit) {
        // Reported on each bind, so a card scrolled back into view reports its display again.
        appTracker.reportEvent("DateArea", "DateArea_liveRoom_display", block.id)

        // An inactive room shows the divider and gets no click listener. Clearing the listener
        // stops a recycled card from calling onClick with another room's id.
        val hasMembersArea = block.isActive
        binding.divider.isVisible = hasMembersArea.not()

        binding.root.apply {
            if (hasMembersArea) {
                setOnClickListener {
                    appTracker.reportEvent("DateArea", "DateArea_liveRoom_tap", block.id)
                    onClick(block.id)
                }
            } else {
                setOnClickListener(null)
            }
        }
    }
}
