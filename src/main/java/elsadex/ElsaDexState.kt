/*
 * Holds the promo state type and the instant it was last closed.
 */
package elsadex

import java.time.Instant

interface ElsaDexState {
    var stateType: String?

    var closedDate: Instant?
}
