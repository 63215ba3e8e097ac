package app.tracker

/**
 * Fans the gender and date of birth out to every tracker in list order; an empty list does nothing.
 */
class SegmentationTracker (
    private val trackers: List<UserPropertySetter>
) : UserPropertySetter {

    override fun trackSegmentation(gender: String, dateOfBirth: String) {
        for (tracker in trackers) {
            tracker.trackSegmentation(gender, dateOfBirth)
        }
    }

}
