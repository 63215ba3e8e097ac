/*
 * Declares the contract for rendering a Duration as display text.
 */
package inbox.view

import java.time.Duration

interface DurationFormatter {
    fun formatDuration(duration: Duration): String
}
