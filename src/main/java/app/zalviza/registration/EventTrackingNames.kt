/*
 * Constant tracking names for the events feature, grouped into booking actions around adding,
 * tapping and deleting a friend, and the events page name.
 */
package app.zalviza.registration

object EventTrackingNames {

    object BookingTrackingNames {

        const val addFriendDisplayEvent = "Events_sectionBooking_addFriend_display"
        const val addFriendCtaTap = "Events_sectionBooking_addFriend_cta_tap"
        const val friendCtaTap = "Events_sectionBooking_friend_cta_tap"
        const val deleteFriendTap = "Events_sectionBooking_deleteFriend_tap"
    }

    object EventsPageNames {

        const val screenName = "Events"
    }
}
