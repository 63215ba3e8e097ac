/*
 * Audio link lookup outcomes: a found link, no link, or done.
 */
package audio.link

sealed class AudioLinkState {

    data class Success(val link: String) : AudioLinkState()

    object NoLink : AudioLinkState()

    object Completed : AudioLinkState()
}
