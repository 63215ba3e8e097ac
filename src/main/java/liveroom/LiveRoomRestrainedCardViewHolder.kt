/*
 * Binds a live room block into the restrained card layout with the same title, background, avatar
 * and counter logic as the unrestricted card, but under the without-access tracking events. bind
 * fills the inner content binding, reports the display event, then wires the tap. Because holders
 * are recycled, each bind sets or resets every view it touches.
 */
package liveroom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding5.LiveCardBinding
import app.binding5.LiveCardFrameBinding
import app.datearea.live.AttendeeViewData
import app.datearea.live.DateAreaBlock as DateAreaBlockViewData
import app.tracker.EventTracker
import coil.dispose
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import net.jalvivia.android.date.area.live.R

class LiveRoomRestrainedCardViewHolder(
    parent: ViewGroup,
    private val appTracker: EventTracker
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_room_restrained_card, parent, false)) {

    companion object {
        private const val MAX_VISIBLE_ATTENDEES = 3
    }

    private val binding = LiveCardFrameBinding.bind(itemView)

    fun bind(block: DateAreaBlockViewData.LiveRoom, onClick: (String) -> Unit) {
        with(binding.content) {
            textTertiary.text = block.title
            val backgroundUrl = block.background
            // A missing background URL cancels any running load and clears the image, so the
            // recycled view shows nothing stale.
            if (backgroundUrl == null || imagePrimary.load(backgroundUrl) == null) {
                imagePrimary.dispose()
                imagePrimary.setImageResource(0)
            }
            bindAttendees(attendees = block.attendees, attendeesCount = block.attendeesCount)
        }

        // Sent on each bind before the tap wiring, so rebinding the same room reports it again.
        appTracker.reportEvent("DateArea", "DateArea_liveRoomWithoutAccess_display", block.id)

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
     * The first three attendees go to the three avatar slots in order, and each empty slot's card
     * is hidden.
     */
    private fun LiveCardBinding.bindAttendees(attendees: List<AttendeeViewData>, attendeesCount: Int) {
        bindAttendee(card = cardSecondary, avatar = avatarSecondary, attendee = attendees.getOrNull(0))
        bindAttendee(card = cardTertiary, avatar = avatarTertiary, attendee = attendees.getOrNull(1))
        bindAttendee(card = cardQuaternary, avatar = avatarQuaternary, attendee = attendees.getOrNull(2))
        bindCounter(card = cardPrimary, countTextview = textPrimary, count = attendeesCount)
    }

    private fun bindCounter(card: MaterialCardView, countTextview: TextView, count: Int) {
        // Counts beyond three appear in the counter card: 5 attendees show it with text 2, while 3
        // or fewer hide it.
        card.isVisible = count > MAX_VISIBLE_ATTENDEES
        countTextview.text = (count - MAX_VISIBLE_ATTENDEES).toString()
    }

    private fun bindTapAndOverlay(block: DateAreaBlockViewData.LiveRoom, onClick: (String) -> Unit) {
        // Only an active room gets a listener, which reports the tap event before calling onClick
        // with the room id. An inactive room has its listener cleared, so a recycled card keeps
        // none from an earlier room.
        val hasMembersArea = block.isActive

        binding.root.apply {
            if (hasMembersArea) {
                setOnClickListener {
                    appTracker.reportEvent("DateArea", "DateArea_liveRoomWithoutAccess_tap", block.id)
                    onClick(block.id)
                }
            } else {
                setOnClickListener(null)
            }
        }
    }
}
