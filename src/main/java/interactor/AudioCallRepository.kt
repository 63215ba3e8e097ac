package interactor

/**
 * Loads the audio call's member; the result goes to the interactor's callback.
 */
interface AudioCallRepository {
    fun fetchProfile(aboId: String)
}
