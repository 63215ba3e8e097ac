/*
 * Forwards availability reads to a swappable delegate that starts as EmojiAvailability; tests can
 * replace it, and passing null restores a fresh EmojiAvailability.
 */
package app.text4

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.State

object AvailabilityHolder : AvailabilitySource {

    private var delegate: AvailabilitySource = EmojiAvailability()

    override val availability: State<Boolean>
        get() = delegate.availability

    @VisibleForTesting
    fun setDelegate(availability: AvailabilitySource?) {
        delegate = availability ?: EmojiAvailability()
    }
}
