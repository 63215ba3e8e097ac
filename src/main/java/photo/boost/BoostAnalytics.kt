/*
 * Event names that the two photo boost popups send to the tracker on resume.
 */
package photo.boost

object BoostAnalytics {

    object Events {
        const val ADD_PHOTO_REMINDER = "boost_add_photo_reminder"
        const val PENDING_VALIDATION_ADD_PHOTO_REMINDER = "boost_pending_validation_add_photo_reminder"
    }
}
