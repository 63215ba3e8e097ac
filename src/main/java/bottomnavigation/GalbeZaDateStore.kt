package bottomnavigation

import java.time.Instant

/** Defines the interface of a super message storage. */
interface GalbeZaDateStore {

    /**
     * Null means no display date has been stored yet.
     */
    var drariRexLastDisplayedDate: Instant?

}
