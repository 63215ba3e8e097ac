package app.ids2

/**
 *  Interface providing a set of identifiers
 *
 * Provides a method to get a set of identifiers.
 *
 */
interface IdSetSource {
    /**
     * Get the set of identifiers
     *
     * @return a set of [String]
     */
    val ids: Set<String>
}
