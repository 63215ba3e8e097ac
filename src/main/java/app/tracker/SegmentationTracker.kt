package app.tracker

/**
 * Fans one user property update out to every tracker in list order; an empty list does nothing.
 */
class SegmentationTracker (
    private val trackers: List<UserPropertySetter>
) : UserPropertySetter {

    override fun setUserProperty(gender: String, dateOfBirth: String) {
        for (tracker in trackers) {
            tracker.setUserProperty(gender, dateOfBirth)
        }
    }

}
