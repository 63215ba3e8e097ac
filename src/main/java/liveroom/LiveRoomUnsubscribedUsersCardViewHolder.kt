/*
 * Fills a recycled live-room card with a title, an optional background image, up to three attendee
 * avatars with a counter for the rest, and a click handler. bind is the only entry point, and it
 * runs bindAttendees, which calls bindAttendee and bindCounter, and then bindClickListener.
 * Because holders are reused, each branch resets what an earlier item may have set: it clears the
 * image, hides slots and removes the listener.
 */
package liveroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding5.LiveActionCardBinding
import app.binding5.LiveCardBinding
import app.datearea.live.AttendeeViewData
import app.datearea.live.DateAreaBlock
import coil.dispose
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import net.jalvivia.android.date.area.live.R

class LiveRoomUnsubscribedUsersCardViewHolder(
    group: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.live_room_unsubscribed_users_card, group, false)) {

    private val binding = LiveActionCardBinding.bind(itemView)

    fun bind(item: DateAreaBlock.LiveRoom, clickCallback: (String) -> Unit) {
        with(binding) {

            content.apply {
                textTertiary.text = item.title
                item.background?.let {
                    imagePrimary.load(it)
                } ?: run {
                    // No background: cancel any pending request and clear the image
                    imagePrimary.dispose()
                    imagePrimary.setImageResource(0)
                }
                bindAttendees(this, item.attendees, item.attendeesCount)
                bindClickListener(item, clickCallback)
            }
        }
    }

    private fun bindAttendees(binding: LiveCardBinding, attendees: List<AttendeeViewData>, attendeesCount: Int) {

        binding.apply {

            // Attendee positions 0 to 2 fill the secondary, tertiary and quaternary slots, and a
            // short list hides the slots it has no attendee for.
            bindAttendee(cardSecondary, avatarSecondary, attendees.getOrNull(0))
            bindAttendee(cardTertiary, avatarTertiary, attendees.getOrNull(1))
            bindAttendee(cardQuaternary, avatarQuaternary, attendees.getOrNull(2))

            // The counter uses attendeesCount rather than the list size, so it can count attendees
            // the list does not carry.
            bindCounter(cardPrimary, textPrimary, attendeesCount)
        }
    }

    private fun bindAttendee(card: MaterialCardView, avatar: ShapeableImageView, attendee: AttendeeViewData?) {

        // A hidden slot keeps its last avatar drawable and is only made invisible.
        card.visibility = if (attendee == null) View.GONE else View.VISIBLE
        attendee?.let {
            avatar.load(it.url, it.placeholder)
        }
    }

    private fun bindCounter(card: MaterialCardView, text: TextView, counter: Int) {
        // With a count of 5 the card shows "2". With a count of 3 or less it is hidden, but its
        // text is still set, so a count of 2 writes "-1".
        card.visibility = if (counter > MAX_DISPLAYED_ATTENDEES) View.VISIBLE else View.GONE
        text.text = (counter - MAX_DISPLAYED_ATTENDEES).toString()
    }

    private fun bindClickListener(item: DateAreaBlock.LiveRoom, clickCallback: (String) -> Unit) = with(binding.root) {
        // Inactive rooms get a null listener so a reused holder never fires the previous room's
        // id.
        if (item.isActive) {
            setOnClickListener { clickCallback(item.id) }
        } else {
            setOnClickListener(null)
        }
    }

    companion object {
        // Attendees shown as avatars; the rest are summarised by the counter
        const val MAX_DISPLAYED_ATTENDEES = 3
    }
}
