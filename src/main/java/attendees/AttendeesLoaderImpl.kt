/*
 * Fetches attendees from the repository on the calling thread and forwards the outcome to the
 * callback. On failure, the throwable is not passed on.
 */
package attendees

class AttendeesLoaderImpl(
    private val repository: AttendeesRepository,
    private val presenter: AttendeesCallback
) : AttendeesLoader {
    override operator fun get(eventId: String) {
        val result = repository.fetchAttendees(eventId)
        when (result) {
            is AttendeesResult.Failure -> { presenter.onFailure() }
            is AttendeesResult.Success -> { presenter.onSuccess(result.attendees) }
        }
    }
}
