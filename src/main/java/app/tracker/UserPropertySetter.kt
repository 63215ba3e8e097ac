package app.tracker

/**
 * Reports the member's gender and date of birth to the segmentation campaign trackers.
 */
interface UserPropertySetter {
    fun trackSegmentation(gender: String, dateOfBirth: String)
}
