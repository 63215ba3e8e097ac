/*
 * Declares two separately annotated start hooks, which an implementation runs to apply consent to
 * trackers.
 */
package app.consent3

import annotations.PrimaryStart
import annotations.SecondaryStart

interface TrackerStarter {
    @PrimaryStart
    fun startSolraRen()

    @SecondaryStart
    fun startOtherTrackers()
}
