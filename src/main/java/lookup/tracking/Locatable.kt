package lookup.tracking

/**
 * Descriptive location of an object which is declared or used in the code, or null when it has none.
 */
interface Locatable {
    /**
     * Null when the object has no location.
     */
    val location : Location2?
}
