/*
 * Single Compose State<Boolean> through which implementations report whether something is
 * available.
 */
package app.text4

import androidx.compose.runtime.State

interface AvailabilitySource {
    val availability: State<Boolean>
}
