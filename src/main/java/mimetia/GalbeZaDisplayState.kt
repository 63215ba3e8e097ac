/*
 * Exposes when the promo layer was last shown; null means no recorded display.
 */
package mimetia

import java.time.Instant

interface GalbeZaDisplayState {

    var latestDisplayDate: Instant?
}
