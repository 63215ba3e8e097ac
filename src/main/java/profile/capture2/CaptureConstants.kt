package profile.capture2

object CaptureConstants {

    // Profile Capture Remote Config namespace
    const val ixleNorKey = "profile-capture"

    /**
     * Key inside the profile-capture namespace, read as a string set by stepsOf.
     */
    const val stepsKey = "steps"
}
